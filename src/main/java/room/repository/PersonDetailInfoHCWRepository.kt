package room.repository

import com.pelritec.history.data.PersonDetailInfoHCW
import room.PersonDetailHCWDao

class PersonDetailInfoHCWRepository(private val historyDetailInfoHCWDao: PersonDetailHCWDao) {
    suspend fun insertHistoryDetailInfo(detailInfo: PersonDetailInfoHCW) {
        historyDetailInfoHCWDao.insert(detailInfo)
    }

    /**
     * Rows are inserted one call at a time; an exception stops the loop before later rows. An
     * empty list does nothing.
     */
    suspend fun insertAllDetails(details: List<PersonDetailInfoHCW>)
    {
        details.forEach {
            historyDetailInfoHCWDao.insert(it)
        }
    }

    suspend fun updateHistoryDetailInfo(detailInfo: PersonDetailInfoHCW) : Boolean {
        // True when at least one row changed; zero means no row matched.
        return historyDetailInfoHCWDao.update(detailInfo) > 0
    }

    suspend fun deleteHistoryDetailInfo(detailInfo: PersonDetailInfoHCW) {
        historyDetailInfoHCWDao.delete(detailInfo)
    }

    suspend fun getHistoryDetailInfoByName(fname: String) : PersonDetailInfoHCW? {
        return historyDetailInfoHCWDao.getHistoryDetailInfoByName(fname)
    }

    suspend fun getBriefBiographyInfoByName(fname: String) : String? {
        return historyDetailInfoHCWDao.getBriefBiographyInfoByName(fname)
    }

    suspend fun getDetailInfoByDynasty(dynasty: String) : List<PersonDetailInfoHCW> {
        return historyDetailInfoHCWDao.getDetailInfoByDynasty(dynasty)
    }

    /**
     * The monarch overload returns one record, not a list.
     */
    suspend fun getDetailInfoByDynasty(dynasty: String, monarch: String) : PersonDetailInfoHCW? {
        return historyDetailInfoHCWDao.getDetailInfoByDynasty(dynasty, monarch)
    }

    suspend fun getAllHistoryDetailInfo(): List<PersonDetailInfoHCW> {
        return historyDetailInfoHCWDao.getAllHistoryDetailInfo()
    }
}
