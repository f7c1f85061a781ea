/*
 * Shows one historical figure's details and plays narrated audio for it, highlighting text as
 * playback moves. onCreate puts the HistoryDetailInfo extra into the view model and requests the
 * details, and observeData fills the views and restores saved progress once detailInfo arrives. A
 * tap on the player goes through getVoice. It creates one AudioPlayer on first use, then plays a
 * cached file, or synthesizes speech into that path through voicePlay so that mTtsListener can
 * start playback. Player callbacks drive the progress bar, viewModel.currentProgress and the
 * highlight, and onPause saves voice info when the view model asks for it.
 */
package com.pelritec.history

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import com.pelritec.history.audioplayer.AudioPlayer
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.databinding.ActivityPersonDetailBinding
import com.pelritec.history.speak.KDXFVoicePlay
import com.pelritec.history.speak.PathUtil
import com.pelritec.history.util.FileUtil
import com.pelritec.history.vm.PersonDetailModel
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

class PersonDetailActivity : BaseActivity<ActivityPersonDetailBinding, PersonDetailModel>() ,
    View.OnClickListener{
    val tag = "PersonDetailActivity"
    override val viewModel: PersonDetailModel by viewModels()
    /**
     * Only the first play() call may seek to saved progress; every later call uses play() without
     * seeking.
     */
    var firstSpeak = true
    private var audioPlayer : AudioPlayer? = null
    lateinit var voicePlay :KDXFVoicePlay
    // 高亮文本的起始位置
    private var highlightedStart = 0
    /**
     * Holds the body TextView of the first biography entry. It stays null until data arrives, or
     * if that first entry is empty, and while it is null updateHighlightedText does nothing.
     */
    var voiceTv : TextView? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dynastyInfo = intent.getSerializableExtra("history_detail_info") as? HistoryDetailInfo
        dynastyInfo?.let {
            viewModel.dynastyInfo = it
        }

        voicePlay = KDXFVoicePlay(this)
        // 添加观察者，自动管理生命周期
        lifecycle.addObserver(voicePlay)
        binding.monarchH5Tv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.back.setOnClickListener {
            finish()
        }
        viewModel.dynastyInfo?.let {
            viewModel.getPersonDetailData(it.monarchName)
        }
        binding.monarchH5Tv.setOnClickListener(this)
        binding.player.setOnClickListener(this)
    }

    private fun startRotationAnimation() {
        // rotationBy is relative, so a stopped disc resumes from its current angle. The end action
        // restarts the 8-second turn for a continuous spin, and cancel() in stopRotationAnimation
        // ends the loop because a cancelled animation does not run its end action.
        binding.playerBg.animate().rotationBy(360f).setDuration(8000)
            .setInterpolator(LinearInterpolator())
            .withEndAction { startRotationAnimation() }.start()
    }

    private fun stopRotationAnimation() {
        binding.playerBg.animate().cancel()
    }

    override fun layoutId() = R.layout.activity_person_detail

    override fun onClick(view : View) {
            when(view.id) {
                R.id.monarchH5Tv -> {
                    // Does nothing until details have loaded; the link itself is hidden when uri
                    // is empty (see observeData).
                    val detailInfo = viewModel.detailInfo.value
                    detailInfo?.let {
                        val intent = Intent().apply {
                            setClass(this@PersonDetailActivity,WebViewActivity::class.java)
                            putExtra("url",it.uri)
                        }
                        startActivity(intent)
                    }
                }
                R.id.player -> {
                    getVoice()
                }
            }
    }

    private fun updatePlayView(isPlay : Boolean) {
        if (isPlay) {
            binding.player.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.pause1))
            startRotationAnimation()
        }else {
            binding.player.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.play1))
            stopRotationAnimation()
        }
    }


    private fun getVoice() {
        // The path is empty when there is no monarch name or when PathUtil returns an empty
        // string; either case stops here with a toast.
        val savePath = viewModel.dynastyInfo?.monarchName?.let { PathUtil.getSavePath(it,this) } ?:""
        if (savePath.isEmpty()){
            Toast.makeText(this,"暂无相关音频", Toast.LENGTH_SHORT).show()
            return
        }
        // The player and its listeners are set up once and then reused on every tap. Registering
        // it as a lifecycle observer ties it to this activity.
        if (audioPlayer == null) {
            audioPlayer = AudioPlayer().apply {
                lifecycle.addObserver(this)
            }
            // When playback finishes, the button and disc reset, the view model records
            // completion, and the label switches to reached.
            audioPlayer?.setOnCompletionListener {
                audioPlayer?.pause()
                updatePlayView(false)
                viewModel.updateCompleted()
                updateStandardView(true)
            }

            audioPlayer?.setProgressUpdateListener { currentDuration, totalDuration ->
                // 计算进度百分比
                val progress = ((currentDuration.toFloat() / totalDuration.toFloat()) * 100).toInt()
                binding.learningProgressPb.progress = progress
                viewModel.currentProgress = progress

                // 更新高亮文本
                updateHighlightedText(currentDuration,totalDuration)
            }
        }

        audioPlayer?.let { player ->
            if (player.isPlaying()) {
                player.pause()
                updatePlayView(false)

            } else {
                if (FileUtil.isFileExists(savePath)) {
                    play(player,savePath)
                }else{
                    // If the file is missing and there is no text to synthesize, the tap has no
                    // visible effect.
                    if (viewModel.voiceString.isNotEmpty()) {
                        voicePlay.localComposite(viewModel.voiceString,savePath,mTtsListener)
                        // When the audio file is missing, speech is synthesized into savePath, and
                        // mTtsListener.onCompleted starts playback once the file is written; a
                        // failure there is caught in play() and shown as a toast.
                    }
                }

            }
        }

    }

    /**
     * initData reloads the file on every call, then the player either seeks to a saved percentage
     * or plays. If any step throws, updatePlayView(true) is skipped, so the UI stays in the paused
     * state.
     */
    private fun play(player :AudioPlayer,savePath: String) {
        try {
            player.initData(savePath)
            if (firstSpeak){
                firstSpeak = false
                // Example: saved progress 40 calls seekStart(40), while 0 or 100 calls play().
                // Because firstSpeak is cleared before this runs, a failed seek is not tried
                // again.
                if (viewModel.currentProgress > 0 && viewModel.currentProgress != 100) {
                    player.seekStart(viewModel.currentProgress)
                }else{
                    player.play()
                }
            }else{
                player.play()
            }
            updatePlayView(true)
        }catch (e:Exception) {
            Toast.makeText(this,"应用还未上线，语音播放暂不可用~",
                Toast.LENGTH_SHORT).show()
            Log.e(tag,"语音失败：${e.message}")
        }
    }


    private fun updateStandardView(standard :Boolean){
        if(standard) {
            binding.upToStandardTv.text = "已达标"
            binding.upToStandardTv.setTextColor(resources.getColor(R.color.green_00a273))
        }else {
            binding.upToStandardTv.text = "未达标"
            binding.upToStandardTv.setTextColor(resources.getColor(R.color.W_A8A2A7))
        }
    }

    override fun onPause() {
        // Saves before super.onPause() so the view model still holds the current progress and
        // completion state.
        if (viewModel.needUpdateVoiceInfo()){
            viewModel.updateDetailInfo()
        }
        super.onPause()
    }

    override fun observeData() {
        // The loading view stays visible until non-null details or an error arrive.
        binding.loading.visibility = View.VISIBLE
        viewModel.detailInfo.observe(this){
            it?.let {
                Log.d("yang","observe")
                binding.monarchTv.text = it.fname
                // The line is hidden only when both dates are missing; if only one exists it shows
                // as "start~" or "~end".
                binding.timeTv.visibility = if (it.start.isNullOrEmpty() && it.end.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                binding.timeTv.text = "${it.start ?: ""}~${it.end ?: ""}"
                binding.detailTv.text = "朝代:  ${viewModel.dynastyInfo?.dynasty} |  籍贯： ${if (it.place.isNullOrEmpty()) "-" else it.place}"
                // Restored progress also goes into currentProgress, so the first play seeks there.
                val progress = it.voiceInfo?.progress ?: 0
                binding.learningProgressPb.progress = progress
                viewModel.currentProgress = progress
                binding.monarchH5Tv.visibility = if (it.uri.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateStandardView(it.voiceInfo?.finish ?: false)
                // num is 1-based and still advances past empty entries, so the appendix numbers
                // can skip.
                var num = 1
                for (detail in it.briefBiographys) {
                    addBriefBiographyView(num,detail)
                    num ++
                }
                binding.loading.visibility = View.GONE
            }
        }
        viewModel.errorLiveData.observe(this){
            binding.loading.visibility = View.GONE
            Toast.makeText(this,"数据获取失败，请退出页面重试",
                Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Adds four views per entry: a title, a 30-pixel spacer, the body text and a 60-pixel spacer.
     * Entry 1 is titled 小传, and entry 2 becomes 附录小传1.
     */
    private fun addBriefBiographyView(num :Int,detail :String) {
        if (detail.isEmpty()) return
        var textView = TextView(this).apply {
            textSize = 18f
            setTextColor(Color.BLACK)
            if (num == 1) {
                text = "小传"
            }else {
                text = "附录小传${num -1}"
            }
        }
        binding.briefBiographyLL.addView(textView)
        textView = TextView(this).apply {
            height = 30
        }
        binding.briefBiographyLL.addView(textView)

        textView = TextView(this).apply {
            textSize = 16f
            setTextColor(Color.BLACK)
            text = detail

        }
        if (num == 1) {
            voiceTv = textView
        }
        binding.briefBiographyLL.addView(textView)

        textView = TextView(this).apply {
            height = 60
        }
        binding.briefBiographyLL.addView(textView)
    }

    /**
     * Only onCompleted affects playback; the other callbacks only log or do nothing.
     */
    private val mTtsListener: SynthesizerListener = object : SynthesizerListener {
        override fun onSpeakBegin() {
            Log.d(tag,"开始播放 延时：${System.currentTimeMillis()}")
        }

        override fun onSpeakPaused() {}
        override fun onSpeakResumed() {}
        override fun onBufferProgress(
            percent: Int,
            beginPos: Int,
            endPos: Int,
            info: String
        ) {
            Log.d("yang","percent:$percent ")

        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}
        // The SDK passes a null error when synthesis succeeds.
        override fun onCompleted(error: SpeechError?) {
            Log.d("yang","onCompleted ")
            // The path is worked out again from the monarch name, the same way getVoice does it.
            // error is not checked, so a failed synthesis reaches play() and ends there.
            val savePath = viewModel.dynastyInfo?.monarchName?.let { PathUtil.getSavePath(it, this@PersonDetailActivity) } ?: return
            // audioPlayer is already set, because getVoice creates it before starting synthesis.
            audioPlayer?.let { play(it, savePath) }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle) {
            if (20001 == eventType) {
                val sid = obj.getString("audio_url")
                Log.d(tag, "session id =$sid")
            }
        }
    }



    // 更新高亮文本
    private fun updateHighlightedText(currentPosition: Int,totalDuration :Int) {
        // Example: with 240 characters at 30000 of 120000 ms, start = 60 and the span covers
        // 60–72. At 235 the end is clamped to 240, and at the very end start equals the length,
        // giving an empty span.
        voiceTv?.let { tv ->
            val fullText: String = viewModel.voiceString // 获取完整文本
            // 根据当前播放时间比例，计算需要高亮的文本区域
            val positionRatio = currentPosition.toFloat() / totalDuration
            val start = (fullText.length * positionRatio).toInt()
            // The span is rebuilt only when the start index changes. Since highlightedStart begins
            // at 0, nothing is highlighted until the start moves past 0.
            if (start != highlightedStart) {
                // 更新高亮开始位置
                highlightedStart = start
                // 高亮的文本长度固定为 12 个字
                val highlightEnd = (highlightedStart + 12).takeIf { it < fullText.length } ?: fullText.length
                // 创建 SpannableString 来设置文本样式
                val spannableString = SpannableString(fullText)

                // 设置高亮文本颜色
                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.B_d98065))
                // Replaces voiceTv's whole text with voiceString each time, styling only the
                // current window.
                spannableString.setSpan(
                    colorSpan,
                    highlightedStart,
                    highlightEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // 更新 TextView 的文本
                tv.text = spannableString
            }

        }
    }

}
