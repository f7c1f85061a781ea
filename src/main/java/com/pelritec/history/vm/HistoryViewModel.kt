/*
 * Loads dynasty and monarch history, then drives the daily random monarch and the quiz state,
 * publishing every result through LiveData. Loading tries Room first and falls back to one network
 * request per entry of Dynasty.dynasty. Both paths fill the shared allDynasties list before
 * updateDynasty and refreshProgress run. refreshProgress does nothing while that list is empty, so
 * it only works after a load. Quiz answers update the attempts counters and the per-monarch
 * progress rows, and each quiz step ends by posting a fresh question status.
 */
package com.pelritec.history.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritec.history.data.AnswerItem
import com.pelritec.history.data.Attempts
import com.pelritec.history.data.Dynasty
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.data.resp.HistoryResp
import com.pelritec.history.http.ApiClient
import com.pelritec.history.http.ApiClient.Results
import com.pelritec.history.util.DailyOperationManager
import com.pelritec.history.util.GsonUtil
import com.pelritec.history.util.MMKVUtil
import com.pelritec.history.util.StudyProgressUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import room.DataBaseManager

class HistoryViewModel : ViewModel() {

    companion object {
        private const val TAG = "HistoryViewModel-csl"
    }

    /**
     * Shared cache of dynasty rows, each holding its monarchs. It is appended from IO coroutines
     * by both load paths, and refreshProgress checks it for emptiness.
     */
    val allDynasties = mutableListOf<HistoryDetailInfo>()

    /**
     * A separate IO-dispatcher scope used only by the loading functions; every other function here
     * launches on viewModelScope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    val dynasty = MutableLiveData<List<HistoryDetailInfo>>()

    val totalProgress = MutableLiveData<Float>()
    val errorLiveData = MutableLiveData<Boolean>()

    val randomMonarchLiveData = MutableLiveData<HistoryDetailInfo>()

    val questionLiveData = MutableLiveData<HistoryDetailInfo>()
    /**
     * Carries one of the QuestionViewStatus subclasses: Init, ShowQuestion or Toast.
     */
    val questionViewStatus = MutableLiveData<QuestionViewStatus>()

    init {
        // Runs once when the ViewModel is created, so stale attempt flags are cleared before any
        // quiz call reads them.
        resetAttemptsProgress()
    }

    fun getAllHistoryData() {
        scope.launch {
            val rt = DataBaseManager.historyInfoRepository.getAllHistoryDetailInfo()
            // A null or empty table means nothing was cached yet, so the whole set is fetched from
            // the network instead.
            if (rt.isNullOrEmpty()) {
                getAllHistoryDataByNetwork()
            } else {
                Log.d("yang", "getAllHistoryDataByRoom by root:${rt.size}")
                rt.onEach {
                    // Room keeps each monarch list as a JSON string, so it is parsed back into
                    // monarchs. Rows whose string is null keep whatever monarchs they already had.
                    if (it.monarchsString != null) {
                        val type =
                            object : TypeToken<List<HistoryDetailInfo?>?>() {}.getType()
                        it.monarchs =
                            GsonUtil.getGson().fromJson<MutableList<HistoryDetailInfo>>(
                                it.monarchsString,
                                type
                            )
                    }
                }
                // The order matters: the list must be filled before refreshProgress, whose empty
                // check would otherwise skip the progress and question refresh.
                allDynasties.addAll(rt)
                updateDynasty(allDynasties)
                refreshProgress()
            }
        }
    }

    private fun getAllHistoryDataByNetwork() {
        Log.d("yang", "getAllHistoryDataByNetwork by network")
        allDynasties.clear()

        // The map runs inside a single async block, so the suspend requests for the dynasties run
        // one after another rather than in parallel.
        val requests: Deferred<List<Results<HistoryResp>?>> = scope.async {
            Dynasty.dynasty.map { asyncGetHistory(it) }
        }

        scope.launch {
            // Successful responses are merged in, and any Error posts true to errorLiveData. Null
            // results match neither branch and are skipped, so one failure does not stop the rest.
            requests.await().forEach {
                if (it is Results.Success<HistoryResp>) {
                    processHistoryInfo(
                        it.data.result
                    )
                }
                if (it is Results.Error) {
                    //处理错误
                    errorLiveData.postValue(true)
                }
            }

            // Progress rows are initialised only after every response has been processed, and
            // before the list is posted.
            DataBaseManager.studyRepository?.initProgress(allDynasties)
            updateDynasty(allDynasties)
            refreshProgress()

            Log.d(
                "yang",
                "allDynasties size : ${allDynasties.size} ," +
                        allDynasties.joinToString(",") { "${it.dynasty} : ${it.monarchs?.size}" }
            )
        }
    }

    private suspend fun asyncGetHistory(dynasty: String): Results<HistoryResp>? {
        val url = ApiClient.urlBuilder.buildDynastyUrl(dynasty)
        val responseType = object : TypeToken<HistoryResp?>() {}.getType()
        // Returns null if the type token yields null; the caller treats that like a skipped
        // result.
        return responseType?.let { ApiClient.makeApiRequest(url, it) }
    }

    /**
     * Rows with an empty monarchName are dynasty rows, and named rows are monarchs; only the
     * dynasty rows are kept, each carrying its monarchs. Example: A with no name, A/X, A/X and A/Y
     * give one dynasty row A with monarchs X and Y, because duplicate names collapse to the first
     * after sorting by name.
     */
    internal suspend fun processHistoryInfo(infoList: List<HistoryDetailInfo>) {

        Log.d("yang", "infoList size : ${infoList.size}")
        val list = infoList.filter { it.monarchName.isEmpty() }
        Log.d("yang", "emptyNameList size : ${list.size}")
        val nameList = infoList
            .sortedBy { it.monarchName }
            .filter { it.monarchName.isNotEmpty() }
            .distinctBy { it.monarchName }

        list.forEach {
            val monarchsList = nameList.filter { sd -> sd.dynasty == it.dynasty }
            // When a listed dynasty got no named monarchs in the response, its monarchs come from
            // getMonarchsFromThree instead.
            if (monarchsList.isEmpty() && Dynasty.needGetDataFromThree.contains(it.dynasty)) {
                it.monarchs = DataBaseManager.historyInfoRepository.getMonarchsFromThree(it)

            } else {
                it.monarchs = monarchsList
            }
            // Stores the same list as JSON so the Room load path can rebuild monarchs later.
            it.monarchs?.let { monarchs -> it.monarchsString = GsonUtil.arrayToGson(monarchs) }
        }

        Log.d(
            "yang",
            "distinctNameList size : ${nameList.size} ," +
                    nameList.joinToString(",") { "${it.dynasty} : ${it.monarchName},(${it.begin} - ${it.end})" }
        )
        allDynasties.addAll(list)

        // The whole accumulated list is passed on each call, so rows from earlier responses are
        // passed to insertAllHistory again.
        DataBaseManager.historyInfoRepository?.insertAllHistory(allDynasties)
    }

    /**
     * Posts the value of getAllProgress as a Float, then re-posts the question status.
     */
    fun refreshProgress() {
        if (allDynasties.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val all = DataBaseManager.studyRepository.getAllProgress()
            totalProgress.postValue(all.toFloat())

            refreshQuestionView()
        }
    }

    internal fun updateDynasty(data: List<HistoryDetailInfo>) {
        viewModelScope.launch {
            // StudyProgressUtil receives this coroutine scope and the data, and only afterwards is
            // the list published.
            StudyProgressUtil.updateStudyProgress(this, data)
            dynasty.postValue(data)
        }
    }

    internal suspend fun refreshQuestionView() {
        val answered = DataBaseManager.questionRepository.checkTodayAnswered()
        Log.d("csl", "refreshQuestionView() called $answered")
        // The Init state tells the view whether today's question has already been answered.
        questionViewStatus.postValue(QuestionViewStatus.Init(answered))
    }

    fun getOneDayRandomMonarch() {
        viewModelScope.launch {
            // cleanToday runs before deciding which monarch to show.
            DataBaseManager.questionRepository.cleanToday()

            // When the daily operation should not run, the names saved in MMKV are reused. If no
            // monarch name was saved, nothing is posted.
            if (!DailyOperationManager.shouldExecuteOperation()) {
                //获取mmkv
                val monarch = MMKVUtil.getString("randomMonarch")
                val randomDynasty = MMKVUtil.getString("randomDynasty")
                if (monarch.isNotEmpty()) {
                    randomMonarchLiveData.postValue(
                        getRandomHistoryDetailInfo(
                            randomDynasty,
                            monarch
                        )
                    )
                }
            } else {
                // The names are saved and the execution date updated only when a monarch was
                // found. A null result is still posted.
                val detailInfo = getRandomMonarchDetail()?.apply {
                    Log.i("yang1", " detailInfo != null")
                    MMKVUtil.putString("randomMonarch", this.monarchName)
                    MMKVUtil.putString("randomDynasty", this.dynasty)
                    DailyOperationManager.updateExecutionDate()
                }
                randomMonarchLiveData.postValue(detailInfo)
            }
            refreshQuestionView()
        }
    }

    fun getHistoryDetail(monarch: String) {
        viewModelScope.launch(Dispatchers.IO) {
            questionLiveData.postValue(getHistoryDetailByName(monarch))
        }
    }

    private suspend fun getHistoryDetailByName(monarch: String): HistoryDetailInfo? {
        // The local history table is checked first, then the person table. The fallback object has
        // an empty begin and end, and a null dynasty becomes "".
        DataBaseManager.historyInfoRepository.getHistoryDetailInfoByMonarch(monarch)
            ?.run {
                // Labelled return leaves getHistoryDetailByName directly from inside run, so the
                // person table is not queried.
                return@getHistoryDetailByName this
            }

        DataBaseManager.personDetailHCWRepository.getHistoryDetailInfoByName(monarch)?.let {
            val historyDetailInfo = HistoryDetailInfo(
                dynasty = it.dynasty ?: "",
                end = "",
                monarchName = it.fname,
                begin = ""
            )
            return historyDetailInfo
        }
        return null
    }

    private suspend fun getRandomMonarchDetail(): HistoryDetailInfo? {
        // Returns null when getRandomInProgressNot100 finds no entry.
        val random = DataBaseManager.studyRepository.getRandomInProgressNot100() ?: return null
        Log.i("yang1", " dy:${random.dynasty}, mo:${random.monarch}")
        return getRandomHistoryDetailInfo(random.dynasty, random.monarch)
    }

    /**
     * Uses the same two-table fallback as getHistoryDetailByName, but matches on both dynasty and
     * monarch name.
     */
    private suspend fun getRandomHistoryDetailInfo(dynasty: String, monarch: String): HistoryDetailInfo? {
        DataBaseManager.historyInfoRepository.getHistoryDetailInfoByName(dynasty, monarch)
            ?.run {
                return@getRandomHistoryDetailInfo this
            }

        DataBaseManager.personDetailHCWRepository.getDetailInfoByDynasty(
            dynasty,
            monarch
        )?.let {
            val historyDetailInfo = HistoryDetailInfo(
                dynasty = it.dynasty ?: "",
                end = "",
                monarchName = it.fname,
                begin = ""
            )
            return historyDetailInfo
        }
        return null
    }

    fun startAnswer() {
        viewModelScope.launch {
            //从本地获取问题，无答案则提示已经回答完
            DataBaseManager.questionRepository.getQuestion()?.let {
                val gson = Gson()
                val question = it.question
                val answers: List<AnswerItem> = gson.fromJson(
                    it.answers,
                    object : TypeToken<List<AnswerItem?>?>() {}.type
                )
                // An empty userAnswer string means the stored question has not been answered.
                // Otherwise it holds one AnswerItem as JSON.
                val userAnswer: AnswerItem? = if (it.userAnswer.isNotEmpty()) gson.fromJson(
                    it.userAnswer,
                    AnswerItem::class.java
                ) else null
                val answered = userAnswer != null
                val monarch = it.monarch
                questionViewStatus.postValue(
                    QuestionViewStatus.ShowQuestion(
                        answered,
                        question,
                        answers,
                        userAnswer,
                        monarch
                    )
                )
            } ?: run {
                // Posted when the repository has no question to offer.
                questionViewStatus.postValue(QuestionViewStatus.Toast("暂无已学完"))
            }
        }
    }

    fun userAnswer(it: AnswerItem, monarch: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DataBaseManager.questionRepository.userSelectAnswer(it)
            val data = DataBaseManager.attemptsRepository.queryAttempts()
            // The first answer ever creates the counter row. Example: a correct first answer
            // stores total 1 and correct 1, and a later wrong answer makes it total 2 and correct
            // 1.
            if (data == null) {
                val attempts = Attempts()
                attempts.totalAttempts++
                if (it.correct) {
                    attempts.correctAttempts++
                }
                DataBaseManager.attemptsRepository.insert(attempts)
            } else {
                data.totalAttempts++
                if (it.correct) {
                    data.correctAttempts++
                }
                DataBaseManager.attemptsRepository.updateAttempts(data)
            }
            //更新进度
            DataBaseManager.studyRepository.getMonarchProgress(monarch)?.let {
                // Marks the monarch as attempted, counts the attempt and timestamps it.
                // resetAttemptsProgress reads these three fields.
                it.attempts = 1
                it.attemptsTimes++
                it.lastAttemptsDate = System.currentTimeMillis()
                DataBaseManager.studyRepository.updateProgress(it)
            }

            // Re-posts Init so the view sees that today's question is now answered.
            refreshQuestionView()
        }
    }

    private fun resetAttemptsProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            DataBaseManager.questionRepository.getAllProgress()?.forEach {
                val currentTimeMillis = System.currentTimeMillis()
                // Reset attempts for entries not attempted for 15 days
                if (it != null && currentTimeMillis - it.lastAttemptsDate > 15 * 24 * 60 * 60 * 1000L && it.attemptsTimes < 3) {
                    it.attempts = 0
                    it.lastAttemptsDate = currentTimeMillis
                    // Rows are read through questionRepository but written back through
                    // studyRepository.
                    DataBaseManager.studyRepository.updateProgress(it)
                }
            }
        }
    }

    /**
     * answered defaults to false, so Toast always reports false. In ShowQuestion, userAnswerItem
     * is mutable while the other fields are fixed.
     */
    sealed class QuestionViewStatus(val answered: Boolean = false) {
        class Init(answered: Boolean) : QuestionViewStatus(answered)

        class ShowQuestion(
            answered: Boolean,
            val question: String,
            val answerItems: List<AnswerItem>,
            var userAnswerItem: AnswerItem?,
            val monarch: String
        ) : QuestionViewStatus(answered)

        class Toast(val msg: String) : QuestionViewStatus()
    }
}
