/*
 * Builds the app's Room database and exposes one repository per table group through a process-wide
 * object. init must run before any repository is read, because every DAO and repository is a
 * lateinit property and reading one earlier throws UninitializedPropertyAccessException. Each
 * repository wraps a DAO taken from the same database instance, and QuestionRepository gets both
 * the question and progress DAOs.
 */
package room

import android.content.Context
import android.util.Log
import androidx.room.Room
import room.repository.AttemptsRepository
import room.repository.PersonDetailInfoRepository
import room.repository.HistoryInfoRepository
import room.repository.PersonDetailInfoHCWRepository
import room.repository.QuestionRepository
import room.repository.StudyRepository

object DataBaseManager {
    private lateinit var historyDataBase: HistoryDataBase

    private lateinit var personDetailDao: PersonDetailDao
    private lateinit var personDetailHCWDao: PersonDetailHCWDao
    private lateinit var historyDetailDao: HistoryDetailDao
    private lateinit var progressDao: ProgressDao
    private lateinit var questionDao: QuestionDao
    private lateinit var attemptsDao: AttemptsDao

    /**
     * Each init call reassigns these repositories, so a second call swaps in new objects backed by
     * a newly built database.
     */
    lateinit var personDetailRepository: PersonDetailInfoRepository
    lateinit var personDetailHCWRepository: PersonDetailInfoHCWRepository
    lateinit var historyInfoRepository: HistoryInfoRepository
    lateinit var studyRepository: StudyRepository
    lateinit var questionRepository: QuestionRepository
    lateinit var attemptsRepository: AttemptsRepository

    private val TAG = DataBaseManager::class.java.simpleName

    fun init(context: Context) {
        Log.d("devtag" , "DataBaseManager init ")
        // The name "PresentationDataBase" selects the on-disk file, and build() does not open it
        // yet because Room opens the database on its first query.
        historyDataBase = Room.databaseBuilder(context, HistoryDataBase::class.java, "PresentationDataBase").build()

        personDetailDao = historyDataBase.personDetailDao()
        personDetailHCWDao = historyDataBase.personDetailHCWDao()
        historyDetailDao = historyDataBase.historyDetailDao()
        progressDao = historyDataBase.progressDao()
        questionDao = historyDataBase.questionDao()
        attemptsDao = historyDataBase.attemptsDao()

        personDetailRepository = PersonDetailInfoRepository(personDetailDao)
        personDetailHCWRepository = PersonDetailInfoHCWRepository(personDetailHCWDao)
        historyInfoRepository = HistoryInfoRepository(historyDetailDao)
        studyRepository = StudyRepository(progressDao)
        questionRepository = QuestionRepository(questionDao, progressDao)
        attemptsRepository = AttemptsRepository(attemptsDao)
    }
}
