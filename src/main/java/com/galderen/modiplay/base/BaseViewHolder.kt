/*
 * Inflates layoutId into parent without attaching it, as RecyclerView requires, and binds the row
 * once when the holder is made; construction fails if the layout yields no binding, and bind fills
 * the row for each item.
 */
package com.galderen.modiplay.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T, B : ViewDataBinding>(layoutId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    private val binding: B = DataBindingUtil.bind(itemView)!!

    abstract fun bind(data: T)

    fun getBinding(): B = binding
}
