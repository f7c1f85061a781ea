/*
 * Declares the Room database over six entity tables, with its version taken from
 * DBConstant.DATABASE_VERSION and schema export turned off. Room generates the implementation, and
 * each abstract method returns that table's generated DAO.
 */
package room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.pelritec.history.data.AnsweredRecord
import com.pelritec.history.data.Attempts
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.data.HistoryProgress
import com.pelritec.history.data.PersonDetailInfo
import com.pelritec.history.data.PersonDetailInfoHCW

/**
 * If an entity changes without a version bump, Room fails when it opens an older on-disk schema.
 */
@Database(entities = [PersonDetailInfo::class, PersonDetailInfoHCW::class, HistoryDetailInfo::class, HistoryProgress::class, AnsweredRecord::class, Attempts::class], version = DBConstant.DATABASE_VERSION, exportSchema = false)
abstract class HistoryDataBase : RoomDatabase() {
    abstract fun personDetailDao(): PersonDetailDao
    abstract fun personDetailHCWDao(): PersonDetailHCWDao
    abstract fun historyDetailDao(): HistoryDetailDao
    abstract fun progressDao(): ProgressDao
    abstract fun questionDao(): QuestionDao
    abstract fun attemptsDao(): AttemptsDao
}
