/*
 * Seeds, updates and reads study progress rows through ProgressDao, and turns stored progress
 * values into whole-number averages. initProgress inserts one zero-progress row per distinct
 * monarch, but only while the table is empty. Dynasty names go through getDynasty both when
 * seeding and when querying one dynasty, so split dynasties share one key.
 */
package room.repository

import android.util.Log
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.data.HistoryProgress
import room.ProgressDao

class StudyRepository(private val progressDao: ProgressDao) {
    private val TAG = "StudyRepository - csl "
    
    suspend fun initProgress(dynastyList: List<HistoryDetailInfo>) {
        // A null or empty result is the only trigger, so repeated calls never insert duplicate
        // rows.
        if (progressDao.getAllProgress().isNullOrEmpty()) {
            val monarchsList = mutableListOf<HistoryDetailInfo>()
            dynastyList.forEach {
                it.monarchs?.let { monarchs -> monarchsList.addAll(monarchs) }
            }
            // distinctBy keeps the first entry per monarchName, so a monarch listed twice is
            // seeded once, under the first dynasty seen.
            val list = monarchsList.distinctBy { it.monarchName }
            for (item in list) {
                val historyProgress = HistoryProgress(getDynasty(item.dynasty), item.monarchName, 0f)
                progressDao.insert(historyProgress)
            }
        }
    }

    // Eastern/Western and Northern/Southern halves of a dynasty are stored under one name
    private fun getDynasty(dynasty: String): String {
        // Names outside the four pairs are returned unchanged.
        var alias = dynasty
        if (dynasty == "西周" || dynasty == "东周") alias = "周"
        if (dynasty == "东晋" || dynasty == "西晋") alias = "晋"
        if (dynasty == "北宋" || dynasty == "南宋") alias = "宋"
        if (dynasty == "东汉" || dynasty == "西汉") alias = "汉"
        return alias
    }

    suspend fun updateProgress(progress: HistoryProgress) {
        Log.i(TAG, "updateProgress: $progress")
        progressDao.update(progress)
    }
    
    suspend fun getAllProgress(): Int {
        progressDao.getAllProgress()?.run {
            val dynastyProgress = mutableMapOf<String, MutableList<HistoryProgress>>()
            forEach { progress ->
                dynastyProgress.getOrPut(progress.dynasty) { mutableListOf() }.add(progress)
            }
            // Each dynasty counts equally. For example, dynasty A with rows 100 and 0 averages 50
            // and dynasty B with one row of 80 averages 80, so the result is (50+80)/2 = 65.
            var result = 0f
            dynastyProgress.forEach { (_, progresses) ->
                val p = if (progresses.isEmpty()) 0f else progresses.foldRight(0f) { progress, acc -> acc + progress.progress } / progresses.size
                result += p
            }
            // An empty DAO list leaves the map empty, so this computes 0f/0 = NaN, which toInt
            // turns into 0.
            result /= dynastyProgress.size
            Log.i(TAG, "getAllProgress: $result")
            // toInt truncates, so 66.9 becomes 66.
            return result.toInt()
        }
        return 0
    }

    suspend fun getDynastyProgressMap(): LinkedHashMap<String, MutableList<HistoryProgress>> {
        // LinkedHashMap keeps dynasties in the order their first row arrives from the DAO.
        val map = LinkedHashMap<String, MutableList<HistoryProgress>>()
        progressDao.getAllProgress()?.run {
            forEach { progress ->
                map.getOrPut(progress.dynasty) { mutableListOf() }.add(progress)
            }
        }
        return map
    }

    suspend fun getProgressByDynasty(dynasty: String): Int {
        // Aliasing here matches seeding, so a query for "北宋" reads rows stored under "宋".
        val d = getDynasty(dynasty)
        progressDao.getDynastyProgress(d)?.run {
            Log.i(TAG, "getProgressByDynasty: $this")
            val progress = if (isEmpty()) 0f else foldRight(0f) { item, acc -> acc + item.progress } / size
            Log.i(TAG, "getProgressByDynasty: $progress")
            return progress.toInt()
        }
        return 0
    }

    suspend fun getMonarchProgress(monarch: String): HistoryProgress? {
        return progressDao.getDynastyMonarchProgress(monarch)
    }

    suspend fun getRandomInProgressNot100() = progressDao.getRandomInProgressNot100()
}
