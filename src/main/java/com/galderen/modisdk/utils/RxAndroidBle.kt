/*
 * Reports whether an RxBleDevice's current connection state is exactly CONNECTED, so CONNECTING
 * returns false.
 */
package com.galderen.modisdk.utils

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

fun RxBleDevice.isConnected(): Boolean {
  return connectionState === RxBleConnection.RxBleConnectionState.CONNECTED
}
