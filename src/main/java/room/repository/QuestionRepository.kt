/*
 * Builds and stores one multiple-choice question per day, asking which dynasty a monarch belonged
 * to. getQuestion returns today's stored record, or else builds a new one from a random
 * finished-study progress row: a random key gets the correct dynasty, and the remaining keys get
 * distinct wrong dynasties drawn from all progress rows. The options are saved as JSON in the
 * record, and userSelectAnswer writes the user's choice into that same record. The shared keys
 * list is shrunk by each generation step.
 */
package room.repository

import android.util.Log
import com.pelritec.history.data.AnswerItem
import com.pelritec.history.data.AnsweredRecord
import com.pelritec.history.data.HistoryProgress
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import room.ProgressDao
import room.QuestionDao

class QuestionRepository(private val questionDao: QuestionDao, private val progressDao: ProgressDao){

    private val TAG = "QuestionRepository"
    /**
     * Computed once, when the repository is constructed, so every query uses that day's date for
     * the whole life of the instance.
     */
    val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
    val gson = Gson()
    val keys = mutableListOf("A", "B","C","D")
    /**
     * Immutable snapshot taken before keys is shrunk, so sorting still knows the full A-D order.
     */
    val keySort = keys.toList()

    suspend fun checkTodayAnswered():Boolean{
        val todayRecord = questionDao.checkTodayAnswered(date)
        // Both a missing record and a record with an empty userAnswer count as not answered.
        return if(todayRecord?.userAnswer.isNullOrEmpty()) false else true
    }

    suspend fun getTodayQuestion():AnsweredRecord? {
        return questionDao.checkTodayAnswered(date)
    }

    suspend fun getQuestion()  :AnsweredRecord? {

        val todayRecord = questionDao.checkTodayAnswered(date)
        return if(todayRecord != null){
            todayRecord
        }else{
            generateQuestion()
        }
    }

    suspend fun cleanToday() {
    }

    private suspend fun generateQuestion():AnsweredRecord?{
        val target = getTargetQuest()
        return if(target == null){
            Log.e(TAG, "generateQuestion: generateQuestion error , 暂无已学完")
            null
        }else{
            val correctKey = keys.random()
            // Removing the correct key leaves exactly the keys that getErrorAnswers fills with
            // wrong dynasties.
            keys.remove(correctKey)
            val rightDynasty = target.dynasty
            val rightAnswer = AnswerItem(correctKey, rightDynasty,  true)
            val answers = getErrorAnswers(rightDynasty)
            answers.add(rightAnswer)
            // Options are shown in A-D order
            answers.sortBy { keySort.indexOf(it.key) }
            val question = String.format("<font color='red'>%s</font> 是哪个朝代的君王？", target.monarch)
            // The empty userAnswer marks the record as unanswered, which checkTodayAnswered and
            // userSelectAnswer rely on.
            val answered = AnsweredRecord(date, Date().time, question, gson.toJson(answers), "", target.monarch)
            questionDao.generateQuestion(answered)
            answered
        }

    }

    suspend fun userSelectAnswer(answer: AnswerItem?){
        val todayRecord = questionDao.checkTodayAnswered(date)
        if(todayRecord != null){
            // Only the first selection is stored; later calls return without writing, and nothing
            // happens if today has no record.
            if(todayRecord.userAnswer.isNotEmpty()){
                return
            }
            todayRecord.userAnswer = gson.toJson(answer)
            questionDao.updateUserAnswered(todayRecord)
        }
    }

    private suspend fun getTargetQuest() : HistoryProgress?{
         val studyOver = progressDao.getStudyOver()

        // When no row has finished study there is nothing to ask about, so no question is
        // generated.
        return if(studyOver.isNullOrEmpty()){
            null
        }else{
            val list = progressDao.getStudyOver()
            list?.random()
        }
    }

    suspend fun getAllProgress(): List<HistoryProgress>? {
        return progressDao.getAllProgress()
    }

    // Builds one wrong answer per remaining key, each from a different dynasty than the others and the right one
    private suspend fun getErrorAnswers(rightDynasty: String):MutableList<AnswerItem>{

        val errorList = mutableListOf<AnswerItem>()
        val usedDynasties = mutableListOf(rightDynasty)
        val allProgress = progressDao.getAllProgress()
        if(allProgress != null){
            val candidates = allProgress.toMutableList()
            // Example: if A was taken as correct, three passes each take one random key from B, C
            // and D and a row whose dynasty is not yet used.
            repeat(keys.size){
                val wrongKey = keys.random()
                var wrongProgress = candidates.random()
                while (usedDynasties.contains(wrongProgress.dynasty)){
                    wrongProgress = candidates.random()
                }
                usedDynasties.add(wrongProgress.dynasty)
                keys.remove(wrongKey)
                // Removing the chosen row and key stops either one from being picked again.
                candidates.remove(wrongProgress)
                val wrong = AnswerItem(wrongKey, wrongProgress.dynasty,  false)
                errorList.add(wrong)
            }
        }
        return errorList

    }

}
