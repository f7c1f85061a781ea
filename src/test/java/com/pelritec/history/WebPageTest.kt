/*
 * Opens WebViewActivity with a page in its url extra. It checks that the page loads, that a link
 * followed inside the page loads in the same web view, and that back steps through the web view's
 * history before it closes the screen.
 */
package com.pelritec.history

import android.content.Intent
import android.webkit.WebView
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun loadsThePageFollowsLinksInsideAndBackWalksHistoryThenCloses() {
        val page = "https://zh.wikipedia.org/wiki/汉高祖"
        val link = "https://zh.wikipedia.org/wiki/汉武帝"
        val screen = start(WebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", page))
        val web = screen.findViewById<WebView>(R.id.webView)
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        // Returning true keeps the link in this web view, which loads it itself.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        // The host's web view keeps no history of its own: it is told the two pages.
        shadowOf(web).pushEntryToHistory(page)
        shadowOf(web).pushEntryToHistory(link)

        val back = screen.findViewById<ImageView>(R.id.back)
        back.performClick()
        // With two history entries, the first back goes back once in the web view instead of
        // finishing.
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(screen.isFinishing)
        back.performClick()
        assertTrue(screen.isFinishing)
    }
}
