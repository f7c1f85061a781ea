/*
 * Draws a circular progress gauge: a background disc, a body of water whose surface is a sine wave
 * clipped to the disc, and an optional centred percentage. Styled attributes are read once in
 * init, with defaults scaled by screen density. setProgress clamps the value and triggers a
 * redraw. When speed is positive and the ball is partly filled, each onDraw advances the wave
 * phase and schedules the next frame, so the animation keeps itself going until progress reaches 0
 * or max.
 */
package com.pelritec.history.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.pelritec.history.R
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * A ball that fills with water up to progress / max, with a moving wave on top and the percentage
 * in the middle.
 */
class WaterProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val waterColor: Int
    private val ballColor: Int
    private val diam: Int
    private val max: Int
    private val showProgress: Boolean
    /** Pixels the wave moves each frame; 0 keeps it still. */
    private val speed: Int
    private val textColor: Int
    private val textSize: Float
    /** Height of the wave's crest above the water level. */
    private val wave: Float

    private var progress = 0
    private var waveOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        val density = resources.displayMetrics.density
        context.obtainStyledAttributes(attrs, R.styleable.WaterProgress, defStyleAttr, 0).apply {
            waterColor = getColor(R.styleable.WaterProgress_color, Color.parseColor("#4E9BBF"))
            ballColor = getColor(R.styleable.WaterProgress_backgroundColor, Color.parseColor("#D8E1EE"))
            diam = getDimensionPixelSize(R.styleable.WaterProgress_diam, (64 * density).toInt())
            max = getInt(R.styleable.WaterProgress_max, 100)
            showProgress = getBoolean(R.styleable.WaterProgress_showProgress, true)
            speed = getInt(R.styleable.WaterProgress_speed, 0)
            textColor = getColor(R.styleable.WaterProgress_textColor, Color.BLACK)
            textSize = getDimension(R.styleable.WaterProgress_textSize, 14 * density)
            wave = getDimension(R.styleable.WaterProgress_wave, 4 * density)
            recycle()
        }
    }

    fun setProgress(progress: Int) {
        // Clamps to 0..max: with max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // diam is the wanted size; resolveSize keeps it under AT_MOST unless it exceeds the limit,
        // and an EXACTLY spec overrides it.
        setMeasuredDimension(resolveSize(diam, widthMeasureSpec), resolveSize(diam, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val size = min(width, height).toFloat()
        val radius = size / 2
        val cx = width / 2f
        val cy = height / 2f
        paint.style = Paint.Style.FILL
        paint.color = ballColor
        canvas.drawCircle(cx, cy, radius, paint)

        // The water fills the ball from the bottom, clipped to the circle.
        val level = cy + radius - size * progress / max
        canvas.save()
        path.reset()
        path.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.clipPath(path)
        path.reset()
        path.moveTo(cx - radius, cy + radius)
        var x = 0f
        // Samples the surface every 4 px across the diameter; the sine period equals size, so
        // exactly one wave spans the ball and waveOffset shifts its phase.
        while (x <= size) {
            path.lineTo(cx - radius + x, level + wave * sin(2 * PI * (x + waveOffset) / size).toFloat())
            x += 4f
        }
        path.lineTo(cx + radius, cy + radius)
        path.close()
        paint.color = waterColor
        canvas.drawPath(path, paint)
        canvas.restore()

        if (showProgress) {
            paint.color = textColor
            paint.textSize = textSize
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText("$progress%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint)
        }
        if (speed > 0 && progress in 1 until max) {
            waveOffset = (waveOffset + speed) % size
            postInvalidateOnAnimation()
        }
    }
}
