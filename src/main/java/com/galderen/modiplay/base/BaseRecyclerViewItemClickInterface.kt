/*
 * Callback through which a list reports a tapped row: its view and position.
 */
package com.galderen.modiplay.base

import android.view.View

interface BaseRecyclerViewItemClickInterface {
    fun onItemSelected(view: View, position: Int)
}
