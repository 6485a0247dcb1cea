package com.galderen.modisdk.enums

/** Connection state the app shows. */
enum class State {
    SEARCHING,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
}
