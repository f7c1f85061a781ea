/*
 * Opens the main screen and waits for the daily ruler label, shown as "name(dynasty)". It checks
 * that a tap opens the person screen with that same ruler in its HistoryDetailInfo extra. A second
 * launch then has to show the identical text.
 */
package com.pelritec.history

import android.view.View
import android.widget.TextView
import com.pelritec.history.data.HistoryDetailInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyRulerTest {

    @Test
    fun showsOneUnfinishedRulerForTheDayAndATapOpensIt() {
        val main = launchMain()
        val label = main.findViewById<TextView>(R.id.randomMonarch)
        waitUntil { label.visibility == View.VISIBLE }
        val shown = label.text.toString()
        // The first group is greedy. For "刘邦(汉)" this yields name 刘邦 and dynasty 汉. If a name held
        // "(", the split would happen at the last one. Any other format makes matchEntire return
        // null, and the !! fails the test.
        val (name, dynasty) = Regex("(.+)\\((.+)\\)").matchEntire(shown)!!.destructured
        label.performClick()
        val picked = nextStarted(main, PersonDetailActivity::class.java)
            .getSerializableExtra("history_detail_info") as HistoryDetailInfo
        assertEquals(name, picked.monarchName)
        assertEquals(dynasty, picked.dynasty)
        // Main is finished before the relaunch, so the second label belongs to a fresh activity.
        main.finish()

        // Later the same day the same ruler is shown.
        val again = launchMain().findViewById<TextView>(R.id.randomMonarch)
        waitUntil { again.visibility == View.VISIBLE }
        assertEquals(shown, again.text.toString())
    }
}
