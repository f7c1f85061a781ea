/*
 * Draws a red ring with a red arc over it whose sweep shows a percentage from 0 to 100.
 * setProgress stores the value and asks for a redraw. updateProgress animates from the stored
 * value to a new one, calling setProgress on each frame.
 */
package com.pelritec.history.audioplayer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress: Int = 0
    private var progressAnimator: ValueAnimator? = null

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        // Taking the smaller half keeps the circle inside a non-square view.
        val radius = min(centerX, centerY)

        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 10f
        paint.color = Color.RED

        // 绘制背景圆圈
        canvas.drawCircle(centerX, centerY, radius, paint)

        // 绘制进度条
        val sweepAngle = 360f * progress / 100
        // Starting at -90 puts zero at the top, and the positive sweep runs clockwise.
        canvas.drawArc(
            RectF(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
            ),
            -90f,
            sweepAngle,
            false,
            paint
        )
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate() // 重新绘制以更新进度
    }

    fun updateProgress(progress: Int, duration: Long) {
        // Cancels any running animation so two animators never write progress at once.
        progressAnimator?.cancel()
        // Animates from the stored value to the argument. The duration is in milliseconds.
        progressAnimator = ValueAnimator.ofInt(this.progress, progress).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                setProgress(value)
            }
            this.duration = duration
            start()
        }
    }
}
