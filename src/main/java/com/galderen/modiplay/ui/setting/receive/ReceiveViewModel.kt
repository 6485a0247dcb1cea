/*
 * Turns incoming packet strings into timestamped MonitoringDataInfo entries and publishes the
 * growing list. setReceivedData skips packets whose first two characters are "00", decodes packets
 * of 47 or more characters into a buzzer or camera label, and converts shorter ones to a number
 * through CommonUtils.packetToInt. Input shorter than two characters makes the first substring
 * call throw.
 */
package com.galderen.modiplay.ui.setting.receive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galderen.modiplay.base.BaseViewModel
import com.galderen.modiplay.data.model.MonitoringDataInfo
import com.galderen.modiplay.utils.CommonUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class ReceiveViewModel : BaseViewModel() {
    private val formatter = SimpleDateFormat("HH:mm:ss")
    private var receiveDataStatus = "" // Camera On -> 01 01, Buzzer On -> 00 01
    private var receiveDataTime = ""

    private val _liveReceivedData = MutableLiveData<List<MonitoringDataInfo>>()
    val liveReceivedData: LiveData<List<MonitoringDataInfo>>
        get() = _liveReceivedData

    /**
     * Only grows; no code here removes entries.
     */
    private val receiveDataList: MutableList<MonitoringDataInfo> = mutableListOf()


    fun setReceivedData(data: String) {

        if(data.substring(0, 2) == "00") {
            return
        }

        // Characters 12 to 16 select the device and characters 24 to 25 hold its value. For "00
        // 01" with "64", the label is "100 (Buzzer On)". Unmatched codes keep the previous status.
        if(data.length >= 47) { // long packet: buzzer / camera state
            if(data.substring(12, 17) == "00 01") {
                if(data.substring(24,26) == "00") {
                    receiveDataStatus = "0 (Buzzer Off)"
                } else if(data.substring(24,26) == "64") {
                    receiveDataStatus = "100 (Buzzer On)"
                }

            } else if(data.substring(12,17) == "01 01") {
                if(data.substring(24,26) == "64") {
                    receiveDataStatus = "100 (Camera On)"
                }
            }

        } else { // short packet: numeric value
            val packetData = CommonUtils.packetToInt(data)
            receiveDataStatus = packetData.toString()
        }

        receiveDataTime = formatter.format(Calendar.getInstance().time)
        // The same list instance is appended to and republished each time.
        receiveDataList.add(MonitoringDataInfo(receiveDataStatus, receiveDataTime))
        // Sets the whole accumulated list. Must be called on the main thread.
        _liveReceivedData.value = receiveDataList
    }

}
