/*
 * Room data-access interface for the attempts table that inserts, reads and updates Attempts rows,
 * all as suspend calls.
 */
package room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelritec.history.data.Attempts

/**
 * Insert replaces any row whose primary key clashes, so it also works as an upsert.
 */
@Dao
interface AttemptsDao {
    // 添加
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(attempts: Attempts)

    // 查询
    @Query("SELECT * FROM ${BeansConstant.TABLE_NAME_ATTEMPTS}")
    suspend fun queryAttempts(): Attempts

    // 更新
    @Update
    suspend fun updateAttempts(attempts: Attempts)
}
