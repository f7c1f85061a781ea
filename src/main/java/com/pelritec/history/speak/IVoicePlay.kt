package com.pelritec.history.speak

import com.iflytek.cloud.SynthesizerListener

/**
 * 音频播放
 */
interface IVoicePlay {

    /**
     * 初始化
     */
    fun init()


    /**
     * 播放
     */
    fun play()

    /**
     * 联网合成
     */
    fun onlineComposite()
    /**
     * 本地合成
     */
    fun localComposite(string: String, path: String, mTtsListener: SynthesizerListener)

    /**
     * 暂停播放
     */
    fun pause()
}
