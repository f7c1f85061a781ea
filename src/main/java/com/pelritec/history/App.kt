/*
 * Sets up the application's shared services at start: MMKV storage, crash reporting, the speech
 * engine and the database. It then fills the database and the shared dynasty map from bundled JSON
 * assets. The person import is skipped once the hasLoadAssent flag in MMKV is true, and that flag
 * is set only after a count check shows the database has rows. Both asset loads run in coroutines,
 * so they can finish after onCreate has returned.
 */
package com.pelritec.history

import android.app.Application
import android.util.Log
import com.pelritec.history.data.Dynasty
import com.pelritec.history.data.PersonDetailInfoHCW
import com.pelritec.history.util.AssetUtil
import com.pelritec.history.util.MMKVUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.cloud.SpeechUtility
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import room.DataBaseManager

class App : Application() {

    override fun onCreate() {
        // MMKV has to be ready before the hasLoadAssent flag is read further down.
        MMKVUtil.initMMKV(this)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // Builds the speech engine parameters as one comma-separated key=value string: the appid
        // from resources, then engine_mode=msc.
        val params = StringBuffer()
        params.append("appid=" + getString(R.string.app_id))
        params.append(",")
        params.append("engine_mode=msc")
        SpeechUtility.createUtility(this, params.toString())

        // 初始化数据库
        DataBaseManager.init(this)

        if (!MMKVUtil.getBoolean("hasLoadAssent",false)){
            CoroutineScope(Dispatchers.Main).launch {
                // 读取 assets 中的人物数据，读取或解析失败时为 null
                val data: List<PersonDetailInfoHCW>? = try {
                    val json = assets.open("person.json").bufferedReader().use { it.readText() }
                    Gson().fromJson<List<PersonDetailInfoHCW>>(
                        json,
                        object : TypeToken<List<PersonDetailInfoHCW>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // A read or parse failure leaves data null, so nothing is inserted, but the row
                // count below still runs.
                if (data != null) {
                    setPersonDetailData(data)
                }
                val size = DataBaseManager.personDetailHCWRepository?.getAllHistoryDetailInfo()?.size
                Log.d("HistoryApp", "Data size in the database: $size")
                // The flag is set only for a positive count. A null repository or an empty table
                // leaves it false, so the import runs again on the next launch.
                if (size!= null&&size>0){
                    MMKVUtil.putBoolean("hasLoadAssent",true)
                }
            }
        }

        // 初始化朝代数据
        CoroutineScope(Dispatchers.Main).launch {
            // This runs on every start. A null result keeps the previous map, which
            // DynastyDetailActivity treats as no intro.
            val dynastyData = AssetUtil.loadJSONMapFromAsset(this@App, "dynasty.json")

            if (dynastyData != null) {
                Dynasty.dynastyDetail = dynastyData
            }
        }
        super.onCreate()
    }

    private suspend fun setPersonDetailData(detail: List<PersonDetailInfoHCW>) {
        DataBaseManager.personDetailHCWRepository?.insertAllDetails(detail)
    }

}
