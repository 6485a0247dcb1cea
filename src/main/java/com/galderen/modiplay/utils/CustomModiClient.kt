/*
 * Gives each ModiClient callback here a body that only writes its name to the verbose log under
 * the CustomModiClient tag. A subclass can then react to chosen steps of scanning, connecting,
 * service discovery, data reception and disconnection and leave the rest logged. Nothing here
 * keeps state or calls into the SDK.
 */
package com.galderen.modiplay.utils

import android.util.Log
import com.galderen.modisdk.client.ModiClient
import com.polidea.rxandroidble2.scan.ScanResult

/**
 * A modiClient implementation for following a life cycle of modi
 *
 */
abstract class CustomModiClient : ModiClient {

    /**
     * Only this callback also prints its argument, using the ScanResult's string form.
     */
    override fun onFoundDevice(bleScanResult: ScanResult?) {
        Log.v("CustomModiClient", "onFoundDevice data = $bleScanResult")
    }

    override fun onDiscoveredService() {
        Log.v("CustomModiClient", "onDiscoveredService")
    }

    override fun onDiscoverServiceFailure() {
        Log.v("CustomModiClient", "onDiscoverServiceFailure")
    }

    override fun onConnecting() {
        Log.v("CustomModiClient", "onConnecting")
    }

    override fun onConnected() {
        Log.v("CustomModiClient", "onConnected")
    }

    override fun onConnectionFailure(e: Throwable?) {
        Log.v("CustomModiClient", "onConnectionFailure")
    }

    override fun onDisconnected() {
        Log.v("CustomModiClient", "onDisconnected")
    }

    override fun onScan() {
        Log.v("CustomModiClient", "onScan")
    }

    override fun stopScan() {
        Log.v("CustomModiClient", "stopScan")
    }

    override fun onScanFailure() {
        Log.v("CustomModiClient", "onScanFailure")
    }

    /**
     * Text and raw byte payloads come in through two overloads; both log only the overload name
     * and never the data.
     */
    override fun onReceivedData(data: String) {
        Log.v("CustomModiClient", "onReceivedData(String)")
    }

    override fun onReceivedData(data: ByteArray) {
        Log.v("CustomModiClient", "onReceivedData(ByteArray)")
    }

    override fun onOffEvent() {
        Log.v("CustomModiClient", "onOffEvent")
    }

    override fun disconnectedByModulePowerOff() {
        Log.v("CustomModiClient", "disconnectedByModulePowerOff")
    }

}
