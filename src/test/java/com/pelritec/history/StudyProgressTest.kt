/*
 * Seeds five finished rulers and one attempts record, opens the study-progress screen by clicking
 * the main screen's progress view, and checks the overall bar, the answer counters, the dynasty
 * tiles, a tile's detail dialog and the share that dialog starts. The records are written before
 * the click so that the new screen reads them. The dialog comes only from clicking a tile, and the
 * share only from the dialog's icon, so these steps run in order. Values the screen loads later
 * are polled with waitUntil. The overall bar is an integer division, 225 / 18 = 12.
 */
package com.pelritec.history

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.history.data.Attempts
import com.pelritec.history.data.Dynasty
import com.pelritec.history.data.HistoryProgress
import com.pelritec.history.view.WaterProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import room.DataBaseManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StudyProgressTest {

    @Test
    fun showsTheProgressPerDynastyTheAnswerCountsAndSharesATile() {
        val main = launchMain()
        runBlocking {
            // Each record puts one ruler at 100. One finished ruler out of 汉's four gives the 汉
            // tile the value 25 checked below, while both listed rulers of 秦 and of 元 complete
            // those dynasties.
            listOf(HistoryProgress("汉", "刘邦", 100f), HistoryProgress("秦", "嬴政", 100f), HistoryProgress("秦", "胡亥", 100f),
                HistoryProgress("元", "忽必烈", 100f), HistoryProgress("元", "妥懽帖睦尔", 100f))
                .forEach { DataBaseManager.studyRepository.updateProgress(it) }
            // Two answers, one of them correct: these are the totals that the two counter texts
            // must show.
            DataBaseManager.attemptsRepository.insert(Attempts(totalAttempts = 2, correctAttempts = 1))
        }
        // The click must start StudyProgressActivity. nextStarted checks that class and returns
        // the intent, from which start builds the screen.
        main.findViewById<WaterProgress>(R.id.progress).performClick()
        val screen = start(StudyProgressActivity::class.java, nextStarted(main, StudyProgressActivity::class.java))

        // 汉 at 25, 秦 and 元 at 100, over the 18 dynasties that have rulers.
        waitUntil { screen.findViewById<ProgressBar>(R.id.learningProgressPb).progress == 225 / 18 }
        // The counters fill in after a background read, so they are polled instead of asserted at
        // once.
        waitUntil { screen.findViewById<TextView>(R.id.correctTv).text == "累计答对:1次" }
        assertEquals("累计答题:2次", screen.findViewById<TextView>(R.id.attemptsTv).text)
        val grid = screen.findViewById<RecyclerView>(R.id.gridView)
        val tiles = (grid.adapter as StudyProgressAdapter).progress
        // One tile for each of the 18 dynasties with rulers, whatever their progress.
        assertEquals(18, tiles.size)
        assertEquals(ProgressItem("汉", 25, R.drawable.han), tiles.first { it.name == "汉" })
        // getChildAt counts only laid-out children, so the test waits until the grid has laid out
        // at least as far as 汉's position before it reads tiles by position.
        waitUntil { grid.childCount > tiles.indexOfFirst { it.name == "汉" } }
        val han = grid.getChildAt(tiles.indexOfFirst { it.name == "汉" })
        val qin = grid.getChildAt(tiles.indexOfFirst { it.name == "秦" })
        // A tile at 25 has its background filtered to saturation 0.25, so the matrix read back
        // must equal setSaturation(0.25f) with zero tolerance.
        val saturation = ColorMatrix()
        (han.background.colorFilter as ColorMatrixColorFilter).getColorMatrix(saturation)
        assertArrayEquals(ColorMatrix().apply { setSaturation(0.25f) }.array, saturation.array, 0f)
        assertFalse(qin.isEnabled)
        // 春秋 has no picture of its own and shows 元's: greying 春秋 leaves the finished 元 in full colour.
        val adapter = grid.adapter as StudyProgressAdapter
        // Each call creates a new holder and binds it to the named tile's position, so a tile's
        // look can be checked whether or not the grid has laid it out. Calling it for 春秋 first
        // applies 春秋's filter before 元 is bound.
        val bound = { name: String -> adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, tiles.indexOfFirst { t -> t.name == name }) }.binding.item }
        bound("春秋")
        assertNull(bound("元").background.colorFilter)

        // Clicking 汉 opens its detail dialog, found as the latest dialog shown. Its text must
        // match the entry that Dynasty.dynastyDetail holds for 汉.
        han.performClick()
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(Dynasty.dynastyDetail!!["汉"], popup.findViewById<TextView>(R.id.dynastyDetailDialogTv).text)
        // The ruler names arrive later, from a background read, joined with 、 in the order shown.
        waitUntil { popup.findViewById<TextView>(R.id.monarchTv).text == "刘彻、刘邦、刘协、刘秀" }

        popup.findViewById<ImageView>(R.id.shareIcon).performClick()
        // The share goes through a chooser: the started intent carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared image must exist, non-empty, under share_images in the app's external
        // Pictures directory. The shared URI names the same relative path under the app's file
        // provider authority.
        val image = File(screen.getExternalFilesDir("Pictures"), "share_images/shared_image.png")
        assertTrue(image.length() > 0)
        assertEquals(Uri.parse("content://com.pelritec.history.fileprovider/share_images/shared_image.png"),
            share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
