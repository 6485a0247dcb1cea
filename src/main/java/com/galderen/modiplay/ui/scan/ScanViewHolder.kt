/*
 * Row view holder for a scanned module, inflated from item_scan_modules.
 */
package com.galderen.modiplay.ui.scan

import android.view.ViewGroup
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseViewHolder
import com.galderen.modiplay.data.model.ScanList
import com.galderen.modiplay.databinding.ItemScanModulesBinding

class ScanViewHolder(parent: ViewGroup) :
    BaseViewHolder<ScanList, ItemScanModulesBinding>(R.layout.item_scan_modules,parent) {
    /**
     * Left empty because ScanAdapter binds these rows itself through getScanBinding and a
     * ScanListViewModel.
     */
    override fun bind(data: ScanList){}

    fun getScanBinding(): ItemScanModulesBinding{
        return getBinding()
    }


}
