/*
 * Opens person detail screens from the main screen's chart listener and reads the biography
 * paragraphs once loading ends. For 刘邦 it checks the header fields and that the link loads the
 * matching page. It then closes the api rule and reopens the same intent, expecting identical
 * paragraphs and no toast. For 姜小白 only one local biography pair appears.
 */
package com.pelritec.history

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.pelritec.history.view.HistoryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PersonTest {
    @get:Rule
    val api = ApiAddress()

    private fun openPerson(main: MainActivity, name: String): Intent {
        val history = main.findViewById<HistoryView>(R.id.history)
        // Dynasties with null monarchs add nothing to the search; first throws when no ruler has
        // that name.
        history.clickListener!!.invoke(history.dynastyList.flatMap { it.monarchs.orEmpty() }.first { it.monarchName == name })
        return nextStarted(main, PersonDetailActivity::class.java)
    }

    /**
     * Collects the text of every biography child once loading is hidden, skipping empty ones; a
     * child that is not a TextView fails the cast.
     */
    private fun shown(screen: PersonDetailActivity): List<String> {
        waitUntil { screen.findViewById<View>(R.id.loading).visibility == View.GONE }
        return screen.findViewById<LinearLayout>(R.id.briefBiographyLL).children
            .map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }.toList()
    }

    @Test
    fun detailComesFromTheApiOnceThenFromRoomAndTheLinkOpensThePage() {
        val main = launchMain()
        val intent = openPerson(main, "刘邦")
        val screen = start(PersonDetailActivity::class.java, intent)
        // The lines alternate: a heading, then its paragraph.
        val expected = listOf(
            "小传", "西汉开国皇帝，秦末起兵反秦，楚汉之争中击败项羽。",
            "附录小传1", "汉高祖定都长安，休养生息，分封同姓诸侯王，奠定汉朝四百年基业。"
        )
        assertEquals(expected, shown(screen))
        assertEquals("刘邦", screen.findViewById<TextView>(R.id.monarchTv).text)
        // Negative years are BC, written start~end.
        assertEquals("-256~-195", screen.findViewById<TextView>(R.id.timeTv).text)
        assertEquals("朝代:  西汉 |  籍贯： 沛郡丰邑", screen.findViewById<TextView>(R.id.detailTv).text)
        // No progress has been stored for 刘邦 yet, so the standard shows as not reached.
        assertEquals("未达标", screen.findViewById<TextView>(R.id.upToStandardTv).text)

        val link = screen.findViewById<TextView>(R.id.monarchH5Tv)
        assertEquals(View.VISIBLE, link.visibility)
        link.performClick()
        val web = start(WebViewActivity::class.java, nextStarted(screen, WebViewActivity::class.java))
        // The shadow WebView records the last URL it was asked to load.
        assertEquals("https://zh.wikipedia.org/wiki/汉高祖", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        screen.finish()

        // After the api is closed, the same paragraphs and the absence of any toast show the
        // second load was served without it.
        api.close()
        assertEquals(expected, shown(start(PersonDetailActivity::class.java, intent)))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aRulerTheApiDoesNotKnowGetsTheLocalBiography() {
        val screen = start(PersonDetailActivity::class.java, openPerson(launchMain(), "姜小白"))
        // Only one heading and paragraph pair appears here.
        assertEquals(listOf("小传", "齐桓公任用管仲改革，以“尊王攘夷”号召诸侯，九合诸侯，为春秋五霸之首。"), shown(screen))
        assertEquals("-685~-643", screen.findViewById<TextView>(R.id.timeTv).text)
    }
}
