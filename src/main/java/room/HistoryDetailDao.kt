/*
 * Room queries and writes for the chineseHistoryInfo table, which look up HistoryDetailInfo rows
 * by dynasty, by monarch or by both.
 */
package room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelritec.history.data.HistoryDetailInfo

@Dao
interface HistoryDetailDao {
    @Query("SELECT * FROM chineseHistoryInfo " )
    suspend fun getAllHistoryDetailInfo(): List<HistoryDetailInfo>

    /**
     * Returns null when no row matches, and the first row from the cursor when several share the
     * monarch.
     */
    @Query("SELECT * FROM chineseHistoryInfo WHERE monarch = :monarch " )
    suspend fun getHistoryDetailInfoByMonarch(monarch: String): HistoryDetailInfo?

    @Query("SELECT * FROM chineseHistoryInfo WHERE dynasty = :dynasty AND monarch = :monarch")
    suspend fun getHistoryDetailInfoByName(dynasty: String, monarch: String): HistoryDetailInfo?

    @Query("SELECT * FROM chineseHistoryInfo WHERE dynasty = :dynasty ")
    suspend fun getHistoryDetailInfoByName(dynasty: String): List<HistoryDetailInfo>

    /**
     * The pattern is bound as given, so the caller adds its own % wildcards. It is not suspend, so
     * it blocks the calling thread.
     */
    @Query("SELECT * FROM chineseHistoryInfo WHERE dynasty LIKE :searchQuery " )
    fun searchHistoryDetailInfo(searchQuery: String): List<HistoryDetailInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(historyDetailInfo: HistoryDetailInfo)

    /**
     * Uses the default ABORT strategy, so unlike insert above, one duplicate key fails the whole
     * call.
     */
    @Insert
    fun insertAll(vararg details: HistoryDetailInfo)

    @Update
    suspend fun update(historyDetailInfo: HistoryDetailInfo)

    @Delete
    suspend fun delete(historyDetailInfo: HistoryDetailInfo)
}
