/*
 * Wraps a single MediaPlayer that loads one audio path, plays, pauses, seeks by percentage and
 * releases itself when its lifecycle owner is destroyed. Once the player reports it is prepared, a
 * main-thread runnable starts reporting the current and total position to the progress listener
 * every second. Completion is passed on to whatever listener was last set. initData must succeed
 * before play or seek will work. onDestroy ends both the player and the repeating progress
 * updates.
 */
package com.pelritec.history.audioplayer

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.IOException

/**
 * Can be added as a lifecycle observer so that the owner's destruction releases the player.
 */
class AudioPlayer : DefaultLifecycleObserver {

    internal val mediaPlayer = MediaPlayer()
    /**
     * Set only after setDataSource and prepare both succeed, so a failed load can be retried.
     */
    private var hasInit: Boolean = false
    private var progressUpdateListener: ((Int, Int) -> Unit)? = null
    private var completionListener: MediaPlayer.OnCompletionListener? = null

    init {
        mediaPlayer.apply {
            setOnPreparedListener {
                // Read once at prepare time, so every progress report carries this same total.
                val totalDuration = mediaPlayer.duration
                // Reports the playback position once per second
                val updateProgressRunnable = object : Runnable {
                    override fun run() {
                        val currentDuration = mediaPlayer.currentPosition
                        updateProgressView(currentDuration, totalDuration)
                        // Reschedules itself with no end condition; only
                        // removeCallbacksAndMessages in onDestroy stops the loop.
                        handler.postDelayed(this, 1000L)
                    }
                }
                handler.postDelayed(updateProgressRunnable, 0L)
            }
            setOnCompletionListener {
                completionListener?.onCompletion(it)
            }
        }
    }

    /**
     * Declared after init, but the prepared lambda reads it only when the prepared callback fires,
     * which is after construction has finished.
     */
    internal val handler = Handler(Looper.getMainLooper())

    internal fun updateProgressView(currentDuration: Int, totalDuration: Int) {
        progressUpdateListener?.invoke(currentDuration, totalDuration)
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        this.completionListener = listener
    }

    fun setProgressUpdateListener(listener: (Int, Int) -> Unit) {
        this.progressUpdateListener = listener
    }

    private val onPreparedListener = MediaPlayer.OnPreparedListener {
        mediaPlayer.start()
    }

    private val onErrorListener = MediaPlayer.OnErrorListener { mp, what, extra -> false }

    private val onBufferingUpdateListener =
        MediaPlayer.OnBufferingUpdateListener { mp, percent -> }

    @Throws(IOException::class)
    fun initData(audioPath: String) {
        // Later calls return silently, so only the first path ever loads.
        if (hasInit) {
            return
        }
        with(mediaPlayer) {
            setDataSource(audioPath)
            prepare()
        }
        hasInit = true
    }

    fun play() {
        mediaPlayer.start()
    }

    fun pause() {
        mediaPlayer.pause()
    }

    fun stop() {
        mediaPlayer.stop()
    }

    fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    fun getCurrentPosition(): Int {
        return mediaPlayer.currentPosition
    }

    fun seekStart(progress: Int) {
        val totalDuration = mediaPlayer.duration
        // The progress argument is a percentage; for example, 25 with a duration of 200000 ms
        // seeks to 50000 ms, and toFloat avoids integer division truncating to zero.
        val startTimeInMillis = ((progress.toFloat() / 100) * totalDuration).toInt()
        mediaPlayer.seekTo(startTimeInMillis)
        mediaPlayer.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
        super.onDestroy(owner)
    }

    /**
     * Releases the player, after which no MediaPlayer call on it is valid, then drops the pending
     * progress runnable.
     */
    fun onDestroy() {
        // 释放资源
        if (mediaPlayer.isPlaying) {
            pause()
        }
        mediaPlayer.release()
        handler.removeCallbacksAndMessages(null)
    }
}
