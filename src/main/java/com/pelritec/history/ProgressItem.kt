/*
 * Immutable data for one progress tile: a name, a percentage and a background drawable resource.
 */
package com.pelritec.history

data class ProgressItem(val  name:String,
                        val progress:Int,// 0-100
                        val bg : Int)
