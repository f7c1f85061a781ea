package com.pelritec.history

import android.os.Looper
import android.view.View
import com.pelritec.history.http.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import room.DataBaseManager

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private val apiAddress = ApiClient.baseUrl

    @After
    fun restoreApi() {
        ApiClient.baseUrl = apiAddress
    }

    @Test
    fun mainScreenStartsAndReportsAnUnreachableApi() {
        ApiClient.baseUrl = "http://127.0.0.1:9"
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val loading = controller.get().findViewById<View>(R.id.loading)
        assertEquals(View.VISIBLE, loading.visibility)
        controller.start().resume().visible()

        waitUntil { ShadowToast.getTextOfLatestToast() == "数据获取失败，请退出重试" }
        assertEquals(View.GONE, loading.visibility)
        // The database opened: the progress table answers (empty after the failed fetch).
        assertEquals(0, runBlocking { DataBaseManager.studyRepository.getAllProgress() })
    }
}

/** Runs the main looper until condition holds, while the app's background work goes on. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
