package com.galderen.modiplay.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows of one list; each holder binds its own row.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T, *>>() {

    private val items = mutableListOf<T>()

    /**
     * Copies the entries and redraws. Rows of another type than T fail when bound.
     */
    @Suppress("UNCHECKED_CAST")
    fun setList(list: List<*>) {
        items.clear()
        items.addAll(list as List<T>)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: BaseViewHolder<T, *>, position: Int) {
        holder.bind(getItem(position))
    }
}
