package room.repository

import com.pelritec.history.data.PersonDetailInfo
import room.PersonDetailDao

/**
 * Passes each call straight to PersonDetailDao with no checks, logging or error handling.
 */
class HistoryDetailInfoRepository(private val historyDetailInfoDao: PersonDetailDao) {
    suspend fun insertHistoryDetailInfo(detailInfo: PersonDetailInfo) {
        historyDetailInfoDao.insert(detailInfo)
    }

    /**
     * Unlike the HCW repository, the update result is discarded here.
     */
    suspend fun updateHistoryDetailInfo(detailInfo: PersonDetailInfo) {
        historyDetailInfoDao.update(detailInfo)
    }

    suspend fun deleteHistoryDetailInfo(detailInfo: PersonDetailInfo) {
        historyDetailInfoDao.delete(detailInfo)
    }

    suspend fun getHistoryDetailInfoByName(fname: String) : PersonDetailInfo? {
        return historyDetailInfoDao.getHistoryDetailInfoByName(fname)
    }

    suspend fun getAllHistoryDetailInfo(): List<PersonDetailInfo> {
        return historyDetailInfoDao.getAllHistoryDetailInfo()
    }
}
