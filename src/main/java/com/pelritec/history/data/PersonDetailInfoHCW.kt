/*
 * Holds a person's name, brief biography and dynasty; every field has a default.
 */
package com.pelritec.history.data

data class PersonDetailInfoHCW(
    var fname: String = "", var briefBiography: String? = null, var dynasty: String? = null
) {}
