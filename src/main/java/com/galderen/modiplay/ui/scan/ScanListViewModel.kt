/*
 * Per-row view model for a scanned module: setItem pushes the item's name, address and active
 * state into LiveData, which the row's layout binding reads.
 */
package com.galderen.modiplay.ui.scan

import androidx.lifecycle.MutableLiveData
import com.galderen.modiplay.base.BaseViewModel
import com.galderen.modiplay.data.model.ScanList
import com.galderen.modisdk.utils.ModiLog

class ScanListViewModel : BaseViewModel() {
    private val _liveIsActiveLoading = MutableLiveData<Boolean>()
    val liveIsActiveLoading: MutableLiveData<Boolean> get() = _liveIsActiveLoading
    private val _liveScanResultName = MutableLiveData<String>()
    val liveScanResultName: MutableLiveData<String> get() = _liveScanResultName
    private val _liveScanResultMacAddress = MutableLiveData<String>()
    val liveScanResultMacAddress: MutableLiveData<String> get() = _liveScanResultMacAddress

    /**
     * Sets each value synchronously through value, so it must run on the main thread; ScanAdapter
     * calls it from onBindViewHolder.
     */
    fun setItem(item: ScanList) {
        _liveScanResultName.value = item.name
        _liveScanResultMacAddress.value = item.macAddress
        _liveIsActiveLoading.value = item.state
        ModiLog.d("jdoe setItem item.name : ${item.name} item.state : ${item.state}")
    }
}
