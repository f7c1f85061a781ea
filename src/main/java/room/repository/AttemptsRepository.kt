/*
 * Passes attempt records to and from the DAO as suspend calls. The update and query calls also log
 * the DAO's result under the "repo" tag before returning it.
 */
package room.repository

import android.util.Log
import com.pelritec.history.data.Attempts
import room.AttemptsDao

class AttemptsRepository(private val attemptsDao: AttemptsDao) {

    suspend fun insert(attempts: Attempts) {
        attemptsDao.insert(attempts)
    }

    suspend fun updateAttempts(attempts: Attempts) {
        attemptsDao.updateAttempts(attempts).also {
            Log.i("repo", "updateAttempts :$it")
        }

    }

    suspend fun queryAttempts(): Attempts {
        // The logged value is the one returned, unchanged, since also hands back its receiver.
        return attemptsDao.queryAttempts().also {
            Log.i("repo", "queryAttempts :$it")
        }

    }

}
