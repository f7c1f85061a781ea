/*
 * Holds chart helpers: three functions scale an axis length to 90%, 5% and 95% of it (1000 gives
 * 900, 50 and 950), and getRandomColor picks one of eight fixed colors with a new Random on each
 * call.
 */
package com.pelritec.history.view

import android.graphics.Color

import java.util.Random

object MockData {
    private val colors = listOf(
        Color.parseColor("#E75965"),
        Color.parseColor("#CACD74"),
        Color.parseColor("#9AC6D3"),
        Color.parseColor("#78A8CE"),
        Color.parseColor("#3B5166"),
        Color.parseColor("#819EAE"),
        Color.parseColor("#D5DDC6"),
        Color.parseColor("#C199A1")
    )
    fun changeBaseAxisY(axis : Float) :Float {
        return axis * 0.90f
    }
    fun changeBaseAxisX(axis : Float) :Float {
        return axis * 0.05f
    }
    fun changeBaseAxisEndX(axis : Float) :Float {
        return axis * 0.95f
    }
    fun getRandomColor() : Int{
        return colors[Random().nextInt(colors.size)]
    }

}
