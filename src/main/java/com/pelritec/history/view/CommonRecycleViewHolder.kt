package com.pelritec.history.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 *Des  业务无关 可复用的 [RecyclerView.ViewHolder]
 * 1、传入具体的业务layout对应的binding与数据类 初始化
 * 2、fillUx 回调会在 onBindViewHolder 中回调，使用者可在回过去的binding对象中初始化ux与数据刷新
 */
class CommonRecycleViewHolder<B :ViewBinding,D>(val binding:B,val fillUx:(B,D)->Unit)
    : RecyclerView.ViewHolder(binding.root)
