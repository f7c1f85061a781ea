/*
 * Wraps a speech synthesizer as a lifecycle observer: onCreate builds it through init, and
 * onDestroy stops and releases it. Every call goes through the nullable mTts, so calls made before
 * init or after destroy do nothing on the engine. localComposite rebuilds the engine parameters
 * through setParam and getResourcePath, then asks the engine to write speech for a text to a file
 * and reports progress to the caller's listener. play and pause resume and pause speaking, and
 * failures are only logged.
 */
package com.pelritec.history.speak

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.iflytek.cloud.util.ResourceUtil
import com.iflytek.cloud.util.ResourceUtil.RESOURCE_TYPE
import java.io.File

/**
 * 科大讯飞
 */
class KDXFVoicePlay : IVoicePlay, DefaultLifecycleObserver {

    /**
     * Null until init runs. While it is null, localComposite skips setParam and then logs a
     * failure with a null code.
     */
    private var mTts: SpeechSynthesizer? = null
    private val appContext: Context
    val tag = "KDXFVoicePlay"

    /**
     * Read only when mEngineType is "purextts", where it selects assets xtts/<name>.jet.
     */
    var voicerXtts = "xiaofeng"

    /**
     * Used twice: as VOICE_NAME in setParam, and as the tts/<name>.jet voice model in
     * getResourcePath.
     */
    var voicerLocal = "xiaofeng"

    // 语音合成进度百分比
    private var mPercentForBuffering = 0

    // 语音播放进度百分比
    private var mPercentForPlaying = 0

    // 引擎类型(在线生成还是本地)
    private var mEngineType: String = "cloud"

    constructor(appContext: Context) {
        this.appContext = appContext
    }

    override fun onCreate(owner: LifecycleOwner) {
        init()
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops any synthesis in progress before destroy releases the engine, so no callback
        // arrives after the owner is gone.
        mTts?.stopSpeaking()
        // 退出时释放连接
        mTts?.destroy()
        super.onDestroy(owner)
    }

    override fun init() {
        //选择本地合成
        mEngineType = "local"
        // The creation result is passed to mTtsInitListener, which only logs a non-success code.
        mTts = SpeechSynthesizer.createSynthesizer(appContext, mTtsInitListener)
    }

    override fun play() {
        mTts?.resumeSpeaking()
    }

    override fun pause() {
        mTts?.pauseSpeaking()
    }


    override fun onlineComposite() {
        TODO("Not yet implemented")
    }

    /**
     * setParam runs again on every call, so a change to voicerLocal takes effect on the next
     * synthesis.
     */
    override fun localComposite(
        string: String,
        path: String,
        mTtsListener: SynthesizerListener
    ) {
        // 设置参数
        setParam()
        Log.d(tag, "准备点击： " + System.currentTimeMillis())
        Log.d(tag, "路径： " + path)
        // 用户自己指定路径，需要保证相应目录存在且有写入权限
        val code = mTts?.synthesizeToUri(string, path, mTtsListener)
        // A null code means the engine was never created, and it is logged the same way as an SDK
        // error code.
        if (code == null || code != ErrorCode.SUCCESS) {
            Log.d(
                tag,
                "语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code" + "查询解决方案"
            )
        }
    }

    /**
     * 初始化监听器。
     */
    private val mTtsInitListener = InitListener { code ->
        Log.d(tag, "InitListener init() code = $code")
        if (code != ErrorCode.SUCCESS) {
            Log.d(
                tag,
                "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code" + "查询解决方案"
            )
        }
    }


    /**
     * 参数设置
     */
    private fun setParam() {
        if (mTts == null) return
        // 清空参数
        mTts?.setParameter(SpeechConstant.PARAMS, null)
        // Always forces the local engine, whatever mEngineType holds.
        mTts?.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL)

        // 设置本地合成发音人
        mTts?.setParameter(SpeechConstant.TTS_RES_PATH, getResourcePath())
        mTts?.setParameter(SpeechConstant.VOICE_NAME, voicerLocal)
        //设置合成语速
        mTts?.setParameter(SpeechConstant.SPEED, "60")
        //设置合成音调
        mTts?.setParameter(SpeechConstant.PITCH, "30")
        //设置合成音量
        mTts?.setParameter(SpeechConstant.VOLUME, "50")
        mTts?.setParameter(SpeechConstant.STREAM_TYPE, "0")
        mTts?.setParameter(SpeechConstant.REQUEST_AUDIO_FOCUS, "true")
        mTts?.setParameter(SpeechConstant.AUDIO_FORMAT, "wav")
        val folder: File? = appContext.getExternalFilesDir("msc")
        // Sends the engine's own audio output to msc/tts.pcm in the app's external files dir, the
        // same folder that PathUtil builds save paths in.
        mTts?.setParameter(SpeechConstant.TTS_AUDIO_PATH, folder!!.absolutePath + "/tts.pcm")
    }

    /**
     * 获取发音人资源路径。
     */
    private fun getResourcePath(): String {
        // Builds "common;voice" for TTS_RES_PATH. With mEngineType "local" and voicerLocal
        // "xiaofeng", it joins the assets paths for tts/common.jet and tts/xiaofeng.jet.
        val tempBuffer = StringBuffer()
        // 合成通用资源一般无需更改
        // 前端模型（必须）
        var type = "tts"
        if (mEngineType == "purextts") {
            type = "xtts"
        }
        tempBuffer.append(
            ResourceUtil.generateResourcePath(
                appContext, RESOURCE_TYPE.assets,
                "$type/common.jet"
            )
        )
        // The semicolon separates the shared front-end model from the voice model, so both go into
        // one parameter value.
        tempBuffer.append(";")
        // 发音人模型
        if (mEngineType == "purextts") {
            tempBuffer.append(
                ResourceUtil.generateResourcePath(
                    appContext,
                    RESOURCE_TYPE.assets,
                    type + "/" + voicerXtts + ".jet"
                )
            )
        } else {
            tempBuffer.append(
                ResourceUtil.generateResourcePath(
                    appContext,
                    RESOURCE_TYPE.assets,
                    "$type/$voicerLocal.jet"
                )
            )
        }
        return tempBuffer.toString()
    }
}
