/*
 * Loads the detail record of one person (looked up by monarch name), publishes it through
 * detailInfo, and tracks and stores how far its reading aloud has got. getPersonDetailData tries
 * the local repository first. If nothing is stored, it fetches from the network, builds a record
 * from the results that fit the dynasty's years plus a text from the personDetailHCWRepository,
 * and saves that record. dynastyInfo should be set before loading, because building and saving
 * both read its name, years and uri. Progress is held in currentProgress, copied into voiceInfo by
 * needUpdateVoiceInfo, and written out by updateDetailInfo.
 */
package com.pelritec.history.vm

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.data.HistoryProgress
import com.pelritec.history.data.PersonDetailInfo
import com.pelritec.history.data.VoiceInfo
import com.pelritec.history.data.resp.PersonResp
import com.pelritec.history.http.ApiClient

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import room.DataBaseManager

class PersonDetailModel : ViewModel() {
    /**
     * Supplies monarchName, begin, end, uri and dynasty; while it is null the network path yields
     * an empty PersonDetailInfo and finished progress is not copied to history or study records.
     */
    var dynastyInfo: HistoryDetailInfo? = null
    val detailInfo = MutableLiveData<PersonDetailInfo>()

    //当前人物朗读的内容
    var voiceString: String = ""

    /**
     * Joins biography paragraphs into briefBiography when saving and splits them back when
     * reading; both sides must use the same value.
     */
    private val separator = "@!#\$%^%"

    /**
     * Coroutines here resume on the main thread, which is why errorLiveData can be set with value
     * rather than postValue.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    val errorLiveData = MutableLiveData<Boolean>()

    /**
     * -1 means no progress has been reported, so needUpdateVoiceInfo does nothing; 100 counts as
     * finished.
     */
    var currentProgress = -1

    /**
     * Changes voiceInfo in place without posting detailInfo, so observers are not told; the change
     * is only stored by updateDetailInfo.
     */
    fun updateCompleted() {
        detailInfo.value?.let {
            if (it.voiceInfo == null) {
                it.voiceInfo = VoiceInfo(100, true)
            } else {
                it.voiceInfo?.let { voiceInfo ->
                    voiceInfo.progress = 100
                    voiceInfo.finish = true
                }
            }
        }
    }

    /**
     * Leaves finish as it is, so a record already marked finished stays finished when progress
     * drops below 100.
     */
    fun updateProgress(progress: Int) {
        detailInfo.value?.let {
            if (it.voiceInfo == null) {
                it.voiceInfo = VoiceInfo(progress, false)
            } else {
                it.voiceInfo?.let { voiceInfo ->
                    voiceInfo.progress = progress
                }
            }
        }

    }

    fun updateDetailInfo() {
        // Blocks the calling thread until every repository write below has returned; the detail
        // record is saved first, whether or not reading finished.
        runBlocking {
            detailInfo.value?.let { info ->
                DataBaseManager.personDetailRepository.updateHistoryDetailInfo(info)
            }
            detailInfo.value?.let {
                it.voiceInfo?.let {
                    // History and study records change only once the reading is finished.
                    if (it.finish) {
                        // Copy the voice state onto the matching stored history entry
                        val historyInfo = dynastyInfo?.dynasty?.let { dynasty ->
                            detailInfo.value?.fname?.let { fname ->
                                DataBaseManager.historyInfoRepository.getHistoryDetailInfoByName(
                                    dynasty,
                                    fname
                                )
                            }
                        }
                        // The stored history entry gets the same voiceInfo object as the detail
                        // record.
                        historyInfo?.let { info ->
                            info.voiceInfo = detailInfo.value?.voiceInfo
                            DataBaseManager.historyInfoRepository.updateHistoryDetailInfo(
                                info
                            )
                        }
                        dynastyInfo?.let {
                            val progressInfo =
                                DataBaseManager.studyRepository.getMonarchProgress(
                                    it.monarchName
                                )
                            // A missing progress row makes this check pass, but the let below then
                            // writes nothing; a row already at 100 is left alone.
                            if (progressInfo?.progress != 100f) {
                                progressInfo?.let {
                                    val info = HistoryProgress(
                                        progressInfo.dynasty,
                                        progressInfo.monarch,
                                        100f
                                    )
                                    DataBaseManager.studyRepository.updateProgress(info)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    //刷新进度
    fun needUpdateVoiceInfo(): Boolean {
        // Returns true whenever a progress value exists, even if no detail record is loaded and
        // nothing changes.
        if (currentProgress != -1) {
            detailInfo.value?.let {
                if (it.voiceInfo == null) {
                    if (currentProgress == 100) {
                        updateCompleted()
                    } else {
                        updateProgress(currentProgress)
                    }
                } else {
                    val voiceInfo = it.voiceInfo
                    // Example: stored finish=false and currentProgress 100 → updateCompleted;
                    // finish=true and currentProgress 40 → updateProgress(40), and finish stays
                    // true.
                    if (voiceInfo != null && !voiceInfo.finish && currentProgress == 100) {
                        updateCompleted()
                    } else {
                        updateProgress(currentProgress)
                    }
                }
            }
            return true
        }
        return false
    }

    fun getPersonDetailData(monarch: String) {
        scope.launch {
            var info = getPersonDetailDataByRoom(monarch)
            info?.let {
                // Saved text ends with a separator, so "A" + sep + "B" + sep splits into ["A",
                // "B", ""].
                val list = it.briefBiography?.split(separator)?.toMutableList()
                it.briefBiographys.clear()
                if (!list.isNullOrEmpty()) {
                    it.briefBiographys.addAll(list)
                }
                // Only the first paragraph is used, and only if voiceString is still empty from an
                // earlier load.
                for (item in it.briefBiographys) {
                    if (voiceString.isEmpty()) {
                        voiceString = item
                    }
                }
                // The network fallback runs only when the repository returns null, since this
                // branch yields Unit.
                detailInfo.postValue(it)
            } ?: getPersonDetailDataByNetwork(monarch)
        }
    }


    private suspend fun getPersonDetailDataByRoom(monarch: String): PersonDetailInfo? {

        // The full list is read only so its size can be logged.
        val all = DataBaseManager.personDetailRepository?.getAllHistoryDetailInfo()
        Log.d("devlog", "all:" + all?.size)
        return DataBaseManager
            .personDetailRepository?.getHistoryDetailInfoByName(monarch)
    }

    private suspend fun getPersonDetailDataByNetwork(monarch: String) {
        Log.d("devlog", "getPersonDetailData by network")
        when (val result = asyncGetHistory(monarch)) {
            is ApiClient.Results.Success -> {
                Log.d("devlog", "getPersonDetailData success")
                // With no network results, the record is built from dynastyInfo and the
                // personDetailHCWRepository text alone.
                val info =
                    if (result.data.data.isEmpty()) madeDetailInfoByThree() else madeDetailInfo(
                        result.data.data
                    )
                info?.let {
                    detailInfo.postValue(info)
                    // The insert runs in its own coroutine, so the record is posted without
                    // waiting for the save.
                    scope.launch {
                        DataBaseManager.personDetailRepository?.insertHistoryDetailInfo(
                            info
                        )
                    }
                }
            }

            is ApiClient.Results.Error -> {
                Log.d("devlog", "getPersonDetailData Error")
                // Setting value directly requires the main thread, which the main-dispatcher scope
                // provides.
                errorLiveData.value = true
            }

            else -> {
                Log.d("devlog", "getPersonDetailData else")
                errorLiveData.value = true
            }
        }
    }

    /**
     * 根据朝代起止年时间，过滤不在这个朝代内的列表data
     */
    private fun filterDataByTimeRange(
        start: String,
        end: String,
        margin: Int,
        infos: List<PersonDetailInfo>
    ): MutableList<PersonDetailInfo> {
        val filteredList = mutableListOf<PersonDetailInfo>()
        for (info in infos) {
            val startTimeString = info.start?.let {
                // Keeps the whole-number part, e.g. "221.5" → "221"; an item whose start or end is
                // missing or not an integer is skipped by the continue below.
                if (it.contains(".")) {
                    it.split(".")[0]
                } else {
                    it
                }
            } ?: ""
            val endTimeString = info.end?.let {
                if (it.contains(".")) {
                    it.split(".")[0]
                } else {
                    it
                }
            } ?: ""

            val startTime = startTimeString.toIntOrNull() ?: continue
            val endTime = endTimeString.toIntOrNull() ?: continue

            // Margins are exclusive: with begin 618 and margin 20, a start year from 599 to 637
            // passes, and so does an end year near the dynasty's end.
            if (start.isNotEmpty() && end.isNotEmpty()) {
                if ((startTime < start.toInt() + margin && startTime > start.toInt() - margin)
                    || (endTime < end.toInt() + margin && endTime > end.toInt() - margin)
                ) {
                    filteredList.add(info)
                }
            } else {
                // If either dynasty bound is empty, every item with integer years is kept.
                filteredList.add(info)
            }
        }
        return filteredList
    }

    /**
     * 组装detailInfo信息
     */
    private suspend fun madeDetailInfo(info: List<PersonDetailInfo>): PersonDetailInfo {
        // If dynastyInfo is null, this empty record is returned as it is.
        val rt = PersonDetailInfo()
        dynastyInfo?.let {
            val filterRt = filterDataByTimeRange(it.begin, it.end, 20, info)
            // With no item in range, the dynasty's own name, years and uri fill the record.
            if (filterRt.isEmpty()) {
                rt.fname = it.monarchName
                rt.start = it.begin
                rt.end = it.end
                rt.uri = it.uri
            } else {
                // Only the first matching item supplies place, coordinates and years; the name
                // always comes from dynastyInfo.
                filterRt[0].let { detail ->
                    rt.fname = it.monarchName
                    rt.speciality = detail.speciality
                    rt.place_uri = detail.place_uri
                    rt.start = detail.start
                    rt.end = detail.end
                    rt.place = detail.place
                    rt.uri = detail.uri
                    rt.long = detail.long
                    rt.lat = detail.lat
                }
            }

            val items = mutableListOf<String>()
            rt.briefBiographys.clear()
            if (filterRt.isNotEmpty()) {
                for (item in filterRt) {
                    if (voiceString.isEmpty()) {
                        voiceString =
                            item.briefBiography ?: ""
                    }
                }


                // Collects each non-empty biography; duplicates are removed before they are added.
                for (info in filterRt) {
                    info.briefBiography?.let {
                        if (it.isNotEmpty()) {
                            items.add(it)
                            if (voiceString.isEmpty()) {
                                voiceString = it
                            }
                        }
                    }
                }

                //去除简介重复项
                rt.briefBiographys.addAll(items.distinct().toMutableList())
            }

            // The personDetailHCWRepository text, if present, is appended after the network
            // paragraphs.
            getPersonDetailDataByThree(rt.fname)?.let {
                rt.briefBiographys.add(it)
            }

            val str = StringBuilder()
            // Each paragraph gets a trailing separator, giving the form that getPersonDetailData
            // splits on a later load.
            rt.briefBiographys.forEach { item ->
                str.append(item).append(separator)
                if (voiceString.isEmpty()) {
                    voiceString = item
                }
            }
            rt.briefBiography = str.toString()
            return rt
        }
        return rt
    }

    private suspend fun madeDetailInfoByThree(): PersonDetailInfo {
        val rt = PersonDetailInfo()
        dynastyInfo?.let { info ->
            rt.fname = info.monarchName
            rt.start = info.begin
            rt.end = info.end
            rt.uri = info.uri

            rt.briefBiographys.clear()

            val briefBiography = getPersonDetailDataByThree(rt.fname)
            briefBiography?.let {
                rt.briefBiographys.add(it)
            }
            // Unlike the other paths, this one replaces voiceString even when it already holds
            // text.
            voiceString = briefBiography ?: ""

            rt.briefBiography = briefBiography ?: ""
        }
        return rt
    }


    private suspend fun getPersonDetailDataByThree(monarch: String): String? {
        return DataBaseManager
            .personDetailHCWRepository?.getBriefBiographyInfoByName(monarch)
    }

    private suspend fun asyncGetHistory(monarch: String): ApiClient.Results<PersonResp>? {
        val url = ApiClient.urlBuilder.buildPersonUrl(monarch)
        // The anonymous TypeToken subclass keeps the PersonResp type for Gson to parse the
        // response into.
        val responseType = object : TypeToken<PersonResp>() {}.type ?: return null
        return ApiClient.makeApiRequest(url, responseType)
    }
}
