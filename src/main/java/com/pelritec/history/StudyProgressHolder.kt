/*
 * Binds one ProgressItem to a tile, with the circular bar showing the percentage. Unfinished tiles
 * get a background desaturated in proportion to progress, while completed ones keep full color and
 * are disabled.
 */
package com.pelritec.history

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.history.databinding.ItemStudyProgressBinding

class StudyProgressHolder(val context:Context,val binding: ItemStudyProgressBinding, private val clickListener:((ProgressItem)->Unit)?=null): RecyclerView.ViewHolder(binding.root) {

   fun fillData(progressItem: ProgressItem){
       // Tiles at 100 are disabled, and Android delivers no clicks to a disabled view, so
       // completed dynasties do not open the popup.
       binding.item.isEnabled = progressItem.progress<100
       binding.item.background =  context.getDrawable(progressItem.bg)
       if(binding.item.isEnabled){
           // mutate() keeps the filter off the drawable state that other tiles share.
           val prevBackground = binding.item.background.mutate()
           val matrix = ColorMatrix()
           // Saturation scales with progress: 0 gives grayscale, 50 gives half color and 99 nearly
           // full color.
           matrix.setSaturation(progressItem.progress/100f)
           val colorFilter =  ColorMatrixColorFilter(matrix)
           prevBackground.colorFilter = colorFilter
       }


       binding.circularProgressBar.setProgress(progressItem.progress)
       binding.item.setOnClickListener{
           clickListener?.invoke(progressItem)
       }
   }
}
