/*
 * Factory object that builds a new GpsStatusListener on every invoke call.
 */
package com.galderen.modiplay.ui.scan

object GpsStatusListenerProvider : () -> GpsStatusListener {
    override fun invoke(): GpsStatusListener {
        return GpsStatusListener()
    }

}
