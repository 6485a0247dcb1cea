/*
 * Handles swipe-to-refresh by hiding the spinner right away and then asking the ScanFragment to
 * refresh its module list.
 */
package com.galderen.modiplay.ui.scan

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScanRefreshListener(private val swipeRefreshLayout: SwipeRefreshLayout, private val fragment: ScanFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        swipeRefreshLayout.isRefreshing = false
        fragment.refreshModuleList()
    }

}
