/*
 * Checks that the back buttons on the web page screen and the dynasty detail screen each carry a
 * visible "返回" word placed over them. It also checks that a real touch at the button's centre,
 * which lands on that word, still closes the screen. tapThroughWord finds the word among the
 * button's siblings, asserts it covers the centre, then sends down and up events through the
 * window. It then idles the main looper so the queued click runs before isFinishing is checked.
 */
package com.pelritec.history

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.pelritec.history.view.HistoryView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonWordTest {

    /** Checks that word is shown over button's centre, then touches the screen there as a finger would and lets the tap run. */
    private fun tapThroughWord(screen: Activity, button: View, word: String) {
        // Only TextViews in the button's own parent are searched, with an exact text match. first
        // throws, failing the test, when none matches.
        val label = (button.parent as ViewGroup).children.filterIsInstance<TextView>().first { it.text == word }
        // getLocationInWindow fills the top-left corner in window coordinates. For a 48×48 button
        // at (16, 40), the centre is (16+24, 40+24) = (40, 64).
        val at = IntArray(2).also(button::getLocationInWindow)
        val x = at[0] + button.width / 2
        val y = at[1] + button.height / 2
        val labelAt = IntArray(2).also(label::getLocationInWindow)
        // Both ranges include their ends. The label must be shown and contain the centre, so the
        // touch below really lands on the word.
        assertTrue(label.isShown && x in labelAt[0]..labelAt[0] + label.width && y in labelAt[1]..labelAt[1] + label.height)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Touches go through the decor view rather than button.performClick, so a word that
            // swallowed touches would stop the click and the test would fail.
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))
        }
        // A View posts its click after ACTION_UP, so the looper must run before the click has any
        // effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun backShowsItsWordAndATouchOnTheWordStillCloses() {
        val web = start(WebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", "https://zh.wikipedia.org/wiki/唐朝"))
        tapThroughWord(web, web.findViewById(R.id.back), "返回")
        assertTrue(web.isFinishing)

        val main = launchMain()
        val history = main.findViewById<HistoryView>(R.id.history)
        // The dynasty is picked by invoking the listener with the 唐 entry directly, instead of
        // touching the drawn chart.
        history.clickListener!!.invoke(history.dynastyList.first { it.dynasty == "唐" })
        val dynasty = start(DynastyDetailActivity::class.java, nextStarted(main, DynastyDetailActivity::class.java))
        tapThroughWord(dynasty, dynasty.findViewById(R.id.back), "返回")
        assertTrue(dynasty.isFinishing)
    }
}
