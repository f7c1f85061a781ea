/*
 * Holds a person's name, speciality, dates, place with coordinates kept as strings, biography and
 * voice data.
 */
package com.pelritec.history.data

data class PersonDetailInfo(
    var fname: String = "",
    var speciality: String? = null,
    var place_uri: String? = null,
    var start: String? = null, var end: String? = null,var place: String? = null,
    var briefBiography: String? = null, var uri: String? = null,
    var long: String? = null, var lat: String? = null, var voiceInfo: VoiceInfo? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it starts empty.
     */
    val briefBiographys: MutableList<String> = ArrayList()
}
