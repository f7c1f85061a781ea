/*
 * Shows study progress as an overall bar, a four-column grid of per-dynasty tiles and answer
 * counts, all driven by StudyProgressModel LiveData that observeData subscribes to. The grid
 * adapter starts empty and is refilled each time the dynasty progress map changes. Tapping a tile
 * opens a ProgressPopupDialog and calls getAllDynasty with the tile's name. Later monarchs updates
 * are forwarded to that dialog.
 */
package com.pelritec.history

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pelritec.history.data.Dynasty
import com.pelritec.history.data.HistoryProgress
import com.pelritec.history.databinding.ActivityStudyProgressBinding
import com.pelritec.history.view.ProgressPopupDialog
import com.pelritec.history.vm.StudyProgressModel

/**
 * Gate read by the monarchs observer. While it is false, monarch updates are not pushed to the
 * popup.
 */
internal var allowUiUpdate = true

class StudyProgressActivity : BaseActivity<ActivityStudyProgressBinding, StudyProgressModel>() {

    override val viewModel by viewModels<StudyProgressModel>()
    private var popupDialog: ProgressPopupDialog? = null

    override fun layoutId()= R.layout.activity_study_progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            finish()
        }
        binding.gridView.apply {
            // The adapter starts with an empty list. observeData fills it through refreshData.
            adapter = StudyProgressAdapter(mutableListOf<ProgressItem>()
                ,{
                    // The dialog is created on the first tap and reused afterwards, so
                    // updateMonarch always targets the instance that is showing.
                    if (popupDialog==null){
                        popupDialog = ProgressPopupDialog(this@StudyProgressActivity)
                    }
                    popupDialog?.showPopup(it)
                    viewModel.getAllDynasty(it.name)

                }
            )
            layoutManager= GridLayoutManager(context,4)
        }
    }
    override fun observeData() {
        viewModel.totalProgressLive.observe(this){
            binding.learningProgressPb.progress = it.toInt()
        }
        viewModel.dynastyProgressMapLive.observe(this){
           val progress = it.map { entry ->
                Log.i("yang","progress:"+entry.key)
                // Averages the dynasty's record progress values, and an empty list gives 0 instead
                // of dividing by zero. For example, 40 and 65 sum to 105, which divided by 2 gives
                // 52.5 and shows as 52 after toInt.
                val progress = if (entry.value.isEmpty())0f else{
                    entry.value.foldRight(0f){ a: HistoryProgress, result: Float -> a.progress+result }/entry.value.size
                }
                // The tile background comes from the dynasty image map, falling back to
                // R.drawable.yuan for keys without an entry.
                ProgressItem(entry.key,progress.toInt(), Dynasty.dynastyImages[entry.key] ?: R.drawable.yuan)
            }

            // Refreshes only when the grid still holds a StudyProgressAdapter.
            binding.gridView.adapter.let {
                if (it is StudyProgressAdapter){
                    it.refreshData(progress)
                }
            }

        }

        viewModel.monarchs.observe(this){
            // popupDialog is null until the first tap, so monarch updates arriving earlier are
            // dropped.
            if (allowUiUpdate) popupDialog?.updateMonarch(it)
        }
        viewModel.attempts.observe(this){
            Log.i("yang"," viewModel.attempts.observe")
            // A null attempts value leaves the previous counter texts unchanged.
            it?.let { att ->
                binding.attemptsTv.text = "累计答题:${att.totalAttempts}次"
                binding.correctTv.text = "累计答对:${att.correctAttempts}次"
            }
        }
    }

}
