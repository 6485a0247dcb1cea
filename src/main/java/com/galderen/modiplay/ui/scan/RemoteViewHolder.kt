/*
 * Row view holder for a remote-controller entry, inflated from item_remote_controller.
 */
package com.galderen.modiplay.ui.scan

import android.view.ViewGroup
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseViewHolder
import com.galderen.modiplay.data.model.RemoteControllerInfo
import com.galderen.modiplay.databinding.ItemRemoteControllerBinding

class RemoteViewHolder(parent: ViewGroup) :
    BaseViewHolder<RemoteControllerInfo, ItemRemoteControllerBinding>(
        R.layout.item_remote_controller,
        parent
    ) {

    /**
     * Fills the row from the item: the icon drawable goes into the image view, and the title and
     * description go into the two text views.
     */
    override fun bind(data: RemoteControllerInfo) {
        getBinding().imageviewRemoteController.setImageDrawable(data.icon)
        getBinding().textviewControllerTitle.text = data.title
        getBinding().textviewControllerDescription.text = data.description
    }
}
