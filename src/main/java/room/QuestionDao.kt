/*
 * Room access to AnsweredRecord rows, with each day's record found through its checkTime value.
 */
package room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelritec.history.data.AnsweredRecord

/**
 * Both write methods use REPLACE, so a key clash overwrites the other row instead of aborting.
 */
@Dao
interface QuestionDao {
    // 更新用户的答题记录
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUserAnswered(record: AnsweredRecord)

    // 插入新的答题记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun generateQuestion(record: AnsweredRecord)

    /**
     * Deletes the row whose primary key matches the given record.
     */
    @Delete
    suspend fun cleanToday(record: AnsweredRecord)

    // 检查checkTime 是否有今天的数据， 有的话返回该记录， 没有返回null
    @Query("SELECT * FROM ${BeansConstant.TABLE_NAME_QUESTION} WHERE checkTime = :data LIMIT 1")
    suspend fun checkTodayAnswered(data: String): AnsweredRecord?
}
