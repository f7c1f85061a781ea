/*
 * Declares an empty singleton object holding no constants or other members.
 */
package com.pelritec.history.data

object Constant {
}
