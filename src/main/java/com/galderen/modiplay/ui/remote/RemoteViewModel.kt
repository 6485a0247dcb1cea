/*
 * Turns incoming byte arrays into two LiveData start signals, one for the buzzer dialog and one
 * for the camera dialog. setReceivedByteArray sets them, and the stop methods clear them back to
 * false.
 */
package com.galderen.modiplay.ui.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galderen.modiplay.base.BaseViewModel
import com.galderen.modiplay.utils.DataShareUtils
import com.galderen.modisdk.utils.ModiLog

class RemoteViewModel : BaseViewModel() {
    private val _liveBuzzerStartSignal = MutableLiveData<Boolean>()
    val liveBuzzerStartSignal: LiveData<Boolean>
        get() = _liveBuzzerStartSignal

    private val _liveCameraStartSignal = MutableLiveData<Boolean>()
    val liveCameraStartSignal: LiveData<Boolean>
        get() = _liveCameraStartSignal

    /**
     * Needs at least nine bytes, since data[8] is read before any check, and must run on the main
     * thread because it assigns through setValue.
     */
    fun setReceivedByteArray(data: ByteArray) {
        val dataSet: Byte = data[8]

        if (data[0] == 4.toByte()) {
            ModiLog.d("setReceivedByteArray")
            if (data[4] == 0.toByte() && data[5] == 1.toByte()) {
                ModiLog.d("setReceivedByteArray Buzzer")

                if (dataSet == 100.toByte()) {
                    ModiLog.d("setReceivedByteArray Buzzer On1")

                    // The signal starts out null, so it only turns true after something has set it
                    // to false first, for example stopBuzzerSignal.
                    if (_liveBuzzerStartSignal.value == false) {
                        ModiLog.d("setReceivedByteArray Buzzer On2")
                        _liveBuzzerStartSignal.value = true
                    }
                } else {
                    // Any byte 8 other than 100 clears the signal, and setValue notifies observers
                    // even when it was already false.
                    ModiLog.d("setReceivedByteArray Buzzer Off")
                    stopBuzzerSignal()
                }
            }
            // The camera signal is set to true here, only while ISCAMERA is on; the dialog resets it.
            if (data[4] == 1.toByte() && data[5] == 1.toByte() && dataSet == 100.toByte()) {
                if (DataShareUtils.shared().ISCAMERA) {
                    _liveCameraStartSignal.value = true
                }
            }
        }
    }

    fun stopBuzzerSignal() {
        _liveBuzzerStartSignal.value = false
    }

    fun stopCameraSignal() {
        _liveCameraStartSignal.value = false
    }
}
