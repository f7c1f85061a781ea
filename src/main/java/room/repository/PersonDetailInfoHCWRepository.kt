/*
 * Forwards each call to the person-detail DAO as a suspend call, adding two things. A list insert
 * loops over single inserts, and an update turns the row count into a Boolean.
 */
package room.repository

import com.pelritec.history.data.PersonDetailInfoHCW
import room.PersonDetailHCWDao

class PersonDetailInfoHCWRepository(private val personDetailHCWDao: PersonDetailHCWDao) {
    suspend fun insertHistoryDetailInfo(detailInfo: PersonDetailInfoHCW) {
        personDetailHCWDao.insert(detailInfo)
    }

    suspend fun insertAllDetails(details: List<PersonDetailInfoHCW>)
    {
        // Items are inserted in list order, one DAO call each. If a call throws, the loop stops,
        // and the items before it have already been passed to the DAO.
        details.forEach {
            personDetailHCWDao.insert(it)
        }
    }

    suspend fun updateHistoryDetailInfo(detailInfo: PersonDetailInfoHCW) : Boolean {
        // The DAO's count becomes a flag, so 0 gives false and 1 or more gives true.
        return personDetailHCWDao.update(detailInfo) > 0
    }

    suspend fun deleteHistoryDetailInfo(detailInfo: PersonDetailInfoHCW) {
        personDetailHCWDao.delete(detailInfo)
    }

    suspend fun getHistoryDetailInfoByName(fname: String) : PersonDetailInfoHCW? {
        return personDetailHCWDao.getHistoryDetailInfoByName(fname)
    }

    suspend fun getBriefBiographyInfoByName(fname: String) : String? {
        return personDetailHCWDao.getBriefBiographyInfoByName(fname)
    }

    suspend fun getDetailInfoByDynasty(dynasty: String) : List<PersonDetailInfoHCW> {
        return personDetailHCWDao.getDetailInfoByDynasty(dynasty)
    }

    /**
     * Unlike the dynasty-only overload, this one returns a single nullable record, not a list.
     */
    suspend fun getDetailInfoByDynasty(dynasty: String, monarch: String) : PersonDetailInfoHCW? {
        return personDetailHCWDao.getDetailInfoByDynasty(dynasty, monarch)
    }

    suspend fun getAllHistoryDetailInfo(): List<PersonDetailInfoHCW> {
        return personDetailHCWDao.getAllHistoryDetailInfo()
    }
}
