/*
 * Request codes for telling activity results apart; GpsUtils sends GPS_REQUEST.
 */
package com.galderen.modiplay.utils

object AppConstants {
    val LOCATION_REQUEST = 1000
    val GPS_REQUEST = 1001
}
