/*
 * Fills in each monarch's study progress from the repository, with one coroutine launched per
 * monarch. The call returns before the values arrive. A monarch with no stored record gets 0.
 */
package com.pelritec.history.util

import com.pelritec.history.data.HistoryDetailInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import room.DataBaseManager

object StudyProgressUtil {

    fun updateStudyProgress(scope: CoroutineScope, data: List<HistoryDetailInfo>) {
        data.forEach { historyDetailInfo ->
            historyDetailInfo.monarchs?.forEach { monarch ->
                scope.launch {
                    monarch.progress =
                        DataBaseManager.studyRepository.getMonarchProgress(monarch.monarchName)?.progress
                            ?: 0f
                }
            }
        }
    }

}
