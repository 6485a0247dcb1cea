package com.galderen.modisdk.client

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * The app's view of one module's life cycle. ModiManager calls every method on the Android main
 * thread.
 */
interface ModiClient {
    /** One advertisement of a module (the same device may be reported many times). */
    fun onFoundDevice(bleScanResult: ScanResult?)

    /** Connected, notifications on, module id read: the module is ready for sendData. */
    fun onDiscoveredService()

    /** Connected, but the module's service or characteristics are missing; the link is dropped. */
    fun onDiscoverServiceFailure()

    fun onConnecting()

    /** The link is up (services not discovered yet). */
    fun onConnected()

    /** The connection attempt failed before the link was up; onDisconnected follows. */
    fun onConnectionFailure(e: Throwable?)

    /** A link that was up (or being set up) has ended, whoever ended it. */
    fun onDisconnected()

    fun onScan()

    fun stopScan()

    fun onScanFailure()

    /** A notification as upper-case hex bytes separated by single spaces ("04 00 01 ..."). */
    fun onReceivedData(data: String)

    /** A notification's raw bytes. */
    fun onReceivedData(data: ByteArray)

    /** Part of the client contract for a module's off event; this ModiManager never calls it. */
    fun onOffEvent()

    /** Follows onDisconnected when the module ended the link (powered off / out of range). */
    fun disconnectedByModulePowerOff()
}
