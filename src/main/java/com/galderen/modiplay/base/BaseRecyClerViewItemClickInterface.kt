package com.galderen.modiplay.base

import android.view.View

interface BaseRecyClerViewItemClickInterface {
    fun onItemSelected(view: View, position: Int)
}
