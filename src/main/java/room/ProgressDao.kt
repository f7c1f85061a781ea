/*
 * Room access to the progress table, where a progress value of 100 marks a finished item and any
 * other value an unfinished one.
 */
package room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelritec.history.data.HistoryProgress

@Dao
interface ProgressDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(progress: HistoryProgress)

    @Update
    suspend fun update(progress: HistoryProgress)

    /**
     * Deletes the row that matches the given entity's primary key.
     */
    @Delete
    suspend fun delete(progress: HistoryProgress)
    // 查询所有进度信息
    @Query("SELECT * FROM ${BeansConstant.TABLE_NAME_PROGRESS}")
    suspend fun getAllProgress(): List<HistoryProgress>
    /**
     * Picks one unfinished row at random, or returns null when the table is empty or every row has
     * progress 100.
     */
    @Query("SELECT * FROM ${BeansConstant.TABLE_NAME_PROGRESS} WHERE progress <> 100 ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomInProgressNot100(): HistoryProgress?
    @Query("SELECT * FROM ${BeansConstant.TABLE_NAME_PROGRESS} WHERE progress == 100")
    suspend fun getStudyOver(): MutableList<HistoryProgress>?

    @Query("SELECT * FROM ${BeansConstant.TABLE_NAME_PROGRESS} WHERE dynasty = :dynasty")
    suspend fun getDynastyProgress(dynasty: String): List<HistoryProgress>

    /**
     * Filters on the title column using the monarch argument.
     */
    @Query("SELECT * FROM ${BeansConstant.TABLE_NAME_PROGRESS} WHERE title = :monarch")
    suspend fun getDynastyMonarchProgress(monarch: String): HistoryProgress
}
