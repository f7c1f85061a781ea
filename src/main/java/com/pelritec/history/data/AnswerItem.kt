/*
 * Pairs one answer option's key and text with whether it is correct.
 */
package com.pelritec.history.data

data class AnswerItem(val key: String, val value: String, var correct: Boolean)
