package com.galderen.modisdk.utils

import android.util.Log

/** The SDK's log, one tag for everything. */
object ModiLog {
    private const val TAG = "ModiSDK"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
