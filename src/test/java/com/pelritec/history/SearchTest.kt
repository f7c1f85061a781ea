/*
 * Types into the main screen's search field and reads the popup list of matches. Each entry is
 * bound into a fresh holder, so the list can be read without depending on layout. A tap on an
 * entry opens that ruler's person screen, a near-miss spelling still finds 李世民, and clearing the
 * field hides the popup.
 */
package com.pelritec.history

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.history.data.HistoryDetailInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun type(field: EditText, text: String) {
        // setText fires the field's watchers; idleFor then moves the clock past the quiet period.
        field.setText(text)
        // The search waits for 300 ms without typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun listed(list: RecyclerView): List<String> {
        // Every position is bound into a new holder of view type 0, so entries not yet laid out
        // are still read.
        val adapter = list.adapter as MainActivity.SearchResultsAdapter
        return (0 until adapter.itemCount).map {
            val holder = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(holder, it)
            (holder.itemView as android.widget.TextView).text.toString()
        }
    }

    @Test
    fun typingListsRulersATapOpensOneAndClearingHidesTheList() {
        val main = launchMain()
        val field = main.findViewById<EditText>(R.id.editEt)
        type(field, "刘邦")
        waitUntil { shadowOf(main.application).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(main.application).latestPopupWindow
        val list = popup.contentView as RecyclerView
        assertEquals(listOf("刘邦"), listed(list))

        // The click needs a real laid-out child, so the test waits for the row to exist.
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val intent = nextStarted(main, PersonDetailActivity::class.java)
        assertEquals("刘邦", (intent.getSerializableExtra("history_detail_info") as HistoryDetailInfo).monarchName)

        // A near miss still finds the ruler.
        type(field, "李世明")
        // The list updates after the quiet period, so the test polls instead of checking once.
        waitUntil { listed(list) == listOf("李世民") }

        field.setText("")
        // Clearing is checked right after setText with no idle, so the popup must hide at once,
        // without waiting 300 ms.
        assertFalse(popup.isShowing)
    }
}
