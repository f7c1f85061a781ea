/*
 * Builds "<external files>/msc/<fileName>_tts.pcm" paths for synthesized audio. Both functions
 * return the same string, and a null external dir becomes the text "null".
 */
package com.pelritec.history.speak

import android.content.Context

object PathUtil {

    fun getSavePath(fileName: String, appContext: Context): String {
        return "${appContext.getExternalFilesDir("msc")?.absolutePath}/${fileName}_tts.pcm"
    }

    fun getDynastySavePath(fileName: String, appContext: Context): String {
        return "${appContext.getExternalFilesDir("msc")?.absolutePath}/${fileName}_tts.pcm"
    }
}
