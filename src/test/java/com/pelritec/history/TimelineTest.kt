package com.pelritec.history

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.http.ApiClient
import com.pelritec.history.view.HistoryView
import com.pelritec.history.view.MockData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import room.DataBaseManager

@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    private val apiAddress = ApiClient.baseUrl

    @After
    fun restoreApi() {
        ApiClient.baseUrl = apiAddress
    }

    @Test
    fun firstLaunchFetchesStoresAndDrawsThenLaterLaunchesReadRoom() {
        val first = launchMain()
        val dynasties = first.findViewById<HistoryView>(R.id.history).dynastyList
        val tang = dynasties.first { it.dynasty == "唐" }
        assertEquals(listOf("李世民", "李渊", "李隆基"), tang.monarchs!!.map { it.monarchName }.sorted())
        // 夏 comes with no rulers from the API: they come from the local table, spread over its years.
        val xia = dynasties.first { it.dynasty == "夏" }
        assertEquals(listOf("禹", "启", "桀"), xia.monarchs!!.map { it.monarchName })
        assertEquals("-2070", xia.monarchs!!.first().begin)
        val seeded = runBlocking { DataBaseManager.studyRepository.getDynastyProgressMap() }
        assertEquals(4, seeded["汉"]!!.size)
        assertEquals(48, seeded.values.sumOf { it.size })
        first.finish()

        ApiClient.baseUrl = "http://127.0.0.1:9"
        val second = launchMain()
        val again = second.findViewById<HistoryView>(R.id.history).dynastyList
        assertEquals(3, again.first { it.dynasty == "唐" }.monarchs!!.size)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun tapsOpenTheDynastyAndThePersonScreens() {
        val activity = launchMain()
        val history = activity.findViewById<HistoryView>(R.id.history)
        // Draw once, so that the view knows where each dynasty lies, then tap just above the axis
        // in the middle of 唐 (618 to 907), where no other dynasty lies.
        history.draw(Canvas(Bitmap.createBitmap(history.width, history.height, Bitmap.Config.ARGB_8888)))
        val x = MockData.changeBaseAxisX(history.width.toFloat()) +
            (MockData.changeBaseAxisEndX(history.width.toFloat()) - MockData.changeBaseAxisX(history.width.toFloat())) *
            ((618 + 907) / 2 + 2000) / 4100f
        val y = MockData.changeBaseAxisY(history.height.toFloat()) - 2
        tap(history, x, y)
        val dynasty = nextStarted(activity, DynastyDetailActivity::class.java)
        assertEquals("唐", (dynasty.getSerializableExtra("history_detail_info") as HistoryDetailInfo).dynasty)

        val ruler = history.dynastyList.first { it.dynasty == "唐" }.monarchs!!.first()
        history.clickListener!!.invoke(ruler)
        val person = nextStarted(activity, PersonDetailActivity::class.java)
        assertEquals(ruler.monarchName, (person.getSerializableExtra("history_detail_info") as HistoryDetailInfo).monarchName)
    }

    private fun tap(view: HistoryView, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
