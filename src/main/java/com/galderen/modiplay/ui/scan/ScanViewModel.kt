/*
 * Screen-level view model for module scanning: it holds the scan results and the connection state
 * as LiveData and passes connect and disconnect requests to the shared ModiManager from Singleton.
 * When no ModiManager exists, those requests do nothing.
 */
package com.galderen.modiplay.ui.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galderen.modiplay.base.BaseViewModel
import com.galderen.modiplay.utils.Singleton
import com.galderen.modisdk.enums.State
import com.polidea.rxandroidble2.scan.ScanResult

class ScanViewModel : BaseViewModel() {

    private val _liveScanModules = MutableLiveData<List<ScanResult>>()
    val liveScanModules: LiveData<List<ScanResult>> get() = _liveScanModules
    private val _liveConnectedState = MutableLiveData<State>()
    val liveConnectedState: LiveData<State> get() = _liveConnectedState
    private val _liveDeviceName = MutableLiveData<String>()
    val liveDeviceName: LiveData<String> get() = _liveDeviceName
    private val _liveLoadingImageList: List<Boolean> = ArrayList()
    private val _liveIsActiveLoading = MutableLiveData<Boolean>()
    val liveIsActiveLoading: MutableLiveData<Boolean> get() = _liveIsActiveLoading

    fun connectModules(deviceAddress: String) {
        Singleton.getInstance().modiManager?.connect(deviceAddress)
    }

    fun disconnectModules() {
        Singleton.getInstance().modiManager?.disconnect()
    }

    /**
     * A null list is stored as it is, so observers must handle null.
     */
    fun setScanModules(modules: List<ScanResult>?) {
        _liveScanModules.value = modules
    }

    /**
     * Publishes every state, but only CONNECTED also reads the device name from ModiManager, so
     * liveDeviceName keeps its last value after a disconnect.
     */
    fun setConnectState(state: State) {
        _liveConnectedState.value = state
        when (state) {
            State.CONNECTED -> {
                _liveDeviceName.value = Singleton.getInstance().modiManager?.deviceName
            }
            else -> {}
        }
    }

}
