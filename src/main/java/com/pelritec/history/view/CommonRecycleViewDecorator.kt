package com.pelritec.history.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 *Des 适用网格布局间的间距计算
 *@param distance  px
 */
class CommonRecycleViewDecorator(private val distance:Int): RecyclerView.ItemDecoration() {
    /**
     * spanCount and totalPx are computed on the first call and then cached. A layout manager set
     * later is not picked up.
     */
    var spanCount:Int? = null
    var totalPx:Int? =  null

    private fun initParam(parent: RecyclerView){
        if(spanCount == null){
            val lm = parent.layoutManager
             spanCount = when (lm) {
                 is GridLayoutManager -> lm.spanCount
                 is StaggeredGridLayoutManager -> lm.spanCount
                 else -> 1
            }
            // Example: 3 spans with distance 10 gives totalPx 20. singlePx is then 20 / 3 = 6 by
            // integer division.
            totalPx = (spanCount!! - 1) * distance
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        initParam(parent)
        val spanTemp = spanCount ?: return
        // A single column gets no offsets at all.
        if(spanTemp == 1) return
        val singlePx = totalPx!! / spanTemp
        val position = parent.getChildAdapterPosition(view)
        //需要顶部间距
        if (position >= spanTemp) {
            outRect.top = singlePx
        }
        when {
            position % spanTemp == 0 -> { //第一个，需要右边间距
                outRect.right = singlePx
            }
            position % spanTemp == spanTemp - 1 -> { //最后一个，需要左边间距
                outRect.left = singlePx
            }
            else -> { //中间平均分配
                // Column c takes c * distance / spanCount on the left and distance less
                // (c + 1) * distance / spanCount on the right, so every gap is distance wide,
                // e.g. 4 spans with distance 80 give 20 and 40 in column 1.
                outRect.left = position % spanTemp * distance / spanTemp
                outRect.right = distance - (position % spanTemp + 1) * distance / spanTemp
            }
        }
    }
}
