/*
 * Wraps a Room DAO for HistoryDetailInfo rows and adds search, listing and a derived index of
 * rulers. searchMonarch first queries the DAO directly. If that finds nothing, it runs SearchUtil
 * over the names collected by getAllDataForProcessing. That index parses each row's monarchsString
 * JSON and also adds rulers that getMonarchsFromThree builds for the dynasties listed in
 * Dynasty.needGetDataFromThree. The index is built once and kept in allDataProcess for the
 * lifetime of this object, so later inserts, updates or deletes do not change it.
 */
package room.repository

import android.util.Log
import com.pelritec.history.data.Dynasty
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.util.GsonUtil
import com.pelritec.history.util.SearchUtil
import com.google.gson.reflect.TypeToken
import room.DataBaseManager
import room.HistoryDetailDao

class HistoryInfoRepository(private val historyDetailInfoDao: HistoryDetailDao) {

    /**
     * Cached index: a map from ruler name to its record, and every name in the order it was added,
     * duplicates included; it stays null until the first build.
     */
    private var allDataProcess : Pair<Map<String, HistoryDetailInfo>,List<String>>? = null
    suspend fun insertHistoryDetailInfo(detailInfo: HistoryDetailInfo) {
        historyDetailInfoDao.insert(detailInfo)
    }

    /**
     * An empty query returns at once without touching the DAO. Fuzzy results keep the order
     * SearchUtil returns, and names with no map entry are skipped.
     */
    suspend fun searchMonarch(searchQuery: String): List<HistoryDetailInfo> {
        Log.i("moss", "do search searchQuery:$searchQuery")
        if (searchQuery.isEmpty()) {
            return emptyList()
        }
        val databaseData = searchHistoryDetailInfo(searchQuery)
        // Fuzzy matching only runs when the direct query finds nothing
        if (!databaseData.isNullOrEmpty()){
            return databaseData
        }
        val allMonarchsPair = getAllDataForProcessing()

        val map = allMonarchsPair.first
        val list = allMonarchsPair.second
        val searchList = SearchUtil.find(  searchQuery,list)

        if (searchList.isNotEmpty()){
            val rt = arrayListOf<HistoryDetailInfo>()
            for (name in searchList){
                val info = map[name]?:continue
                rt.add(info)
            }

            return rt
        }
        return emptyList()
    }

    suspend fun searchHistoryDetailInfo(searchQuery: String): List<HistoryDetailInfo>? {
        return historyDetailInfoDao.searchHistoryDetailInfo(searchQuery)
    }

     /**
      * Returns the cached pair once it exists. A parsed record is keyed under both its monarch and
      * its monarchName, so it can appear twice in the map and the list. A later record with the
      * same name replaces the earlier map entry, while the list keeps both names.
      */
     suspend fun getAllDataForProcessing(): Pair<Map<String,HistoryDetailInfo>,List<String>> {
        if (allDataProcess != null)  {
            return allDataProcess!!
        }

        val dataMap = LinkedHashMap<String,HistoryDetailInfo>()
        val dataList = arrayListOf<String>()
        historyDetailInfoDao.getAllHistoryDetailInfo()?.run {
            for (item in this){
                val monarchsString = item.monarchsString ?: continue
                val array: List<HistoryDetailInfo> = GsonUtil.getGson().fromJson(    monarchsString,object : TypeToken<List<HistoryDetailInfo>>() {}.type)
                for (i in array){
                    i.monarch?.run {
                        dataMap[i.monarch] = i
                        dataList.add(i.monarch)
                    }
                    dataMap[i.monarchName] = i
                    dataList.add(i.monarchName)
                }
            }
        }

        // Rulers for the dynasties in this comma-separated constant come from the person-detail
        // data, not from JSON. They are fetched through the shared
        // DataBaseManager.historyInfoRepository rather than this instance.
        val dynasties = Dynasty.needGetDataFromThree.split(",")

        dynasties.forEach {
            historyDetailInfoDao.getHistoryDetailInfoByName(it)?.run {
                forEach {
                    DataBaseManager.historyInfoRepository.getMonarchsFromThree(it)?.run {
                        forEach {
                            dataMap[it.monarchName] = it
                            dataList.add(it.monarchName)
                        }
                    }
                }
            }
        }
        allDataProcess = Pair(dataMap,dataList)
        return allDataProcess!!
    }

    suspend fun insertAllHistory(details: List<HistoryDetailInfo>) {
        details.forEach { detail ->
            historyDetailInfoDao.insert(detail)
        }
    }

    suspend fun updateHistoryDetailInfo(detailInfo: HistoryDetailInfo) {
        historyDetailInfoDao.update(detailInfo)
    }

    suspend fun deleteHistoryDetailInfo(detailInfo: HistoryDetailInfo) {
        historyDetailInfoDao.delete(detailInfo)
    }

    suspend fun getHistoryDetailInfoByName(dynasty : String): List<String> {

        val allList: ArrayList<HistoryDetailInfo> = arrayListOf()
        historyDetailInfoDao.getHistoryDetailInfoByName(dynasty)?.run {
            allList.addAll(this)
        }
        val moreDynasty = getDynasty(dynasty)
        moreDynasty.forEach {
            historyDetailInfoDao.getHistoryDetailInfoByName(it)?.run {
                allList.addAll(this)
            }
        }

        // Sorts by begin year, with non-numeric years (null) first, then by dynasty. toSet removes
        // equal records and keeps the first one seen, so the sorted order survives.
        val sortList = allList.sortedWith ( compareBy({ it.begin.toIntOrNull() }, { it.dynasty }))
        val uniqueList = sortList.toSet().toList()

        var rt : ArrayList<String> = arrayListOf()
        uniqueList.forEach {
            // Rows with no monarchsString add nothing. Names are appended row by row, each in its
            // JSON array order.
            val monarchsString = it.monarchsString ?: return@forEach
            val array: List<HistoryDetailInfo> = GsonUtil.getGson().fromJson(
                monarchsString,
                object : TypeToken<List<HistoryDetailInfo>>() {}.type
            )
            array.forEach{
                rt.add(it.monarchName)
            }
        }

        return rt

    }

    /**
     * Maps four umbrella dynasty names to their split dynasties. Any other input gives an empty
     * list, so only the exact name is queried.
     */
    private  fun getDynasty(dynasty: String): List<String> {

        var aliases = arrayListOf<String>()

        if (dynasty == "周") {
            aliases.add("西周")
            aliases.add("东周")
        }

        if (dynasty == "晋") {
            aliases.add("东晋")
            aliases.add("西晋")
        }

        if (dynasty == "宋") {
            aliases.add("北宋")
            aliases.add("南宋")
        }

        if (dynasty == "汉") {
            aliases.add("东汉")
            aliases.add("西汉")
        }

        return aliases
    }

    suspend fun getHistoryDetailInfoByName(dynasty: String, monarch: String): HistoryDetailInfo? {
        return historyDetailInfoDao.getHistoryDetailInfoByName(dynasty, monarch)
    }

    suspend fun getHistoryDetailInfoByMonarch(monarch: String): HistoryDetailInfo? {
        return historyDetailInfoDao.getHistoryDetailInfoByMonarch(monarch)
    }

    suspend fun getAllHistoryDetailInfo(): List<HistoryDetailInfo>? {
        return historyDetailInfoDao.getAllHistoryDetailInfo()
    }

     /**
      * Makes one placeholder record per person found for dynasty.dynasty, with only the dynasty
      * and monarchName set, then spreads the dynasty's years across them. It returns null when the
      * lookup returns null, and an empty list when no people are found.
      */
     suspend fun getMonarchsFromThree(dynasty: HistoryDetailInfo): List<HistoryDetailInfo>? {
        val details = DataBaseManager.personDetailHCWRepository.getDetailInfoByDynasty(dynasty.dynasty)
            ?: return null
        var rt = arrayListOf<HistoryDetailInfo>()

        details.forEach {
            val monarch = HistoryDetailInfo(
                dynasty.dynasty,
                "",
                null,
                monarchName = it.fname,
                null,
                null,
                ""

            )
            rt.add(monarch)
        }

        // The size check keeps generateTimeRanges from dividing by zero.
        if (rt.size > 0) {
            generateTimeRanges(dynasty.begin, dynasty.end, rt)
        }
        Log.d("moss","getMonarchsFromThree size : ${rt.size} ")

        return rt
    }

   /**
    * Splits begin to end into list.size back-to-back spans using integer division, and the last
    * span takes the remainder. For example, begin 100, end 110 and 3 items give a length of 3, so
    * the spans are 100–103, 103–106 and 106–110. begin and end must parse as integers.
    */
   private fun generateTimeRanges(begin: String, end: String, list: List<HistoryDetailInfo>,) {
        val segmentLength = (end.toInt() - begin.toInt()) / list.size
        var currentBegin = begin.toInt()
        var currentEnd = begin.toInt() + segmentLength

        for (i in 1..list.size) {
            // The last item is pinned to end, so the rounding left over from the division is not
            // lost.
            if (i == list.size) {
                currentEnd = end.toInt()
            }

            list[i-1].begin = currentBegin.toString()
            list[i-1].end = currentEnd.toString()
            currentBegin = currentEnd
            currentEnd += segmentLength
        }
    }
}
