/*
 * Counts total and correct attempts, stored under a default id value.
 */
package com.pelritec.history.data

data class Attempts(val id: Int = 10086, var totalAttempts: Int = 0, var correctAttempts: Int = 0)
