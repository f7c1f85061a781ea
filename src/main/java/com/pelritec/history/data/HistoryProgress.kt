/*
 * Records progress and attempt counters for one monarch within one dynasty.
 */
package com.pelritec.history.data

data class HistoryProgress(
    val dynasty: String,
    val monarch: String,
    val progress: Float,
    var attempts: Int = 0,
    var lastAttemptsDate: Long = 0,
    var attemptsTimes: Int = 0
) {
}
