/*
 * Shows a history timeline with a study-progress bar, a daily random monarch and question, and a
 * search box whose matches drop down in a popup list. onCreate asks HistoryViewModel to load all
 * data and shows a loading view. observeData hides that view when the dynasty list or an error
 * arrives, and only then requests the random monarch. Question state from the view model sets the
 * answered label and opens QuestionDialog. Typed text goes to SearchViewModel, whose results fill
 * a lazily built PopupWindow. Closing that popup clears the search box, and several taps open
 * PersonDetailActivity with the item under the "history_detail_info" extra.
 */
package com.pelritec.history

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.history.data.AnswerItem
import com.pelritec.history.data.HistoryDetailInfo
import com.pelritec.history.databinding.ActivityMainBinding
import com.pelritec.history.util.KeyboardUtils
import com.pelritec.history.util.StudyProgressUtil
import com.pelritec.history.view.QuestionDialog
import com.pelritec.history.vm.HistoryViewModel
import com.pelritec.history.vm.SearchViewModel
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding, HistoryViewModel>() {

    override val viewModel: HistoryViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()
    /**
     * Stays null until the first search result reaches initPopup, after which the same popup is
     * reused.
     */
    private var popupWindow: PopupWindow? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned inside initPopup, so it is null before the first search result.
     */
    private var adapter: SearchResultsAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.getAllHistoryData()
        // Stays visible until the dynasty observer or the error observer sets it to GONE.
        binding.loading.visibility = View.VISIBLE
        // Any touch on the timeline closes the search popup, and its dismiss listener then clears
        // the search text.
        binding.history.onTouch = {
            popupWindow?.dismiss()
        }

        // An empty monarchName marks a dynasty entry, which toasts the dynasty name and opens
        // DynastyDetailActivity. Otherwise the person page opens, and both pass the item under the
        // same key.
        binding.history.clickListener = {
            if (it.monarchName.isNotEmpty()) {
                val intent = Intent()
                intent.setClass(this@MainActivity, PersonDetailActivity::class.java)
                intent.putExtra("history_detail_info", it)
                startActivity(intent)
            } else {
                Toast.makeText(this@MainActivity, it.dynasty, Toast.LENGTH_SHORT).show()
                val intent = Intent(this@MainActivity, DynastyDetailActivity::class.java)
                intent.putExtra("history_detail_info", it)
                startActivity(intent)
            }

        }
        binding.progress.setOnClickListener {
            startActivity(Intent(this@MainActivity, StudyProgressActivity::class.java))
        }

        // The outcome comes back through questionViewStatus, not through a return value.
        binding.randomQuestionStatus.setOnClickListener {
            viewModel.startAnswer()
        }
        binding.editEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.showKeyboard(binding.editEt)
            } else {
                hideSearchList()
            }
        }
        binding.editEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Deleting the last character gives an empty string, which closes the popup
                // instead of searching.
                s.toString().let {
                    if (it.isEmpty()) {
                        hideSearchList()
                    } else {
                        searchViewModel.onSearchQueryChanged(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Runs each time the activity returns to the foreground, not only on first creation.
        viewModel.refreshProgress()

        // The launch block's own coroutine scope is passed in along with the timeline's dynasty
        // list. postInvalidate redraws the timeline once the update returns and can be called from
        // any thread.
        viewModel.viewModelScope.launch {
            // 更新进度数据
            StudyProgressUtil.updateStudyProgress(this, binding.history.dynastyList)
            binding.history.postInvalidate()
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun observeData() {
        viewModel.totalProgress.observe(this) {
            Log.i("csl", "onCreate: update total progress : $it")
            // toInt drops any fraction if the value is a floating type, for example 42.7 becomes
            // 42.
            binding.progress.setProgress(it.toInt())
        }
        viewModel.dynasty.observe(this) {
            Log.i("csl", "dynasty: ${it.size} ")
            binding.history.updateData(it)
            binding.loading.visibility = View.GONE
            // 初始化后生成随机考题
            viewModel.getOneDayRandomMonarch()
        }
        viewModel.errorLiveData.observe(this) {
            Toast.makeText(this@MainActivity, "数据获取失败，请退出重试", Toast.LENGTH_SHORT).show()
            binding.loading.visibility = View.GONE
        }
        viewModel.randomMonarchLiveData.observe(this) {
            if (it == null) {
                // INVISIBLE keeps the label's layout space, so neighbouring views do not shift.
                binding.randomMonarch.visibility = View.INVISIBLE
            } else {
                binding.randomMonarch.visibility = View.VISIBLE
                binding.randomMonarch.text = "${it.monarchName}(${it.dynasty})"

                // This re-reads the same value as it, and the click listener is replaced on every
                // new emission.
                val data = viewModel.randomMonarchLiveData.value
                data?.let { info ->
                    binding.randomMonarch.setOnClickListener {
                        val intent = Intent()
                        intent.setClass(this@MainActivity, PersonDetailActivity::class.java)
                        intent.putExtra("history_detail_info", info)
                        startActivity(intent)
                    }
                }
            }
        }

        searchViewModel.searchRtLivedata.observe(this) {
            Log.i("yang", "show")
            it?.let {
                showSearchList(it)
            }
        }

        viewModel.questionViewStatus.observe(this) {
            if (it == null) {
                // A null status is ignored and leaves the label and dialog as they are.
                return@observe
            }
            when (it) {
                is HistoryViewModel.QuestionViewStatus.Toast -> {
                    Toast.makeText(this@MainActivity, it.msg, Toast.LENGTH_SHORT).show()
                }

                is HistoryViewModel.QuestionViewStatus.ShowQuestion -> {
                    setAnswerStatus(it.answered)
                    showAnswerDialog(
                        it.answered,
                        it.question,
                        it.answerItems,
                        it.userAnswerItem,
                        it.monarch
                    )
                }

                is HistoryViewModel.QuestionViewStatus.Init -> {
                    setAnswerStatus(it.answered)
                }
            }
        }
        viewModel.questionLiveData.observe(this) {
            val intent = Intent()
            intent.setClass(this@MainActivity, PersonDetailActivity::class.java)
            intent.putExtra("history_detail_info", it)
            startActivity(intent)
        }
    }

    private fun setAnswerStatus(answered: Boolean) {
        // Label and colour depend only on the answered flag: green for answered, red for not
        // answered.
        binding.randomQuestionStatus.text =
            if (answered) "已答题"
            else "未答题"
        binding.randomQuestionStatus.setTextColor(
            if (answered) getColor(R.color.green_00a273)
            else Color.RED
        )
        binding.randomQuestionStatus.visibility = View.VISIBLE
    }

    private fun showAnswerDialog(
        answered: Boolean,
        question: String,
        answerItems: List<AnswerItem>,
        userAnswerItem: AnswerItem?,
        monarch: String
    ) {
        // The first callback asks for the monarch's detail, which comes back through
        // questionLiveData and opens PersonDetailActivity. The second passes the chosen answer
        // only when it is not null.
        QuestionDialog(this).showPopup(answered,
            question,
            answerItems,
            userAnswerItem,
            monarch,
            {
                viewModel.getHistoryDetail(monarch)
            },
            { answerName, monarch ->
                answerName?.let { viewModel.userAnswer(it, monarch) }
            })
    }

    /**
     * Keeps its own mutable copy of the results, which updateData replaces in place. Rows show
     * only monarchName, and a tap hands the whole HistoryDetailInfo to onItemClick.
     */
    class SearchResultsAdapter(
        private val items: MutableList<HistoryDetailInfo> = mutableListOf(),
        private val onItemClick: (HistoryDetailInfo) -> Unit
    ) : RecyclerView.Adapter<SearchResultsAdapter.SearchResultViewHolder>() {

        inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(R.id.name)


            fun bind(item: String) {
                textView.text = item
            }

            init {
                itemView.setOnClickListener {
                    // The item is looked up by the holder's current position at click time, so a
                    // click after updateData uses the new list.
                    val item = items[adapterPosition]
                    onItemClick(item)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SearchResultViewHolder {
            return SearchResultViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.search_item, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
            holder.bind(items[position].monarchName)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun updateData(items: List<HistoryDetailInfo>) {
            this.items.clear()
            this.items.addAll(items)
            // Every row is rebound because the whole list may have changed.
            notifyDataSetChanged()
        }
    }

    private fun showSearchList(searchRt: List<HistoryDetailInfo>) {
        // Creates the popup on the first call only, so the adapter exists before updateData.
        initPopup()
        adapter?.updateData(searchRt)
        if (popupWindow != null && !popupWindow!!.isShowing) {
            // 在目标视图下方显示 PopupWindow
            popupWindow!!.showAsDropDown(binding.editEt, 0, 50)
        }
    }

    private fun hideSearchList() {

        // Dismissing only a showing popup keeps the dismiss listener from clearing text when
        // nothing is open.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    private fun initPopup() {
        if (popupWindow == null) {
            // 创建RecyclerView
            recyclerView = RecyclerView(this)
            recyclerView!!.layoutManager = LinearLayoutManager(this)
            recyclerView!!.isVerticalScrollBarEnabled = true // 启用垂直滚动条
            // On first creation adapter is still null here, so the real adapter is attached
            // further down.
            recyclerView!!.adapter = adapter

            // 使用 ViewGroup.LayoutParams 设置固定宽度和高度
            val layoutParams = ViewGroup.LayoutParams(
                binding.editEt.width,  // 宽度与输入框一致
                250 // 高度
            )
            popupWindow =
                PopupWindow(recyclerView, layoutParams.width, layoutParams.height).apply {
                    // A non-focusable popup leaves focus and the keyboard with the search box, so
                    // typing continues while results show.
                    isFocusable = false
                }
            popupWindow!!.isOutsideTouchable = false
            adapter = SearchResultsAdapter { item ->
                val intent = Intent()
                intent.setClass(this@MainActivity, PersonDetailActivity::class.java)
                intent.putExtra("history_detail_info", item)
                startActivity(intent)
            }

            recyclerView!!.adapter = adapter
            // Clearing the text fires onTextChanged with an empty string, and that hideSearchList
            // call finds the popup already closed and does nothing.
            popupWindow!!.setOnDismissListener {
                Log.i("yang", "setOnDismissListener")
                binding.editEt.clearFocus()
                binding.editEt.setText("")
                KeyboardUtils.hideKeyboard(binding.editEt)

            }

            // 设置 PopupWindow 背景
            val background = ContextCompat.getDrawable(this, R.drawable.popup_background)
            // Sets the popup's background from a drawable resource.
            popupWindow!!.setBackgroundDrawable(background)

        }

    }

    /**
     * The activity only receives touches that no child view consumed. A press outside the search
     * box's on-screen rectangle closes the list, and the event then goes on to the default
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val editTextRect = Rect()
            binding.editEt.getGlobalVisibleRect(editTextRect)
            // 点击区域不在输入框范围内时，隐藏搜索列表
            if (!editTextRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                hideSearchList()
            }
        }
        return super.onTouchEvent(event)
    }

}
