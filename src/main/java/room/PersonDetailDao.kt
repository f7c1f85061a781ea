/*
 * Room reads and writes for the chinesePersonInfo table, with lookups keyed by fname.
 */
package room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelritec.history.data.PersonDetailInfo

@Dao
interface PersonDetailDao {
    @Query("SELECT * FROM chinesePersonInfo ")
    suspend fun getAllHistoryDetailInfo(): List<PersonDetailInfo>

    /**
     * Returns null when no row has that fname, and the first matching row when several do.
     */
    @Query("SELECT * FROM chinesePersonInfo WHERE fname = :fname ")
    suspend fun getHistoryDetailInfoByName(fname: String): PersonDetailInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(personDetailInfo: PersonDetailInfo)

    /**
     * Uses the default ABORT strategy, so one duplicate key fails the call.
     */
    @Insert
    fun insertAll(vararg details: PersonDetailInfo)

    @Update
    suspend fun update(personDetailInfo: PersonDetailInfo)

    @Delete
    suspend fun delete(personDetailInfo: PersonDetailInfo)
}
