/*
 * Loads study progress from the database into LiveData for the UI. On creation, a single coroutine
 * reads the per-dynasty progress map, derives the overall percentage, publishes the map and then
 * loads attempts, each step waiting for the one before. getAllDynasty is called separately to
 * publish one dynasty's names. All values are set with postValue from coroutines.
 */
package com.pelritec.history.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritec.history.data.Attempts
import com.pelritec.history.data.HistoryProgress
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import room.DataBaseManager

class StudyProgressModel : ViewModel() {
    private val TAG = "StudyProgressModel"
    val monarchs = MutableLiveData<String>()
    val attempts = MutableLiveData<Attempts>()
    val totalProgressLive = MutableLiveData<Int>()
    val dynastyProgressMapLive = MutableLiveData<Map<String, List<HistoryProgress>>>()

    init {
        viewModelScope.launch {
            val dynastyProgressMap =
                DataBaseManager.studyRepository.getDynastyProgressMap()
            calcTotalProgress(dynastyProgressMap)
            dynastyProgressMapLive.postValue(dynastyProgressMap)
            getAttempts()
        }
    }

    private suspend fun getAttempts() {
        attempts.postValue(DataBaseManager.attemptsRepository.queryAttempts())
    }

    // Average progress of each dynasty, then the average over all dynasties.
    private fun calcTotalProgress(dynastyProgress: Map<String, List<HistoryProgress>>) {
        var totalProgress = 0f
        dynastyProgress.forEach {
            var progress = 0f
            if (it.value.isNotEmpty()) {
                progress = it.value.foldRight(0f) { monarch, acc -> monarch.progress + acc }
                progress = progress / it.value.size
            }
            totalProgress += progress
        }
        // Empty dynasties still count in the divisor: A=[50,100], B=[] gives (75+0)/2=37.5, which
        // toInt truncates to 37. An empty map gives 0/0, which is NaN, and toInt turns that into
        // 0.
        totalProgress = totalProgress / dynastyProgress.size
        Log.i(TAG, "getAllProgress: $totalProgress")
        totalProgressLive.postValue(totalProgress.toInt())
    }

    fun getAllDynasty(dynasty: String) {
        val request = viewModelScope.async {
            DataBaseManager.historyInfoRepository.getHistoryDetailInfoByName(dynasty)
        }
        viewModelScope.launch {
            val names = request.await()
            // A null result posts null; otherwise the names are joined with "、".
            monarchs.postValue(names?.joinToString("、"))
        }
    }
}
