/*
 * Checks reading aloud on the person and dynasty intro screens. A play tap makes synthesis write a
 * WAV file. Its duration is registered with the shadow media player, and the test then checks the
 * pause icon, growing progress and the highlight span. For 刘邦, it pauses, reopens the screen to
 * continue from the stored progress, and plays to 100. It then checks stored progress, the finish
 * flag and, after main resumes, the total in HistoryViewModel.
 */
package com.pelritec.history

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pelritec.history.speak.PathUtil
import com.pelritec.history.view.HistoryView
import com.pelritec.history.vm.HistoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import room.DataBaseManager
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReadAloudTest {

    // The player's spinning background animates while playing; frames come only as the clock moves,
    // so that playback keeps to the clock instead of the host running frames ahead.
    @Before
    fun framesFollowTheClock() {
        ShadowChoreographer.setPaused(true)
    }

    /** Tells the host's media player how long the file that synthesis wrote plays (16-bit mono, 8 kHz WAV). */
    private fun registerAudio(path: String) {
        val file = File(path)
        // A WAV header is 44 bytes, so anything longer holds sound data.
        assertTrue("synthesis wrote $path", file.length() > 44)
        // 8000 samples a second at 2 bytes is 16 bytes per millisecond. A 160,044-byte file
        // therefore gives (160,044 − 44) / 16 = 10,000 ms. The second MediaInfo argument is a
        // preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(((file.length() - 44) / 16).toInt(), 0))
    }

    /**
     * Returns the set-up controller, not just the activity, so tests can pause, stop and destroy
     * the screen.
     */
    private fun openPerson(main: MainActivity, name: String) = Robolectric.buildActivity(
        PersonDetailActivity::class.java,
        main.findViewById<HistoryView>(R.id.history).let { history ->
            history.clickListener!!.invoke(history.dynastyList.flatMap { it.monarchs.orEmpty() }.first { it.monarchName == name })
            nextStarted(main, PersonDetailActivity::class.java)
        }
    ).setup()

    @Test
    fun playingSynthesizesPlaysAndMarksThePersonLearned() {
        val mainController = launchMainController()
        val main = mainController.get()
        // Main is paused while the person screen runs; resuming it later makes it refresh the
        // total.
        mainController.pause()
        var controller = openPerson(main, "刘邦")
        var screen = controller.get()
        waitUntil { screen.findViewById<View>(R.id.loading).visibility == View.GONE }
        val bar = screen.findViewById<ProgressBar>(R.id.learningProgressPb)
        val player = screen.findViewById<ImageView>(R.id.player)

        player.performClick()
        // Registration happens before the main looper runs again, so the info is in place when the
        // playback work queued by the tap runs.
        registerAudio(PathUtil.getSavePath("刘邦", screen))
        // Playing starts as soon as synthesis reports the file written, with no fixed wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The pause icon shows that playback is running.
        assertEquals(R.drawable.pause1, shadowOf(player.drawable).createdFromResId)
        waitUntil { bar.progress >= 25 }
        // The third paragraph view must carry a ForegroundColorSpan marking the text being read.
        val highlighted = screen.findViewById<android.widget.LinearLayout>(R.id.briefBiographyLL).getChildAt(2) as TextView
        assertTrue((highlighted.text as Spanned).getSpans(0, highlighted.text.length, ForegroundColorSpan::class.java).isNotEmpty())
        // Pause, leave, come back: playing goes on from the stored progress.
        player.performClick()
        // The progress at the moment of pause is what the reopened screen must restore.
        val paused = bar.progress
        controller.pause().stop().destroy()
        controller = openPerson(main, "刘邦")
        screen = controller.get()
        waitUntil { screen.findViewById<ProgressBar>(R.id.learningProgressPb).progress == paused }
        screen.findViewById<ImageView>(R.id.player).performClick()
        // The file is registered again after the second tap, using its length at that point.
        registerAudio(PathUtil.getSavePath("刘邦", screen))
        val standard = screen.findViewById<TextView>(R.id.upToStandardTv)
        waitUntil { standard.text == "已达标" }
        waitUntil { screen.findViewById<ProgressBar>(R.id.learningProgressPb).progress == 100 }
        controller.pause().stop().destroy()

        // Progress stored as 100 and voiceInfo.finish set both show the ruler was saved as
        // learned.
        assertEquals(100f, runBlocking { DataBaseManager.studyRepository.getMonarchProgress("刘邦") }!!.progress)
        val stored = runBlocking { DataBaseManager.personDetailRepository.getHistoryDetailInfoByName("刘邦") }!!
        assertEquals(true, stored.voiceInfo!!.finish)
        // Back on the main screen the total shows it: 汉's four rulers average 25, over 18 dynasties.
        mainController.resume()
        // ViewModelProvider on main returns the activity's own HistoryViewModel, so totalProgress
        // is the value the screen shows.
        val total = ViewModelProvider(main)[HistoryViewModel::class.java].totalProgress
        waitUntil { total.value == 1f }
    }

    @Test
    fun theDynastyIntroIsReadAloud() {
        val main = launchMain()
        val history = main.findViewById<HistoryView>(R.id.history)
        history.clickListener!!.invoke(history.dynastyList.first { it.dynasty == "唐" })
        val screen = start(DynastyDetailActivity::class.java, nextStarted(main, DynastyDetailActivity::class.java))
        screen.findViewById<TextView>(R.id.introductionTitleTv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<ImageView>(R.id.player).performClick()
        // The intro's audio file is saved under the dynasty's name rather than a ruler's.
        registerAudio(PathUtil.getSavePath("唐", screen))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(R.drawable.pause1, shadowOf(dialog.findViewById<ImageView>(R.id.player).drawable).createdFromResId)
        val text = dialog.findViewById<TextView>(R.id.dynastyDetailDialogTv)
        // The text may not be Spanned until reading begins, hence the safe cast in the poll.
        waitUntil { (text.text as? Spanned)?.getSpans(0, text.text.length, ForegroundColorSpan::class.java)?.isNotEmpty() == true }
    }
}
