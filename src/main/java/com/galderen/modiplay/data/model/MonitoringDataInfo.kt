/*
 * Mutable pair of strings for a received data status and its receive time.
 */
package com.galderen.modiplay.data.model

data class MonitoringDataInfo(
    var receiveDataStatus : String,
    var receiveDataTime : String
)
