/*
 * Turns a list of D items into RecyclerView rows backed by a ViewBinding B, leaving all row
 * content to the fillUx callback. onCreateViewHolder inflates, by reflection, the binding class
 * named by the concrete subclass and stores it with the callback in a CommonRecycleViewHolder.
 * onBindViewHolder then passes that binding and the item at the position to the callback.
 * updateData replaces the whole list and redraws.
 */
package com.pelritec.history.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 *Des RecycleView的通用adapter
 *1、传入具体的业务layout对应的ViewBinding类 和 数据类 初始化实例
 *2、fillUx 回调会在 onBindViewHolder 中回调，使用者可在回过去的binding对象中初始化ux与数据刷新
 *3、需要刷新数据时，调用 updateData 方法，传入需要刷新的数据。注意：为了避免ui绘制中的异常问题，传入的数据List不能在ui绘制时发生改变，否此会报 java.util.ConcurrentModificationException 异常！
 */
abstract class CommonRecycleViewAdapter<B : ViewBinding, D>(
    private val fillUx: (B, D) -> Unit,
) : RecyclerView.Adapter<CommonRecycleViewHolder<B, D>>() {

    /**
     * Filled only by updateData, which copies the caller's elements into it.
     */
    private val data = mutableListOf<D>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRecycleViewHolder<B, D> {
        val binding = inflateWithGeneric(parent)
        return CommonRecycleViewHolder(binding, fillUx )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CommonRecycleViewHolder<B, D>, position: Int) {
        holder.fillUx(holder.binding, data[position])
    }

    /**
     * Inflates the ViewBinding class that the subclass names as its first type argument, through
     * the binding's static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateWithGeneric(parent: ViewGroup): B {
        // Requires a direct subclass with a concrete binding type as its first type argument;
        // otherwise one of these casts throws.
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<B>
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static; false leaves attaching the row to the
        // RecyclerView.
        return inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as B
    }

    fun updateData(data: List<D>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
