/*
 * Records one answered question with its date, answers and the user's choice.
 */
package com.pelritec.history.data

data class AnsweredRecord(val dateString: String, val date: Long, var question: String, var answers: String, var userAnswer: String, var monarch: String = "")
