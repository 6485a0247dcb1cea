/*
 * Binding adapter that passes a list from the layout to the RecyclerView's adapter; a null list is
 * ignored, and the cast requires the adapter to already be a BaseAdapter.
 */
package com.galderen.modiplay.ext

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galderen.modiplay.base.BaseAdapter

@BindingAdapter("bind:item")
fun RecyclerView.bindItem(list: List<Any>?) {
    if (list != null) {
        val rvAdapter = this.adapter as BaseAdapter<*>
        rvAdapter.setList(list)
    }
}
