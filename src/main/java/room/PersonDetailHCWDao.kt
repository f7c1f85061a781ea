/*
 * Room access to the chinese_hcw table, reading PersonDetailInfoHCW rows by fname, by dynasty or
 * by dynasty plus monarch, and writing them.
 */
package room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelritec.history.data.PersonDetailInfoHCW

@Dao
interface PersonDetailHCWDao {
    @Query("SELECT * FROM chinese_hcw ")
    suspend fun getAllHistoryDetailInfo(): List<PersonDetailInfoHCW>

    /**
     * The person's brief biography; null when no row has the name or its biography is NULL.
     */
    @Query("SELECT briefBiography FROM chinese_hcw WHERE fname = :fname ")
    suspend fun getBriefBiographyInfoByName(fname: String): String?

    @Query("SELECT * FROM chinese_hcw WHERE fname = :fname ")
    suspend fun getHistoryDetailInfoByName(fname: String): PersonDetailInfoHCW?

    @Query("SELECT * FROM chinese_hcw WHERE dynasty = :dynasty AND monarch = :monarch")
    suspend fun getDetailInfoByDynasty(dynasty: String, monarch: String): PersonDetailInfoHCW?

    @Query("SELECT * FROM chinese_hcw WHERE dynasty = :dynasty ")
    suspend fun getDetailInfoByDynasty(dynasty: String): List<PersonDetailInfoHCW>

    /**
     * Replaces the existing row when the primary key clashes, instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(personDetailInfo: PersonDetailInfoHCW)

    /**
     * It is not suspend and uses ABORT, so it blocks the calling thread and a duplicate key aborts
     * the call.
     */
    @Insert
    fun insertAll(vararg details: PersonDetailInfoHCW)

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's primary key, so
     * callers can tell the update missed.
     */
    @Update
    suspend fun update(personDetailInfo: PersonDetailInfoHCW): Int

    @Delete
    suspend fun delete(personDetailInfo: PersonDetailInfoHCW)
}
