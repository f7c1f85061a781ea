/*
 * Checks the daily quiz on the main screen. With no ruler at 100 progress, a tap only raises a
 * toast. Once a ruler is learned, the dialog asks for his dynasty with four distinct options,
 * exactly one of them right. The first pick is final. The right option turns green, a wrong one
 * turns red, and attempt counts rise by one per question. A tap on the question opens that ruler's
 * person screen.
 */
package com.pelritec.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.data.HistoryProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import room.DataBaseManager

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    /**
     * Waits until all four option rows are laid out, then reads them in order; the cast assumes
     * each row is a TextView.
     */
    private fun options(): List<TextView> {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.answers)
        waitUntil { list.childCount == 4 }
        return (0 until 4).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun asksAboutALearnedRulerAndRecordsTheAnswerOnce() {
        val main = launchMain()
        val status = main.findViewById<TextView>(R.id.random_question_status)
        waitUntil { status.visibility == View.VISIBLE }
        assertEquals("未答题", status.text)
        status.performClick()
        // No ruler is at 100 yet, so the tap gives a toast instead of a question.
        waitUntil { ShadowToast.getTextOfLatestToast() == "暂无已学完" }

        // Setting 刘邦 to 100 makes him the only ruler the quiz can ask about.
        runBlocking { DataBaseManager.studyRepository.updateProgress(HistoryProgress("汉", "刘邦", 100f)) }
        status.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val question = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.question)
        assertEquals("刘邦 是哪个朝代的君王？", question.text.toString())
        // Each option reads "label : dynasty"; substringAfter keeps the dynasty part, or the whole
        // text if the separator is missing.
        val dynasties = options().map { it.text.toString().substringAfter(" : ") }
        assertEquals(4, dynasties.distinct().size)
        // Four distinct dynasties with exactly one 汉 means one right answer and three distractors.
        assertEquals(1, dynasties.count { it == "汉" })

        val right = options().first { it.text.endsWith(" : 汉") }
        right.performClick()
        // A second tap on another option changes nothing: the first answer stands.
        options().first { it != right }.performClick()
        waitUntil { status.text == "已答题" }
        // The first, correct pick is green even though another option was tapped afterwards.
        assertEquals(main.getColor(R.color.green_00a273), right.currentTextColor)
        val attempts = runBlocking { DataBaseManager.attemptsRepository.queryAttempts() }
        assertEquals(1, attempts.totalAttempts)
        assertEquals(1, attempts.correctAttempts)
        // totalAttempts 1 and correctAttempts 1 confirm that the second tap was not counted. The
        // ruler's own attemptsTimes also rises by one.
        assertEquals(1, runBlocking { DataBaseManager.studyRepository.getMonarchProgress("刘邦") }!!.attemptsTimes)

        question.performClick()
        // peekNextStartedActivity only looks, so nextStarted can still take the intent.
        waitUntil { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null }
        val person = nextStarted(main, PersonDetailActivity::class.java)
        assertEquals("刘邦", (person.getSerializableExtra("history_detail_info") as HistoryDetailInfo).monarchName)
    }

    @Test
    fun aWrongPickTurnsRedShowsTheRightOneAndCountsNoCorrectAnswer() {
        val main = launchMain()
        runBlocking { DataBaseManager.studyRepository.updateProgress(HistoryProgress("唐", "李世民", 100f)) }
        val status = main.findViewById<TextView>(R.id.random_question_status)
        waitUntil { status.visibility == View.VISIBLE }
        status.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        options().first { !it.text.endsWith(" : 唐") }.performClick()
        waitUntil { status.text == "已答题" }
        // The four dynasties are distinct, so keying by dynasty loses no option.
        val colours = options().associate { it.text.toString().substringAfter(" : ") to it.currentTextColor }
        assertEquals(main.getColor(R.color.green_00a273), colours["唐"])
        // Exactly one red, the wrong pick, while 唐 is green.
        assertEquals(1, colours.values.count { it == android.graphics.Color.RED })
        val attempts = runBlocking { DataBaseManager.attemptsRepository.queryAttempts() }
        assertEquals(1, attempts.totalAttempts)
        // A wrong first pick still counts one attempt but no correct one.
        assertEquals(0, attempts.correctAttempts)
    }
}
