/*
 * Mutable scan entry holding a name, a MAC address and a boolean state.
 */
package com.galderen.modiplay.data.model

data class ScanList(
    var name: String,
    var macAddress: String,
    var state: Boolean)
