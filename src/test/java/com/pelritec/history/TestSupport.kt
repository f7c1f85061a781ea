/*
 * Helpers that the screen tests share. waitUntil polls a condition while both the main looper and
 * background threads move on. launchMain and launchMainController build on waitUntil so that a
 * test starts only once the timeline holds every dynasty record. nextStarted and start are used as
 * a pair: the intent that nextStarted checks and returns is the one start builds the next screen
 * from. ApiAddress can swap ApiClient.baseUrl for one test and puts it back afterwards.
 */
package com.pelritec.history

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.pelritec.history.http.ApiClient
import com.pelritec.history.util.MMKVUtil
import com.pelritec.history.view.HistoryView
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the main looper, its clock moving on with real time, until condition holds, while the app's
 * background work goes on.
 */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // The condition is tested before any waiting, so one that already holds returns at once.
    // Otherwise each round runs 10 ms of looper time, whose tasks may carry results from
    // background threads, then sleeps 10 ms of real time so that those threads get to run.
    while (!condition()) {
        // Once the deadline passes, check throws IllegalStateException with this message, failing
        // the test.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** Dynasty records that the history API stand-in serves (stubs/api/history.tsv). */
const val DYNASTY_RECORDS = 23

/** Starts the app's main screen once App has imported person.json, and waits for the timeline. */
fun launchMainController(): ActivityController<MainActivity> {
    waitUntil { MMKVUtil.getBoolean("hasLoadAssent") }
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val history = controller.get().findViewById<HistoryView>(R.id.history)
    // The list is polled until it holds all DYNASTY_RECORDS dynasties, so every test starts from a
    // full timeline.
    waitUntil { history.dynastyList.size == DYNASTY_RECORDS }
    return controller
}

fun launchMain(): MainActivity = launchMainController().get()

/** The next activity that from started, checked to be of the given class. */
fun <T : Activity> nextStarted(from: Activity, type: Class<T>): Intent {
    // nextStartedActivity removes the intent it returns from the shadow's queue, so each call sees
    // the following start.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component?.className)
    return intent
}

/** Starts the activity that intent names, as Android would. */
fun <T : Activity> start(type: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(type, intent).setup().get()

/** Lets a test point ApiClient at a port where nothing listens; the stand-in's address comes back after it. */
class ApiAddress : ExternalResource() {
    // Read when the rule is built, before the test runs, so that after can restore the address
    // even when close was called.
    private val address = ApiClient.baseUrl

    fun close() {
        ApiClient.baseUrl = "http://127.0.0.1:9"
    }

    override fun after() {
        ApiClient.baseUrl = address
    }
}
