/*
 * Adapter that shows MonitoringDataInfo items, creating a ReceiveViewHolder for every row; the
 * rest of its list behaviour comes from BaseAdapter.
 */
package com.galderen.modiplay.ui.scan

import android.view.ViewGroup
import com.galderen.modiplay.base.BaseAdapter
import com.galderen.modiplay.data.model.MonitoringDataInfo

class ReceiveAdapter : BaseAdapter<MonitoringDataInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiveViewHolder {
        return ReceiveViewHolder(parent)
    }

}
