/*
 * Loads study progress for the dynasty and monarch being shown and hands it to the screen through
 * LiveData. Setting dynastyInfo to a non-null value calls refreshProgress, which posts the
 * dynasty's progress and then the refreshed intentMonarch.
 */
package com.pelritec.history.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritec.history.data.HistoryDetailInfo
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.DataBaseManager

class DynastyDetailModel: ViewModel() {

    var intentMonarch: HistoryDetailInfo? = null

//    通过Kotlin的尾随lambda语法可以简化observable函数的写法，
//    刷新进度的逻辑更简洁
     var dynastyInfo: HistoryDetailInfo? by Delegates.observable(null) { property, oldValue, newValue ->
        //只有不为null的时候才刷新学习进度条
         newValue?.apply {
             refreshProgress()
         }
    }

    private val scope = CoroutineScope(Dispatchers.Main)

    val studyProgress = MutableLiveData<Int>()

    //把更新了进度的条目丢这里，让界面监听
    val itemProgressUpdate = MutableLiveData<HistoryDetailInfo>()

    fun refreshProgress(){
        // Both lookups run in order in one coroutine tied to the ViewModel, and postValue hands
        // each result to observers on the main thread.
        viewModelScope.launch {
            dynastyInfo?.apply {
                var progress = DataBaseManager.studyRepository.getProgressByDynasty(dynasty)
                studyProgress.postValue(progress)
            }

            intentMonarch?.apply {
                val result = DataBaseManager.studyRepository.getMonarchProgress(monarchName)
                // When the repository has no stored record, the monarch keeps its current progress
                // but is still posted.
                if(result != null){
                    progress = result.progress
                }
                itemProgressUpdate.postValue(this)
            }
        }
    }

    /**
     * A begin that doesn't parse as an integer becomes null, which compareBy sorts first, and ties
     * fall back to dynasty; for example begin "abc", "618", "-221" come out as abc, -221, 618.
     */
    fun sortHistoryDetailInfoByBegin(list: List<HistoryDetailInfo>): List<HistoryDetailInfo> {
        return list.sortedWith(
            compareBy(
                { it.begin.toIntOrNull() }, // 将字符串解析为整数
                { it.dynasty }
            )
        )
    }

}
