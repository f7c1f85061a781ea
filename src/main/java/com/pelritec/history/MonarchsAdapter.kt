/*
 * Supplies grid rows for a list of HistoryDetailInfo entries and refreshes them when learning
 * progress changes. getView inflates a row once and reuses it through the ViewHolder stored in the
 * row's tag. It removes two clan names from each monarch name, formats the title and time span,
 * and shows a finish marker once progress passes 90. updateItem changes a shared list entry in
 * place, so the caller's list sees the new progress too.
 */
package com.pelritec.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelritec.history.data.HistoryDetailInfo

class MonarchsAdapter(private val context: Context, private val monarchs: List<HistoryDetailInfo>) : BaseAdapter() {

    override fun getCount(): Int = monarchs.size

    override fun getItem(position: Int): HistoryDetailInfo = monarchs[position]

    /**
     * Ids follow position, so they change if the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun updateItem(item: HistoryDetailInfo) {
        // 查找 monarchName 相同的 HistoryDetailInfo
        val monarch = monarchs.find { it.monarchName == item.monarchName }
        monarch?.let {
            it.progress = item.progress // 更新 progress
            notifyDataSetChanged() // 刷新显示
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View

        if (convertView == null) {
            // 创建 ViewHolder 对象来优化性能
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.grid_item_layout, parent, false)
            holder.tvDynasty = view.findViewById(R.id.tvDynasty)
            holder.timeTv = view.findViewById(R.id.timeTv)
            holder.monarchTv = view.findViewById(R.id.monarchTv)
            holder.learnFinishTv = view.findViewById(R.id.learnFinishTv)
            view.tag = holder
        } else {
            // 重用 ViewHolder
            view = convertView
            // The tag is only set in the branch above, so every reused view must have come from
            // this adapter.
            holder = view.tag as ViewHolder
        }

        val historyDetailInfo = monarchs[position]

        // 在这里填充数据，更新对应TextView的数据
        val monarch = historyDetailInfo.monarchName.let {
            // replace removes every occurrence of the clan name, not just a leading one.
            if (it.contains("爱新觉罗")) {
                it.replace("爱新觉罗", "")
            } else {
                it
            }
        }.let {
            if (it.contains("孛儿只斤")) {
                it.replace("孛儿只斤", "")
            } else {
                it
            }
        }
        // Null and empty titles both show nothing; "X" becomes "(X)".
        val title = historyDetailInfo.monarch.let {
            if (it == null) {
                ""
            } else {
                if (it.isEmpty()) "" else String.format("(%s)", historyDetailInfo.monarch)
            }
        }
        // For example, begin 1661 and end 1722 give "(1661, 1722)".
        val time = String.format("(%s, %s)", historyDetailInfo.begin, historyDetailInfo.end)
        // The check is strict, so progress 90 still hides the marker and 91 shows it.
        val learnFinish = historyDetailInfo.progress > 90

        // 设置数据到相应的TextView
        holder.tvDynasty?.text = monarch
        holder.monarchTv?.text = title
        holder.timeTv?.text = time

        // GONE also frees the marker's space in the row.
        holder.learnFinishTv?.visibility = if (learnFinish) View.VISIBLE else View.GONE

        return view
    }

    // ViewHolder 类用于缓存视图以避免频繁调用 findViewById
    private class ViewHolder {
        var tvDynasty: TextView? = null
        var monarchTv: TextView? = null
        var timeTv: TextView? = null
        var learnFinishTv: TextView? = null
    }
}
