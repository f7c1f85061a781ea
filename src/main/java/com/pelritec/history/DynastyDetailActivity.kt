/*
 * Shows one dynasty taken from the intent: its name, time span, ruler count and a grid of rulers
 * sorted by the viewModel. Tapping the underlined title shows an intro dialog from the shared
 * Dynasty map. Tapping a ruler opens PersonDetailActivity and records that ruler as intentMonarch.
 * Each resume refreshes progress, and observeData passes every updated item to the grid adapter.
 */
package com.pelritec.history

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.pelritec.history.data.Dynasty
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.databinding.DynastyDetailLayoutBinding
import com.pelritec.history.speak.KDXFVoicePlay
import com.pelritec.history.view.DynastyDetailDialog
import com.pelritec.history.vm.DynastyDetailModel

class DynastyDetailActivity : BaseActivity<DynastyDetailLayoutBinding, DynastyDetailModel>() {
    override val viewModel: DynastyDetailModel by viewModels()
    private var voicePlay:KDXFVoicePlay? = null
    override fun layoutId() = R.layout.dynasty_detail_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        voicePlay = KDXFVoicePlay(this)

        val historyDetailInfo =
            intent.getSerializableExtra("history_detail_info") as? HistoryDetailInfo
        // 加下划线
        binding.introductionTitleTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.introductionTitleTv.setOnClickListener {
            // A dynasty that the map has no entry for gets the toast too.
            if (Dynasty.dynastyDetail != null && viewModel.dynastyInfo != null) {
                viewModel.dynastyInfo?.let {
                    // The map is keyed by the dynasty name string.
                    Dynasty.dynastyDetail!![it.dynasty]?.let { intro -> showPopup(intro) }
                        ?: Toast.makeText(this, "暂无朝代简介", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "暂无朝代简介", Toast.LENGTH_SHORT).show()
            }
        }

        // Only a non-null extra replaces dynastyInfo, so a viewModel that already holds one keeps
        // it when the extra is missing.
        historyDetailInfo?.let {
            viewModel.dynastyInfo = it
        }
        viewModel.dynastyInfo?.apply {
            binding.dynastyTv.text = dynasty
            // For example, begin 618 and end 907 give "(618, 907)".
            binding.timeTv.text = String.format("(%s, %s)", begin, end)
            monarchs?.apply {
                if (isNotEmpty()) {
                    // The count is taken from the unsorted list, so three rulers show "统治者：3人".
                    binding.monarchNumTv.text = String.format("统治者：%s人", size)
                    // The adapter gets the sorted list, so the clicked position indexes into
                    // sorted order.
                    val newData = viewModel.sortHistoryDetailInfoByBegin(monarchs!!)
                    // 设置适配器
                    val adapter = MonarchsAdapter(this@DynastyDetailActivity, newData)
                    binding.gridView.adapter = adapter

                    // 设置点击事件监听器
                    binding.gridView.setOnItemClickListener { _, _, position, _ ->
                        val clickedItem = adapter.getItem(position)
                        val intent = Intent()
                        intent.setClass(this@DynastyDetailActivity, PersonDetailActivity::class.java)
                        intent.putExtra("history_detail_info", clickedItem)
                        startActivity(intent)
                        viewModel.intentMonarch = clickedItem
                    }
                } else {
                    binding.monarchNumTv.text = "统治者：暂无数据"
                }
            } ?: run {
                binding.monarchNumTv.text = "统治者：暂无数据"
            }

        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun showPopup(intro: String) {
        val dialog = DynastyDetailDialog(this)
        // The dialog opens only when the dynasty name is non-null.
        viewModel.dynastyInfo?.dynasty?.let { dialog.showPopup(it, intro) }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to this screen, including after a ruler's detail screen
        // closes.
        viewModel.refreshProgress()
    }


    override fun observeData() {
        // 观察进度变化并更新UI
        viewModel.itemProgressUpdate.observe(this) { updatedItem ->
            val adapter = binding.gridView.adapter as? MonarchsAdapter
            adapter?.updateItem(updatedItem)
        }
    }
}
