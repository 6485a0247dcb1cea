/*
 * Logs each dial touch callback at verbose level under the CustomIHGDial tag and does nothing
 * else, so a subclass overrides only the events it reacts to. onMove takes a non-null HGDialInfo,
 * while the other callbacks accept null.
 */
package com.galderen.modiplay.utils

import android.util.Log
import com.velreza.hgdial.HGDialInfo
import com.velreza.hgdial.HGDialV2

/**
 * Base for the dial callbacks; an IHGDial implementation can be used instead.
 */
abstract class CustomIHGDial : HGDialV2.IHGDial {

    override fun onDown(hgDialInfo: HGDialInfo?) {
        Log.v("CustomIHGDial", "onDown")
    }

    override fun onPointerDown(hgDialInfo: HGDialInfo?) {
        Log.v("CustomIHGDial", "onPointerDown")
    }

    override fun onMove(hgDialInfo: HGDialInfo) {
        Log.v("CustomIHGDial", "onMove")
    }

    override fun onPointerUp(hgDialInfo: HGDialInfo?) {
        Log.v("CustomIHGDial", "onPointerUp")
    }

    override fun onUp(hgDialInfo: HGDialInfo?) {
        Log.v("CustomIHGDial", "onUp")
    }

}
