/*
 * Parses a nullable String to Int, returning defaultValue for null or bad input.
 */
package com.pelritec.history

class Extension

fun String?.safeToInt(defaultValue: Int = 0): Int {
    return try {
        this?.toInt() ?: defaultValue
    } catch (e: NumberFormatException) {
        defaultValue
    }
}
