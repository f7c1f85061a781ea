/*
 * Draws a zoomable, scrollable timeline of the years -2000 to 2100. It shows a horizontal axis
 * with a tick every 100 years, one translucent triangle per dynasty whose base spans its begin and
 * end years and whose height grows with its length, and, once zoomed past 2x, a marker per
 * monarch. onMeasure works out the axis bounds and builds the point lists from dynastyList. Pinch
 * and drag callbacks then rewrite the x values in those lists, and onDraw renders them while
 * rebuilding the tap areas that onSingleTapUp hit-tests. Each point keeps a basePoint snapshot
 * that pinches scale from and that scaleEnd refreshes.
 */
package com.pelritec.history.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.pelritec.history.R
import com.pelritec.history.data.HistoryDetailInfo

/**
 * The view is its own listener for both detectors, so pinch callbacks and tap or scroll callbacks
 * all land here and work on the same point lists; a null defStyleAttr is passed to View as 0.
 */
class HistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : View(context, attrs, defStyleAttr ?: 0), ScaleGestureDetector.OnScaleGestureListener,
    GestureDetector.OnGestureListener {
    companion object {
        /**
         * Year range of the axis: calcX maps MAX_BEGIN to baseAxisX and MAX_END to baseAxisEndX,
         * so year 50, halfway through the 4100-year span, lands midway between them.
         */
        private const val MAX_BEGIN = -2000
        private const val MAX_END = 2100
        /**
         * Span in years that gives a triangle full height: getY returns baseAxisY * (1 - duration
         * / 1000), so with baseAxisY 800 a 500-year dynasty peaks at y 400, and one lasting over
         * 1000 years peaks above y 0.
         */
        private const val MAX_DURATION = 1000
        private const val TAG = "HistoryView"
    }

    /**
     * 朝代Data
     */
    val dynastyList = mutableListOf<HistoryDetailInfo>()

    /**
     * 记录可点击的区域矩形
     */
    private val clickRect = mutableListOf<ClickRect>()

    /**
     * 时间轴的y坐标
     */
    private var baseAxisY = 0.0f

    /**
     * 朝代/帝王点击监听
     */
    var clickListener : ((HistoryDetailInfo) -> Unit)? = null

    /**
     * 画笔
     */
    private val paint = Paint().apply {
        // This starting color never reaches the screen, because drawTimeAxis sets black and the
        // dynasty and monarch passes set each point's own color before drawing.
        color = MockData.getRandomColor()
        style = Paint.Style.STROKE
        textSize = 28f
        strokeWidth = 1f
    }

    /**
     * 文字画笔
     */
    private val textPaint = TextPaint().apply {
        textSize = 28f
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * 手势缩放监听
     */
    private val scaleGesture = ScaleGestureDetector(context,this)

    /**
     * 点击，滑动监听
     */
    private val distanceGesture = GestureDetector(context, this)

    /**
     * 点击区域Region
     */
    private val clickDynastyRegion = mutableListOf<ClickRegion>()

    /**
     * Path object
     */
    private val path = Path()

    /**
     * 时间轴绘制所需Point集合
     */
    private val timeAxis = mutableListOf<TimePoint>()

    /**
     * 每个朝代绘制所需Point集合
     */
    private val dynastyPoints = mutableListOf<DynastyPoint>()

    /**
     * 每个帝王绘制所需Point集合
     */
    private val monarchPoints = mutableListOf<MonarchPoint>()

    /**
     * x轴起点
     */
    private var baseAxisX = 0f

    /**
     * x轴终点
     */
    private var baseAxisEndX = 0f

    /**
     * 触摸时回调
     */
    var onTouch : (() -> Unit)? = null

    /**
     * scale 监听到的一个基准值
     */
    private var baseScaleX = 1f

    /**
     * scale 后的一个值
     */
    private var scaleX = 1f

    /**
     * Only the source list is replaced here; the point lists are rebuilt in onMeasure after the
     * requested layout pass, which also returns any zoom and scroll to the initial layout.
     */
    fun updateData(history : List<HistoryDetailInfo>) {
        Log.d(TAG, "updateData() called with: history = $history")
        dynastyList.clear()
        dynastyList.addAll(history)
        requestLayout()
    }

    /**
     * The non-short-circuit or makes both detectors see every event; with || a consumed scale
     * event would hide the rest of the gesture from the tap and scroll detector.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        onTouch?.invoke()
        return if (event != null) {
            scaleGesture.onTouchEvent(event) or
                    distanceGesture.onTouchEvent(event)
        } else {
            super.onTouchEvent(event)
        }
    }



    /**
     * scaleX is the total zoom, meaning the zoom kept from earlier pinches times this gesture's
     * factor; below 1 the points are left unchanged, so the view never shows less than its initial
     * width.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaleX = baseScaleX * detector.scaleFactor
        if (scaleX < 1f) {
            return false
        }
        updatePoints(detector, null)
        postInvalidate()
        // Returning false makes the detector keep measuring scaleFactor from the start of the
        // gesture, which matches getNewX scaling from the snapshot taken at the last scaleEnd
        // rather than from the previous frame.
        return false
    }

    /**
     * 起点赋值
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaleX = baseScaleX
        return true
    }

    /**
     * 终点
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Folds this gesture's final factor into the kept zoom, e.g. 2 x 1.5 gives 3, clamped so a
        // zoom-out never stores less than 1; scaleEnd then snapshots the current positions.
        baseScaleX *= detector.scaleFactor
        baseScaleX = baseScaleX.coerceAtLeast(1f)
        scaleEnd()
    }

    /**
     * Must return true, otherwise GestureDetector stops reporting the rest of the gesture and
     * scrolls and single taps never arrive.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Label and name rectangles are tested before triangle shapes, so a tap on text wins over
        // the triangle under it; the first hit is reported and ends the search.
        for (rect in clickRect) {
            if (rect.contains(e.x, e.y)) {
                clickListener?.invoke(rect.info)
                return true
            }
        }
        // Reversed so that where triangles overlap, the one drawn last, which is on top, receives
        // the tap.
        for (region in clickDynastyRegion.reversed()) {
            if (region.contains(e.x.toInt(),e.y.toInt())) {
                clickListener?.invoke(region.info)
                return true
            }
        }
        return false
    }

    /**
     * distance x : 滑动时，x方向移动的距离
     */
    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // distanceX is the previous x minus the current x, so a leftward drag is positive and
        // subtracting it moves content left with the finger.
        updatePoints(null, distanceX)
        postInvalidate()
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {

        return false
    }

    /**
     * 赋初值
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The axis bounds are derived from the measured size, so they and every point position are
        // recomputed on each measure pass.
        baseAxisX = MockData.changeBaseAxisX(measuredWidth * 1f)
        baseAxisEndX = MockData.changeBaseAxisEndX(measuredWidth * 1f)
        baseAxisY = MockData.changeBaseAxisY(measuredHeight * 1f)
        initPoints()
        postInvalidate()
    }

    /**
     * 绘制 , 绘制时间轴，然后绘制朝代
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Tap areas are rebuilt on every frame, so only the labels and triangles drawn in this
        // frame can be tapped.
        clickRect.clear()
        clickDynastyRegion.clear()
        drawTimeAxis(canvas)
        drawDynasty(canvas)
    }

    /**
     * 初始化绘制的时间轴和朝代点
     */
    private fun initPoints() {
        // Zoom restarts at 1 because every position below is recomputed from the unzoomed calcX
        // mapping.
        baseScaleX = 1f
        scaleX = 1f

        timeAxis.clear()
        dynastyPoints.clear()
        monarchPoints.clear()
        // Adds one tick per century, 42 in all; each tick carries a snapshot copy with the same x
        // that pinches scale from.
        for (i in (MAX_BEGIN..MAX_END step 100)) {
            timeAxis.add(TimePoint(calcX(i), baseAxisY, TimePoint(calcX(i), baseAxisY,null, null),i))
        }
        dynastyList.forEach {
            // begin and end must be integer strings, since the position helpers convert them with
            // toInt; entries missing either are logged and get no triangle or monarchs.
            if (it.begin.isNotEmpty() && it.end.isNotEmpty()) {
                val point = getPoint(it)
                dynastyPoints.add(point)
                // Monarch markers reuse the dynasty point's color, so each reign matches its
                // dynasty's triangle.
                monarchPoints.addAll(getMonarchPoint(it, point.color))
            } else {
                Log.e(TAG, "initPoints: data exception - $it")
            }
        }
    }

    /**
     * 如果scale是多次的，需要保存上次缩放的结果值
     */
    private fun scaleEnd() {
        // copy() of each data class captures the current x values in a new object, so the next
        // pinch scales from where this one ended instead of from the initial layout.
        timeAxis.forEach {
            it.basePoint = it.copy()
        }
        dynastyPoints.forEach {
            it.basePoint = it.copy()
        }
        monarchPoints.forEach {
            it.baseMoPoint = it.copy()
        }
    }

    /**
     * 传参distance x or detector
     */
    private fun updatePoints(
        detector: ScaleGestureDetector?,
        distanceX: Float?
    ) {
        // A pinch recomputes x from the snapshot, while a drag shifts both the snapshot and the
        // current x so that a later pinch starts from the scrolled position.
        timeAxis.forEachIndexed { index, point ->
            if (detector != null && point.basePoint != null) {
                // getNewX returns focusX + (x - focusX) * scaleFactor, scaling around the pinch
                // centre: with focus 100 and factor 2, a snapshot x of 200 becomes 300 while x 100
                // stays put.
                point.startX = getNewX(detector, point.basePoint!!.startX)
            } else if (distanceX != null) {
                if (point.basePoint != null) {
                    // Only the first tick, year -2000, is checked. When a rightward drag (negative
                    // distanceX) would move it to or past baseAxisX, the non-local return leaves
                    // updatePoints before any tick, dynasty or monarch moves. For example,
                    // baseAxisX 50, snapshot x 40 and distanceX -20 give 60, so the drag stops.
                    if (index == 0 &&
                        point.basePoint!!.startX - distanceX >= baseAxisX &&
                        distanceX < 0f
                    ) {
                        return
                    }
                    point.basePoint!!.startX = point.basePoint!!.startX - distanceX
                }
                point.startX = point.startX - distanceX
            }
        }

        // Start, apex and end of each triangle are shifted or scaled together, so the triangle
        // keeps its shape and stays in step with the ticks.
        dynastyPoints.forEach {
            if (detector != null && it.basePoint != null) {
                //重新获取点的位置
                it.startX = getNewX(detector, it.basePoint!!.startX)
                it.centerX = getNewX(detector, it.basePoint!!.centerX)
                it.endX = getNewX(detector, it.basePoint!!.endX)
            } else if (distanceX != null) {
                if (it.basePoint != null) {
                    it.basePoint!!.startX = it.basePoint!!.startX - distanceX
                    it.basePoint!!.centerX = it.basePoint!!.centerX - distanceX
                    it.basePoint!!.endX = it.basePoint!!.endX - distanceX
                }
                it.startX = it.startX - distanceX
                it.centerX = it.centerX - distanceX
                it.endX = it.endX - distanceX
            }
        }
        // Monarch markers follow the same rules, using baseMoPoint as their snapshot.
        monarchPoints.forEach {
            if (detector != null && it.baseMoPoint != null) {
                //重新获取点的位置
                it.startX = getNewX(detector, it.baseMoPoint!!.startX)
            } else if (distanceX != null) {
                if (it.baseMoPoint != null) {
                    it.baseMoPoint!!.startX = it.baseMoPoint!!.startX - distanceX
                }
                it.startX = it.startX - distanceX
            }
        }
    }

    /**
     * 绘制每个朝代
     */
    private fun drawDynasty(canvas: Canvas) {
        for (it in dynastyPoints) {
            // 在屏幕内的直接绘制，外面的不绘制
            if (it.endX < 0 || it.startX > width) {
                continue
            }
            drawDynasty(canvas, it)
        }

    }

    /**
     * 绘制时间轴
     */
    private fun drawTimeAxis(canvas: Canvas) {
        paint.color = Color.BLACK
        //时间轴
        canvas.drawLine(0f, baseAxisY, width * 1f, baseAxisY, paint)
        // The text paint is shared with the dynasty and monarch passes, so every setting the axis
        // labels need is set again here.
        textPaint.textSize = 14f
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = Typeface.DEFAULT
        textPaint.color = Color.BLACK
        //画时间坐标
        timeAxis.forEach {
            // Each tick runs from the axis to 5 px below it, since a tick's y equals baseAxisY,
            // and its year is centred under it 30 px below the axis.
            canvas.drawLine(it.startX, baseAxisY, it.startX, 5 + it.y, paint)
            val text = it.time.toString()
            val offX = it.startX - textPaint.measureText(text) / 2
            canvas.drawText(text, offX, it.y + 30, textPaint)
        }
    }

    /**
     * 绘制每个朝代 , 传参canvas
     */
    private fun drawDynasty(canvas: Canvas, it: DynastyPoint) {
        path.reset()
        // The base runs along the axis from the begin-year x to the end-year x, with the apex over
        // the midpoint year at the height from getY.
        path.moveTo(it.startX, baseAxisY)
        path.lineTo(it.centerX, it.y)
        path.lineTo(it.endX, baseAxisY)
        path.close()
        paint.style = Paint.Style.FILL
        paint.color = it.color ?: Color.BLUE
        // Alpha 100 of 255 is set after the color, which carries its own alpha, so triangles stay
        // translucent and overlaps remain visible; the label below sets alpha back to 255 for
        // opaque text.
        paint.alpha = 100
        canvas.drawPath(path, paint)

        //文字画笔
        textPaint.textSize = 28f
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.color = it.color ?: Color.BLUE
        textPaint.alpha = 255

        //绘制文字并记录点击区域
        it.monarchInfo?.let { info ->
            val bounds = RectF()
            // The clip region is the path's bounding box rounded to ints, so setPath makes the tap
            // region the triangle's filled area rather than its whole box.
            path.computeBounds(bounds, true)
            val dynastyRegion = ClickRegion(info)
            dynastyRegion.setPath(path, Region(
                bounds.left.toInt(),
                bounds.top.toInt(),
                bounds.right.toInt(),
                bounds.bottom.toInt()
            ))
            clickDynastyRegion.add(dynastyRegion)
            // save and restore bracket the translate, so later drawing is not offset by this
            // label's position.
            canvas.save()
            // The trailing newline forces the name onto its own line above the date.
            val title = info.dynasty + "\n"
            val dateStr = "「${info.begin} ~ ${info.end}」"
            val rect = ClickRect(info)
            clickRect.add(rect)
            // The layout width is the date line's width, so both lines are centred within it and a
            // longer name wraps.
            val content = StaticLayout.Builder.obtain(
                title + dateStr,
                0,
                (title + dateStr).length,
                textPaint,
                textPaint.measureText(dateStr).toInt()
            ).apply {
                setAlignment(Layout.Alignment.ALIGN_CENTER)
                setLineSpacing(0f, 1f)
            }.build()
            // The label box is centred on the apex x with its bottom edge on the apex, and the tap
            // rectangle gets the same bounds as the drawn layout.
            val left = it.centerX - content.width / 2
            rect.left = left
            rect.top = it.y - content.height
            rect.right = rect.left + content.width
            rect.bottom = rect.top + content.height
            canvas.translate(left, it.y - content.height)
            content.draw(canvas)
            canvas.restore()
        }

        // Monarch markers appear only once the total zoom passes 2x.
        if (scaleX > 2f) {
            drawMonarch(canvas)
        }
    }

    /**
     * 绘制每个帝王 , 传参canvas
     */
    private fun drawMonarch(canvas: Canvas) {
        monarchPoints.forEach {
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 1f
            paint.color = it.color ?: Color.BLUE
            //绘制线
            if (scaleX > 5f) {
                canvas.drawCircle(it.startX, it.y, 5f, paint)
                // The stem rises 100 + 10 * reign years above the marker: a 30-year reign ends 400
                // px up, with the top circle 10 px higher and the name baseline 425 px up.
                canvas.drawLine(
                    it.startX, it.y - 10f,
                    it.startX, it.y - 100 - 10 * (it.monarchInfo?.let { info -> getDuration(info) } ?: 1),
                    paint
                )
                canvas.drawCircle(
                    it.startX, it.y - 100 - 10 * (it.monarchInfo?.let { info -> getDuration(info) } ?: 1) - 10,
                    5f,
                    paint
                )

                //绘制文字
                textPaint.style = Paint.Style.FILL
                textPaint.typeface = Typeface.DEFAULT
                textPaint.color = it.color ?: Color.BLUE

                //绘制帝王名称并记录点击区域
                it.monarchInfo?.let { info ->
                    val textPadding = 20
                    val rect = ClickRect(info)
                    clickRect.add(rect)
                    // The name is centred on the stem. Its tap rectangle adds 20 px of padding on
                    // every side around the text width and font height, with its bottom 20 px
                    // below the baseline.
                    val left = it.startX - textPaint.measureText(info.monarchName) / 2
                    rect.left = left - textPadding
                    rect.right = rect.left + textPaint.measureText(info.monarchName) + textPadding * 2
                    rect.bottom = it.y - 100 - 10 * getDuration(info) - 25 + textPadding
                    rect.top = rect.bottom - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) - textPadding * 2
                    canvas.drawText(
                        info.monarchName,
                        left,
                        it.y - 100 - 10 * getDuration(info) - 25,
                        textPaint
                    )
                    // At progress 90 or more, overDrawable is drawn as a 20 px square centred on
                    // the stem, 60 to 80 px above the stem's top end.
                    if (info.progress >= 90){
                        //绘制上标(已读完)
                        paint.color = Color.GREEN
                        overDrawable?.let { overDrawable ->
                            overDrawable.setBounds(
                                it.startX.toInt() - 10,
                                (it.y - 100 - 10 * getDuration(info)).toInt() - 80,
                                it.startX.toInt() + 10,
                                (it.y - 100 - 10 * getDuration(info)).toInt() - 60,
                            )
                            overDrawable.draw(canvas)
                        }
                    }
                }
            } else {
                canvas.drawCircle(it.startX, it.y, 2f, paint)
            }

        }
    }

    /**
     * 以缩放焦点为中心，计算缩放后点的位置 x
     */
    private fun getNewX(
        detector: ScaleGestureDetector,
        x: Float
    ) = x - (detector.focusX - x) * (detector.scaleFactor - 1)

    /**
     * 获取朝代点 , 返回DynastyPoint 传参朝代Data
     */
    private fun getPoint(info: HistoryDetailInfo): DynastyPoint {
        // Positions come from calcX, a linear year-to-x map, and from getY, and the inner copy is
        // the pinch snapshot. The centre year uses integer division, so begin -206 and end 220 put
        // the apex at year 7. Each read of color yields a fresh random value.
        return DynastyPoint(
            getStartX(info),
            getCenterX(info),
            getEndX(info),
            getY(info),
            color,
            DynastyPoint(
                getStartX(info),
                getCenterX(info),
                getEndX(info),
                getY(info),
                color,
                null,null
            ),
            info
        )
    }

    /**
     * 获取帝王点集合 , 传参朝代Data和color
     */
    private fun getMonarchPoint(
        info: HistoryDetailInfo,
        color: Int?
    ): List<MonarchPoint> {
        val points = mutableListOf<MonarchPoint>()
        // A null monarchs list yields an empty result.
        info.monarchs?.forEach {
            // A monarch without begin or end is skipped; its own begin and end set its x and height.
            if (it.begin.isNotEmpty() && it.end.isNotEmpty()) {
                points.add(
                    MonarchPoint(
                        getStartX(it),
                        getY(it),
                        color,
                        MonarchPoint(
                            getStartX(it),
                            getY(it),
                            null,
                            null,
                            null
                        ),
                        it
                    )
                )
            }
        }
        return points
    }

    /**
     * 获取起始点的位置 , 传参朝代Data
     */
    private fun getStartX(info: HistoryDetailInfo) = calcX(info.begin.toInt())

    /**
     * 获取中间点的位置 , 传参朝代Data
     */
    private fun getCenterX(info: HistoryDetailInfo) = calcX((info.begin.toInt() + info.end.toInt()) / 2)

    /**
     * 获取结束点的位置 , 传参朝代Data
     */
    private fun getEndX(info: HistoryDetailInfo) = calcX(info.end.toInt())

    /**
     * 获取朝代持续的时长 , 传参朝代Data
     */
    private fun getDuration(info: HistoryDetailInfo) = info.end.toInt() - info.begin.toInt()

    /**
     * 获取Y的高度 , 传参朝代Data
     */
    private fun getY(info: HistoryDetailInfo) =
        baseAxisY * (1 - (info.end.toInt() -info.begin.toInt()) * 1f / MAX_DURATION)

    /**
     * 将年份线性映射到x轴起点与终点之间的坐标
     */
    private fun calcX(x: Int) =
        baseAxisX + (baseAxisEndX - baseAxisX) * 1f / (MAX_END - MAX_BEGIN) * (x - MAX_BEGIN)

    /**
     * 获取随机颜色
     */
    private val color: Int
        get() = MockData.getRandomColor()

    /**
     * 时间轴拿到的数据
     */
    data class TimePoint(
        var startX : Float ,
        val y : Float ,
        var basePoint : TimePoint?,
        val time : Int?
    )

    /**
     * 每个朝代绘制所需Point
     */
    data class DynastyPoint(
        var startX: Float,
        var centerX: Float,
        var endX: Float,
        val y: Float,
        val color: Int? = Color.CYAN,
        var basePoint: DynastyPoint?,
        val monarchInfo: HistoryDetailInfo?
    )

    /**
     * 每个帝王绘制所需Point
     */
    data class MonarchPoint(
        var startX: Float,
        val y: Float,
        val color: Int?,
        var baseMoPoint: MonarchPoint?,
        val monarchInfo : HistoryDetailInfo?
    )

    /**
     * 记录文字可点击的区域
     */
    data class ClickRect(val info: HistoryDetailInfo) : RectF()

    /**
     * 记录朝代图形可点击的区域
     */
    data class ClickRegion(val info: HistoryDetailInfo) : Region()

    /**
     * 已读进度达到90%时绘制上标
     */
    var overDrawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.over, null)
}
