/*
 * Drives the main screen's timeline view. The first test checks that a first launch fetches the
 * dynasties, fills in rulers and seeds study progress. It then checks that a second launch, with
 * the API address pointed where nothing listens, still shows the same data and no toast. The other
 * tests turn a year into an x position on the unzoomed axis with xOf and tap there with tapAt,
 * which draws once and reads the dynasty from the DynastyDetailActivity intent that the tap
 * starts. touch builds the one- and two-finger events for dragging and pinching, and shares
 * downTime across the events of one gesture.
 */
package com.pelritec.history

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View.MeasureSpec
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.view.HistoryView
import com.pelritec.history.view.MockData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import room.DataBaseManager

@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    /**
     * The rule restores ApiClient.baseUrl after each test, so close in one test never reaches
     * another.
     */
    @get:Rule
    val api = ApiAddress()

    @Test
    fun firstLaunchFetchesStoresAndDrawsThenLaterLaunchesReadRoom() {
        val first = launchMain()
        val dynasties = first.findViewById<HistoryView>(R.id.history).dynastyList
        val tang = dynasties.first { it.dynasty == "唐" }
        // Sorted, so that the order of 唐's rulers plays no part in the check.
        assertEquals(listOf("李世民", "李渊", "李隆基"), tang.monarchs!!.map { it.monarchName }.sorted())
        // 夏 comes with no rulers from the API: they come from the local table, spread over its years.
        val xia = dynasties.first { it.dynasty == "夏" }
        // Unlike 唐's, 夏's rulers are compared in their given order, and the first begins at -2070,
        // held as a string.
        assertEquals(listOf("禹", "启", "桀"), xia.monarchs!!.map { it.monarchName })
        assertEquals("-2070", xia.monarchs!!.first().begin)
        // The first launch also seeds progress entries grouped by dynasty: 4 for 汉 and 48 in all.
        val seeded = runBlocking { DataBaseManager.studyRepository.getDynastyProgressMap() }
        assertEquals(4, seeded["汉"]!!.size)
        assertEquals(48, seeded.values.sumOf { it.size })
        first.finish()

        // With the API address closed, the second launch can only show what the first one stored.
        // A null latest toast means that no error was shown.
        api.close()
        val second = launchMain()
        val again = second.findViewById<HistoryView>(R.id.history).dynastyList
        assertEquals(3, again.first { it.dynasty == "唐" }.monarchs!!.size)
        assertNull(ShadowToast.getLatestToast())
    }

    /** Where a year lies on the axis before any zoom or scroll. */
    private fun xOf(history: HistoryView, year: Int): Float {
        // The formula maps year -2000 to the axis start and 2100 to its end, 4100 years in all.
        // For example, 762, the middle of 唐 by integer division of 1525 by 2, lies (762 + 2000) /
        // 4100, about 0.674, of the way from start to end.
        val start = MockData.changeBaseAxisX(history.width.toFloat())
        return start + (MockData.changeBaseAxisEndX(history.width.toFloat()) - start) * (year + 2000) / 4100f
    }

    /** Draws once, so that the view knows where each dynasty lies, then taps just above the axis. */
    private fun tapAt(history: HistoryView, x: Float): String {
        // Drawing into a throwaway bitmap makes the view work out where each dynasty lies, and the
        // tap is matched against that.
        history.draw(Canvas(Bitmap.createBitmap(history.width, history.height, Bitmap.Config.ARGB_8888)))
        val y = MockData.changeBaseAxisY(history.height.toFloat()) - 2
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        history.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        history.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The tap must start DynastyDetailActivity. The dynasty name comes from the
        // HistoryDetailInfo that the intent carries.
        val intent = nextStarted(history.context as MainActivity, DynastyDetailActivity::class.java)
        return (intent.getSerializableExtra("history_detail_info") as HistoryDetailInfo).dynasty
    }

    @Test
    fun tapsOpenTheDynastyAndThePersonScreens() {
        val activity = launchMain()
        val history = activity.findViewById<HistoryView>(R.id.history)
        // The middle of 唐 (618 to 907), where no other dynasty lies.
        assertEquals("唐", tapAt(history, xOf(history, (618 + 907) / 2)))

        val ruler = history.dynastyList.first { it.dynasty == "唐" }.monarchs!!.first()
        // The ruler screen is opened by calling the view's click listener directly with 唐's first
        // ruler, not by tapping that ruler's mark.
        history.clickListener!!.invoke(ruler)
        val person = nextStarted(activity, PersonDetailActivity::class.java)
        assertEquals(ruler.monarchName, (person.getSerializableExtra("history_detail_info") as HistoryDetailInfo).monarchName)
    }

    @Test
    fun aTimelineGivenItsDataBeforeItsFirstLayoutPlacesTheDynastiesAndSkipsRulersWithoutYears() {
        val activity = launchMain()
        val shown = activity.findViewById<HistoryView>(R.id.history)
        // A ruler that the data gives no years is left off the axis.
        val tang = shown.dynastyList.first { it.dynasty == "唐" }
        // 武则天 gets empty begin and end strings, which the timeline must skip without failing.
        tang.monarchs = tang.monarchs!! + HistoryDetailInfo("唐", end = "", monarchName = "武则天", begin = "")
        // This second view gets its listener and data while it still has no size, before any
        // measure or layout.
        val history = HistoryView(activity).apply {
            clickListener = shown.clickListener
            updateData(shown.dynastyList)
        }
        // Measured and laid out to the shown view's size, so the same year maps to the same x and
        // the tap must still land in 唐.
        history.measure(MeasureSpec.makeMeasureSpec(shown.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(shown.height, MeasureSpec.EXACTLY))
        history.layout(0, 0, shown.width, shown.height)
        assertEquals("唐", tapAt(history, xOf(history, (618 + 907) / 2)))
    }

    @Test
    fun draggingMovesAndPinchingWidensTheDynasties() {
        val history = launchMain().findViewById<HistoryView>(R.id.history)
        // halfWidth is half of 唐's span on the unzoomed axis, measured from 618 to its middle.
        val middle = xOf(history, (618 + 907) / 2)
        val halfWidth = middle - xOf(history, 618)
        // A one-finger drag of 100 px to the left, after which 唐's middle must lie at middle -
        // 100.
        touch(history, MotionEvent.ACTION_DOWN, middle)
        touch(history, MotionEvent.ACTION_MOVE, middle - 100)
        touch(history, MotionEvent.ACTION_UP, middle - 100)
        assertEquals("唐", tapAt(history, middle - 100))

        // Two fingers around 唐's middle: the pinch starts once they are 240 px apart and ends at
        // 480 px, so 唐 doubles in width.
        val center = middle - 100
        touch(history, MotionEvent.ACTION_DOWN, center - 100)
        // The second finger's index, 1, is shifted into the action's pointer-index bits, so the
        // event reads as pointer 1 going down.
        touch(history, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), center - 100, center + 100)
        touch(history, MotionEvent.ACTION_MOVE, center - 120, center + 120)
        touch(history, MotionEvent.ACTION_MOVE, center - 240, center + 240)
        touch(history, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), center - 240, center + 240)
        touch(history, MotionEvent.ACTION_UP, center - 240)
        // 1.5 half-widths from the middle lay in 北宋 before; now it is within 唐.
        assertEquals("唐", tapAt(history, center + 1.5f * halfWidth))
    }

    /**
     * Shared by all events of a gesture: set on ACTION_DOWN and reused as the down time until the
     * next one.
     */
    private var downTime = 0L

    private fun touch(view: HistoryView, action: Int, vararg xs: Float) {
        val time = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) downTime = time
        // Pointer ids run from 0 to n - 1 in the order of xs, and every finger sits at the view's
        // vertical middle.
        val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = view.height / 2f; pressure = 1f; size = 1f } }
        // The full obtain form is used so that several pointers can be given, marked as coming
        // from a touchscreen.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
        // Spaces the events by 20 ms so that each one has a later event time than the one before.
        SystemClock.sleep(20)
    }
}
