/*
 * Shows a fixed-size dialog for a ProgressItem: its background drawable, a detail text looked up
 * by its name in Dynasty.dynastyDetail, and a monarch line that callers set separately through
 * updateMonarch. The share button passes the dialog's layout view to ShareUtils. allowUiUpdate is
 * set by showPopup and cleared on dismiss, so monarch updates only land while the dialog is shown
 * or before its first dismissal.
 */
package com.pelritec.history.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.pelritec.history.ProgressItem
import com.pelritec.history.R
import com.pelritec.history.data.Dynasty
import com.pelritec.history.util.ShareUtils

class ProgressPopupDialog(private val context: Context) {
    private val dialog: Dialog = Dialog(context)
    private lateinit var tvDynasty: TextView
     private lateinit var bgLayout : ImageView
     private lateinit var monarchTv : TextView
    private var allowUiUpdate = true
    private lateinit var shareIcon:ImageView

    init {
        dialog.setContentView(R.layout.progerss_dialog_layout)
        tvDynasty = dialog.findViewById(R.id.dynastyDetailDialogTv)
        bgLayout = dialog.findViewById(R.id.personBg)
        monarchTv = dialog.findViewById(R.id.monarchTv)
        shareIcon = dialog.findViewById(R.id.shareIcon)
        val popupWidth = context.resources.getDimensionPixelSize(R.dimen.popup_width)
        val popupHeight = context.resources.getDimensionPixelSize(R.dimen.popup_height)
        dialog.window?.setLayout(popupWidth, popupHeight)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener {
            allowUiUpdate = false
        }

        shareIcon.setOnClickListener {
            try {
                val shareView = dialog.findViewById<View>(R.id.layout)
                ShareUtils.shareView(context, shareView,"AI 读史")
            } catch (e: Exception) {
                // Any exception from finding or sharing the view becomes a short toast.
                Toast.makeText(context, "分享出了问题，请稍后再试",Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showPopup(progressItem: ProgressItem) {
        // A call while open is ignored, so the first item stays until dismissal.
        if (dialog.isShowing) {
            return
        }
        allowUiUpdate = true
        bgLayout.setBackground(context.getDrawable(progressItem.bg))
        val detailMap = Dynasty.dynastyDetail
        // A null map or a missing name gives null, which the TextView shows as empty.
        tvDynasty.text = detailMap?.get(progressItem.name)
        dialog.show()
    }

    fun updateMonarch(str: String){
        if(allowUiUpdate){
            monarchTv.text = str
        }
    }
}
