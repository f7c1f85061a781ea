/*
 * Grid adapter for progress tiles. It keeps one mutable list, replaces that list's contents on
 * refreshData and binds each entry into a StudyProgressHolder, giving every holder the same click
 * callback.
 */
package com.pelritec.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.history.databinding.ItemStudyProgressBinding

class StudyProgressAdapter(val progress:MutableList<ProgressItem>,private var clickListener:((ProgressItem)->Unit)?=null
) : RecyclerView.Adapter<StudyProgressHolder>() {
    /**
     * Clears and refills the constructor's list in place, then redraws every row because no diff
     * is computed.
     */
    fun refreshData(progress:List<ProgressItem>){
        this.progress.clear()
        this.progress.addAll(progress)
        notifyDataSetChanged()
    }

    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first holder is created
     * throws.
     */
    lateinit var context:Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StudyProgressHolder {
        context = parent.context
        val binding = ItemStudyProgressBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return StudyProgressHolder(parent.context,binding,clickListener )
    }

    override fun getItemCount()=progress.size

    override fun onBindViewHolder(
        holder: StudyProgressHolder,
        position: Int
    ) {
        holder.fillData(progress[position])
    }
}
