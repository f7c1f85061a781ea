/*
 * Runs keyword searches for monarchs and publishes each result list once through searchRtLivedata.
 * searchHistory queries directly, while onSearchQueryChanged feeds a channel that the collector
 * started in init debounces and de-duplicates before querying on the IO dispatcher.
 */
package com.pelritec.history.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritec.history.data.HistoryDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import room.DataBaseManager

class SearchViewModel: ViewModel() {

    companion object {
        private const val TAG = "HistoryViewModel-csl"
    }

    val searchRtLivedata =  SingleLiveEvent<List<HistoryDetailInfo>>()
    suspend fun searchHistory(key: String){
        val result =  DataBaseManager.historyInfoRepository.searchMonarch(key)
        // This uses value rather than postValue, so searchHistory must be called on the main
        // thread.
        searchRtLivedata.value = result
    }

    //使用搜索防抖的方案，300ms
    private val searchQueryChannel = Channel<String>()

    /**
     * For example, if "a", "ab" and "abc" arrive less than 300 ms apart, only "abc" is searched,
     * and a later "abc" is skipped because it matches the last query.
     */
    init {
        //在init里初始化使用防抖
        viewModelScope.launch {
            //使用协程的channel作为入口，输入搜索词->flow->防抖->distinctUntilChanged->collect一个call（String）时，执行里面的代码，停止输入300ms后才执行1次
            searchQueryChannel.consumeAsFlow()
                .debounce(300) //300ms防抖
                .distinctUntilChanged() //重复查询跳过
                .collect { query ->
                    val result = withContext(Dispatchers.IO) {
                        DataBaseManager.historyInfoRepository
                            .searchMonarch(query)
                    }
                    searchRtLivedata.postValue(result)
                }
        }
    }

    //发数据到channel里，搜索入口函数 在viewModel初始化后才可运行！！！！！
    fun onSearchQueryChanged(query: String) {
        viewModelScope.launch {
            // The channel has no buffer, so send waits until the collector takes the query, and
            // launching keeps the caller from waiting.
            searchQueryChannel.send(query)
        }
    }
}
