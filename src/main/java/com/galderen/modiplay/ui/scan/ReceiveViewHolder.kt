/*
 * Row view holder for received monitoring data, inflated from item_protocol_list.
 */
package com.galderen.modiplay.ui.scan

import android.view.ViewGroup
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseViewHolder
import com.galderen.modiplay.data.model.MonitoringDataInfo
import com.galderen.modiplay.databinding.ItemProtocolListBinding

class ReceiveViewHolder(parent: ViewGroup) :
    BaseViewHolder<MonitoringDataInfo, ItemProtocolListBinding>(R.layout.item_protocol_list, parent) {

    /**
     * Copies the item's status and time strings into the row's two text views as they are, with no
     * formatting applied here.
     */
    override fun bind(data: MonitoringDataInfo) {
        getBinding().textviewProtocol.text = data.receiveDataStatus
        getBinding().textviewTime.text = data.receiveDataTime
    }
}
