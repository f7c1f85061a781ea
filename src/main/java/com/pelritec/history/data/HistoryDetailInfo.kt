/*
 * Holds one dynasty or monarch entry with its begin and end, optional titles, link and voice data;
 * it is Serializable, so it can be passed as one value.
 */
package com.pelritec.history.data

import java.io.Serializable

data class HistoryDetailInfo(
    val dynasty: String,
    var end: String,
    val label: String? = null,
    val monarchName: String,
    val reignTitle: String? = null,
    val uri: String? = null,
    var begin: String, val monarch: String? = null, var monarchsString: String? = null, var voiceInfo: VoiceInfo? = null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var monarchs: List<HistoryDetailInfo>? = null
    var progress: Float = 0f
}
