/*
 * Receives GPS on/off callbacks from GpsUtils, logs each one and stores the flag through
 * MyApplication.setGPS.
 */
package com.galderen.modiplay.ui.scan

import android.util.Log
import com.galderen.MyApplication
import com.galderen.modiplay.utils.GpsUtils

class GpsStatusListener : GpsUtils.onGpsListener {
    override fun gpsStatus(isGPSEnable: Boolean) {
        Log.v("ScanFragment", "in gpsStatus() : " + isGPSEnable)
        MyApplication.setGPS(isGPSEnable)
    }

}
