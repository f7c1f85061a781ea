/*
 * Shows a fixed-size dialog with an HTML question above a two-column grid of answers, and colours
 * the answers by whether the recorded pick was right. The dialog and its views are built once and
 * reused by every showPopup call. _userAnswerItem holds the recorded answer and is shared by the
 * row binder, the row clicks and the title listener. With an answer passed in, rows only show
 * colours; without one, the first tapped row is reported through click and then the grid locks.
 */
package com.pelritec.history.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.history.R
import com.pelritec.history.data.AnswerItem
import com.pelritec.history.databinding.AnswerItemLayoutBinding

class QuestionDialog(private val context: Context) {
    private val dialog = Dialog(context).apply {
        setContentView(R.layout.question_dialog_layout)
    }
    private var allowUiUpdate = true
    private var question: TextView = dialog.findViewById(R.id.question)
    private var answers: RecyclerView = dialog.findViewById(R.id.answers)
    /**
     * Null means no pick yet: rows stay tappable and taps on the title do nothing.
     */
    var _userAnswerItem: AnswerItem? = null

    init {

        val width = context.resources.getDimensionPixelSize(R.dimen.popup_width)
        val height = context.resources.getDimensionPixelSize(R.dimen.popup_height)

        // The second apply runs on the same window, because apply returns its receiver; with no
        // window, neither step runs.
        dialog.window?.apply {
            setLayout(width, height)
        }?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener {
            allowUiUpdate = false
        }
    }

    fun showPopup(
        answered: Boolean,
        question: String,
        answerItems: List<AnswerItem>,
        userAnswerItem: AnswerItem?,
        monarch: String,
        titleClick: ((String) -> Unit)? = null,
        click: ((AnswerItem?, String) -> Unit)? = null,
    ) {
        Log.d("csl", "showPopup() called with: answered = $answered, question = $question, answerItems = $answerItems, userAnswerItem = $userAnswerItem")
        // A call made while the dialog is open returns before any rebinding, so the open question
        // keeps its data and listeners.
        if (dialog.isShowing) return
        allowUiUpdate = true

        this.question.text = Html.fromHtml(question)
        this.question.setOnClickListener {
            // The title reacts only once an answer is recorded, whether it was passed in or set by
            // a pick.
            if (_userAnswerItem != null) {
                titleClick?.invoke(monarch)
            }
        }

        // This must be set before the adapter binds, since the binder reads it to choose colour
        // mode or click mode.
        this._userAnswerItem = userAnswerItem

        answers.run {
            // A new layout manager and adapter on each show make every row bind again from the new
            // list.
            layoutManager = GridLayoutManager(context, 2)
            // The list is kept across shows, so its spacing is added only once.
            if (itemDecorationCount == 0) addItemDecoration(CommonRecycleViewDecorator(80))
            adapter = object : CommonRecycleViewAdapter<AnswerItemLayoutBinding, AnswerItem>(
                { binding, data ->
                    binding.title.text = data.key + " : " + data.value
                    // With key B recorded as wrong and A correct, B binds red, A green and the
                    // rest black; if B was right, only B is green.
                    _userAnswerItem?.let { userAnswerItem ->
                        if (data.key == userAnswerItem.key) {
                            if (userAnswerItem.correct) {
                                binding.title.setTextColor(context.getColor(R.color.green_00a273))
                            } else {
                                binding.title.setTextColor(Color.RED)
                            }
                        } else {
                            if (!userAnswerItem.correct && data.correct) {
                                binding.title.setTextColor(context.getColor(R.color.green_00a273))
                            } else {
                                binding.title.setTextColor(context.getColor(R.color.black))
                            }
                        }
                    } ?: run {
                        binding.root.setOnClickListener {
                            // After the first pick, every later tap on any row returns here, so
                            // click fires at most once per show.
                            if (_userAnswerItem != null) {
                                return@setOnClickListener
                            }
                            click?.invoke(data, monarch)
                            // For a wrong pick, the row turns red at once and a copy marked
                            // incorrect is recorded. Rebinding the correct row's index makes the
                            // binder see that record: picking C when A (index 0) is right
                            // refreshes index 0, and A binds green.
                            if (data.correct.not()) {
                                binding.title.setTextColor(Color.RED)
                                if (_userAnswerItem == null) {
                                    _userAnswerItem = AnswerItem(data.key, data.value, false)
                                }
                                // 不正确，需要显示正确答案，直接找到正确答案然后刷新
                                val correctAnswer = answerItems.find { it.correct }
                                correctAnswer?.let {
                                    val index = answerItems.indexOf(it)
                                    adapter?.notifyItemChanged(index)
                                }
                            } else {
                                // A right pick needs no other rows redrawn, since they would stay
                                // black anyway.
                                binding.title.setTextColor(context.getColor(R.color.green_00a273))
                                _userAnswerItem = data
                            }
                        }
                    }
                }) {}.apply {
                updateData(answerItems)
            }
        }

        dialog.show()
    }
}
