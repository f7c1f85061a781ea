/*
 * Shows a fixed-size dialog with a text and a play button that reads the text aloud. Pressing the
 * button pauses if audio is playing. Otherwise it plays an audio file already at the save path for
 * the current name, or has KDXFVoicePlay synthesize the text into that path and plays it when
 * mTtsListener reports completion. During playback the player's progress moves a highlight through
 * the text, the button icon swaps and a background image spins. Dismissing stops UI updates and
 * calls onDestroy on the player.
 */
package com.pelritec.history.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.DefaultLifecycleObserver

import com.pelritec.history.R
import com.pelritec.history.audioplayer.AudioPlayer
import com.pelritec.history.speak.KDXFVoicePlay
import com.pelritec.history.speak.PathUtil
import com.pelritec.history.util.FileUtil
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

class DynastyDetailDialog(private val context: Context) : DefaultLifecycleObserver {
    private val dialog: Dialog = Dialog(context)
    private lateinit var tvDynasty: TextView
    private lateinit var player: ImageView
    private lateinit var playerBg: ImageView
    private var audioPlayer: AudioPlayer? = null
    /**
     * Cleared on dismiss and set again by showPopup; only the synthesis completion checks it, so a
     * completion arriving after dismiss does not start playback.
     */
    private var allowUiUpdate = true

    private val voicePlay = KDXFVoicePlay(context).apply {
        init()
    }
    /**
     * Set by showPopup; content is spoken and highlighted, and name chooses the audio file path.
     */
    private var content = ""
    private var name = ""

    init {
        dialog.setContentView(R.layout.dynasty_dialog_layout)
        tvDynasty = dialog.findViewById(R.id.dynastyDetailDialogTv)
        player = dialog.findViewById(R.id.player)
        playerBg = dialog.findViewById(R.id.playerBg)

        val popupWidth = context.resources.getDimensionPixelSize(R.dimen.popup_width)
        val popupHeight = context.resources.getDimensionPixelSize(R.dimen.popup_height)
        dialog.window?.setLayout(popupWidth, popupHeight)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener {
            allowUiUpdate = false
            audioPlayer?.onDestroy()
        }

        player.setOnClickListener {
            try {
                getVoice()
            } catch (e: Exception) {
                Toast.makeText(context, "分享出了问题，请稍后再试",Toast.LENGTH_SHORT).show()
            }
        }
    }


    fun showPopup(name: String, str: String) {
        // A second call while open is ignored, keeping the current text and playback.
        if (dialog.isShowing) {
            return
        }
        this.content = str
        this.name = name
        allowUiUpdate = true
        // Plain text here clears any highlight spans left from an earlier playback.
        tvDynasty.text = str
        dialog.show()
    }

    private fun getVoice() {
        val filePath = PathUtil.getSavePath(name, context)
        // An empty path means no audio is available for this name.
        if (filePath.isEmpty()) {
            Toast.makeText(context, "暂无相关音频",Toast.LENGTH_SHORT).show()
            return
        }
        // Created on the first press and reused afterwards; its listeners read content through the
        // dialog, so they follow later showPopup calls.
        if (audioPlayer == null) {
            audioPlayer = AudioPlayer()
            audioPlayer?.setOnCompletionListener {
                audioPlayer?.pause()
                updatePlayView(false)
            }
            audioPlayer?.setProgressUpdateListener { currentPosition, totalDuration ->
                updateHighlightedText(currentPosition, totalDuration)
            }
        }
        // The button toggles. If audio is playing it pauses. Otherwise it plays an existing file,
        // or synthesizes one and plays it once synthesis completes.
        if(audioPlayer != null){
            if(audioPlayer!!.isPlaying()){
                audioPlayer!!.pause()
                updatePlayView(false)
            }else if (FileUtil.isFileExists(filePath)) {
                play(audioPlayer!!, filePath)
            } else {
                // With empty content nothing is synthesized, and the press has no effect.
                if(content.isNotEmpty()){
                    voicePlay.localComposite(content, filePath, mTtsListener)
                    // Playback waits for the synthesis listener. Exceptions from starting playback
                    // are caught inside play().
                }
            }
        }
    }

    private fun updatePlayView(isPlay : Boolean){
        if (isPlay) {
            player.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.pause1))
            startRotationAnimation()
        } else {
            player.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.play1))
            stopRotationAnimation()
        }
    }


    private fun startRotationAnimation() {
        // rotationBy turns relative to the current angle, and the end action queues another 8 s
        // turn, so the image spins until stopRotationAnimation cancels it.
        playerBg.animate()
            .rotationBy(360f)
            .setDuration(8000)
            .setInterpolator(LinearInterpolator())
            .withEndAction { startRotationAnimation() }
            .start()
    }

    /**
     * Failures in loading or starting are logged and shown as a toast, and the icon stays on play.
     */
    private fun play(audioPlayer: AudioPlayer, filePath: String) {
        try {
            audioPlayer.initData(filePath)
            audioPlayer.play()
            updatePlayView(true)
        } catch (e: Exception) {
            Toast.makeText(context, "应用还未上线，语音播放暂不可用~",Toast.LENGTH_SHORT).show()
            Log.e("DynastyDetailDialog", "语音失败：" + e.message)
        }
    }


    private fun stopRotationAnimation() {
        // Cancelling skips the withEndAction callback, which ends the loop and leaves the image at
        // its current angle.
        playerBg.animate().cancel()
    }

    private var highlightedStart = 0
    // 按播放进度高亮当前位置起的 12 个字
    private fun updateHighlightedText(currentPosition: Int, totalDuration: Int) {
        // Example: with 100 characters, 30000 of 60000 ms gives start 50 and end 62; at 59000 ms
        // start is 98 and end is clamped to 100.
        val percent = currentPosition.toFloat() / totalDuration
        val start = (content.length * percent).toInt()
        // Skip rebuilding the span when the start has not moved since the last update.
        if (start == highlightedStart) return
        highlightedStart = start
        val highlightedEnd = (highlightedStart + 12).let {
            if (it >= content.length) content.length else it
        }

        val spannableString = SpannableString(content)
        val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.B_d98065))
        spannableString.setSpan(colorSpan, highlightedStart, highlightedEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        tvDynasty.text = spannableString
    }


    /**
     * Only onCompleted reacts: it starts playback of the written file unless the dialog was
     * dismissed meanwhile.
     */
    private val mTtsListener: SynthesizerListener = object : SynthesizerListener {
        override fun onSpeakBegin() {
        }

        override fun onSpeakPaused() {
        }

        override fun onSpeakResumed() {
        }

        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String) {
        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
        }

        // error is not inspected, so every completion goes to play(), whose catch reports a
        // failure; audioPlayer was already created by getVoice.
        override fun onCompleted(error: SpeechError?) {
            if (allowUiUpdate) {
                audioPlayer?.let { play(it, PathUtil.getSavePath(name, context)) }
            }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }
}
