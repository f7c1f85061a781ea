/*
 * Drives the dynasty detail screen, opened from the main screen's chart listener. For 唐 it checks
 * the title, the year span, the ruler count and the grid order. It checks the intro dialog text
 * against Dynasty.dynastyDetail and that a learned ruler's tile gets its mark after the screen
 * resumes. For 当代 it checks the "no data" count and the toast shown in place of a missing intro.
 */
package com.pelritec.history

import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.pelritec.history.data.Dynasty
import com.pelritec.history.data.HistoryProgress
import com.pelritec.history.view.HistoryView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import room.DataBaseManager

@RunWith(RobolectricTestRunner::class)
class DynastyTest {

    /**
     * Invokes the chart's listener with the named dynasty and returns the intent that main then
     * started; first throws if the name is absent.
     */
    private fun openDynasty(main: MainActivity, name: String): android.content.Intent {
        val history = main.findViewById<HistoryView>(R.id.history)
        history.clickListener!!.invoke(history.dynastyList.first { it.dynasty == name })
        return nextStarted(main, DynastyDetailActivity::class.java)
    }

    @Test
    fun showsTheRulersByYearTheIntroAndTheLearnedMark() {
        val main = launchMain()
        // The screen is built through a kept controller so the test can pause and resume it later.
        val controller = Robolectric.buildActivity(DynastyDetailActivity::class.java, openDynasty(main, "唐")).setup()
        val screen = controller.get()
        assertEquals("唐", screen.findViewById<TextView>(R.id.dynastyTv).text)
        assertEquals("(618, 907)", screen.findViewById<TextView>(R.id.timeTv).text)
        assertEquals("统治者：3人", screen.findViewById<TextView>(R.id.monarchNumTv).text)
        val grid = screen.findViewById<GridView>(R.id.gridView)
        val adapter = grid.adapter as MonarchsAdapter
        // The grid must list the rulers in this order, by year as the test name says.
        assertEquals(listOf("李渊", "李世民", "李隆基"), (0 until adapter.count).map { adapter.getItem(it).monarchName })

        screen.findViewById<TextView>(R.id.introductionTitleTv).performClick()
        // The dialog must show exactly the in-memory intro for 唐; the !! fails if that map was
        // never loaded.
        val intro = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dynastyDetailDialogTv)
        assertEquals(Dynasty.dynastyDetail!!["唐"], intro.text.toString())
        // The dialog is dismissed so it does not stay on top while the grid is clicked.
        ShadowDialog.getLatestDialog().dismiss()

        // A tap on a ruler opens the person screen; once the ruler is learned there, coming back
        // marks the tile.
        grid.performItemClick(grid, 1, 1)
        nextStarted(screen, PersonDetailActivity::class.java)
        // Progress is written directly through the repository at 100, the level this test treats
        // as learned.
        runBlocking { DataBaseManager.studyRepository.updateProgress(HistoryProgress("唐", "李世民", 100f)) }
        // Pause and resume make the screen reread progress; waitUntil then polls until the tile
        // updates.
        controller.pause().resume()
        // getView with a null convertView builds a fresh tile from the adapter's current data
        // rather than reading a laid-out child.
        waitUntil { adapter.getView(1, null, grid).findViewById<TextView>(R.id.learnFinishTv).visibility == View.VISIBLE }
        // 李渊 has no stored progress, so his mark stays hidden.
        assertEquals(View.GONE, adapter.getView(0, null, grid).findViewById<TextView>(R.id.learnFinishTv).visibility)
    }

    @Test
    fun aDynastyWithoutAnIntroSaysSo() {
        val main = launchMain()
        // 当代 has no rulers and no intro, so the count reads "暂无数据" and a tap on the intro title
        // only raises a toast.
        val screen = start(DynastyDetailActivity::class.java, openDynasty(main, "当代"))
        assertEquals("统治者：暂无数据", screen.findViewById<TextView>(R.id.monarchNumTv).text)
        screen.findViewById<TextView>(R.id.introductionTitleTv).performClick()
        assertEquals("暂无朝代简介", ShadowToast.getTextOfLatestToast())
    }
}
