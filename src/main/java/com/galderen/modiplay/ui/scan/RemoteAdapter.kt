/*
 * Adapter listing remote-controller entries; each row is a RemoteViewHolder, and taps on the row's
 * card are passed to the injected click interface along with the row position.
 */
package com.galderen.modiplay.ui.scan

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseAdapter
import com.galderen.modiplay.base.BaseRecyclerViewItemClickInterface
import com.galderen.modiplay.base.BaseViewHolder
import com.galderen.modiplay.data.model.RemoteControllerInfo

class RemoteAdapter (private val onClickListener : BaseRecyclerViewItemClickInterface) : BaseAdapter<RemoteControllerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemoteViewHolder {
        return RemoteViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RemoteControllerInfo, *>, position: Int) {
        // Keeps the base adapter's binding and only adds the card click handler on top of it.
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView

        val cardRemoteController = itemView.findViewById<CardView>(R.id.cardview_remote_controller)
        cardRemoteController.setOnClickListener {
            // The callback gets the position captured when the row was bound; it is updated each
            // time the row is bound again.
            onClickListener.onItemSelected(it, position)
        }
    }

}
