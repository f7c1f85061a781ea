package com.pelritec.history.data

import java.io.Serializable

/**
 * Read-aloud state of a person: progress in percent and whether the whole text was heard.
 */
data class VoiceInfo(var progress: Int, var finish: Boolean) : Serializable
