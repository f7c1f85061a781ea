/*
 * Gives suspend access to stored PersonDetailInfo records: insert, update, delete, look up by
 * name, and list all, each a single PersonDetailDao call.
 */
package room.repository

import com.pelritec.history.data.PersonDetailInfo
import room.PersonDetailDao

/**
 * Passes each call straight to PersonDetailDao with no checks, logging or error handling.
 */
class PersonDetailInfoRepository(private val personDetailDao: PersonDetailDao) {
    suspend fun insertHistoryDetailInfo(detailInfo: PersonDetailInfo) {
        personDetailDao.insert(detailInfo)
    }

    /**
     * Unlike the HCW repository, the update result is discarded here.
     */
    suspend fun updateHistoryDetailInfo(detailInfo: PersonDetailInfo) {
        personDetailDao.update(detailInfo)
    }

    suspend fun deleteHistoryDetailInfo(detailInfo: PersonDetailInfo) {
        personDetailDao.delete(detailInfo)
    }

    /**
     * Returns null when the DAO finds no record for fname, as the nullable return type allows.
     */
    suspend fun getHistoryDetailInfoByName(fname: String) : PersonDetailInfo? {
        return personDetailDao.getHistoryDetailInfoByName(fname)
    }

    /**
     * Returns every stored record. The test suite reads single entries, such as a ruler's
     * voiceInfo, through the by-name lookup instead.
     */
    suspend fun getAllHistoryDetailInfo(): List<PersonDetailInfo> {
        return personDetailDao.getAllHistoryDetailInfo()
    }
}
