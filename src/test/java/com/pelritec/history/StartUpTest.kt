/*
 * Starts the main screen with the api rule closed and the in-memory intros cleared. It checks the
 * loading view, the failure toast, and that the database answers. It waits for the MMKV flag, then
 * checks the imported person.json rows and the dynasty.json text.
 */
package com.pelritec.history

import android.view.View
import com.pelritec.history.data.Dynasty
import com.pelritec.history.util.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import room.DataBaseManager

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @get:Rule
    val api = ApiAddress()

    @Test
    fun mainScreenStartsAndReportsAnUnreachableApi() {
        api.close()
        // Clearing the intros lets the test see the asset import fill them again.
        Dynasty.dynastyDetail = null
        // Only create runs here, so loading can be checked before start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val loading = controller.get().findViewById<View>(R.id.loading)
        assertEquals(View.VISIBLE, loading.visibility)
        controller.start().resume().visible()

        waitUntil { ShadowToast.getTextOfLatestToast() == "数据获取失败，请退出重试" }
        // Loading is hidden once the failure is reported.
        assertEquals(View.GONE, loading.visibility)
        // The database opened: the progress table answers (empty after the failed fetch).
        assertEquals(0, runBlocking { DataBaseManager.studyRepository.getAllProgress() })

        // The assets are imported: person.json into the local biography table, dynasty.json into memory.
        waitUntil { MMKVUtil.getBoolean("hasLoadAssent") }
        val people = runBlocking { DataBaseManager.personDetailHCWRepository.getAllHistoryDetailInfo() }
        // The local table holds 48 people once person.json is imported.
        assertEquals(48, people.size)
        assertEquals("周", people.first { it.fname == "周武王" }.dynasty)
        assertTrue(Dynasty.dynastyDetail!!["唐"]!!.startsWith("李渊建立"))
    }
}
