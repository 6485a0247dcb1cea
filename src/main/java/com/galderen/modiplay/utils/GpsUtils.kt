/*
 * Checks whether the GPS provider is on and, when it is off, asks the Play services settings
 * client to prompt the user to enable it. The constructor builds one high-accuracy settings
 * request that turnGPSOn reuses. checkGPS only reports a disabled provider, while turnGPSOn
 * reports true at once or after the settings check succeeds. For turnGPSOn the context must be an
 * Activity, because the task listeners and the resolution dialog are tied to it.
 */
package com.galderen.modiplay.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.util.Log
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

/**
 * Checks the GPS state of the device and asks the user to turn it on
 */
class GpsUtils(private val context: Context) {
    private val mSettingsClient: SettingsClient
    private val mLocationSettingsRequest: LocationSettingsRequest
    private val locationManager: LocationManager
    private val locationRequest: LocationRequest

    init {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mSettingsClient = LocationServices.getSettingsClient(context)
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Asks for updates every 10000 ms but accepts them as often as every 2000 ms; these values
        // only shape the settings being checked, since no updates are requested in this class.
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 2000
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true) //this is the key ingredient to show dialog always when GPS is off
        mLocationSettingsRequest = builder.build()
    }

    /**
     * Calls the listener only with false, when GPS is off; with GPS on it stays silent, and a null
     * listener turns the call into a no-op.
     */
    fun checkGPS(listener: onGpsListener?) {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener?.gpsStatus(false)
        }
    }

    /**
     * The listener sees true either immediately or once checkLocationSettings succeeds; the
     * failure branches never call it, so a caller waiting for false gets no answer.
     */
    fun turnGPSOn(listener: onGpsListener?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener?.gpsStatus(true)
        } else {
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(context as Activity) {
                    listener?.gpsStatus(true)
                }
                .addOnFailureListener(context as Activity) { e ->
                    when ((e as ApiException).statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult(), and check the
                                // result in onActivityResult().
                                val rae = e as ResolvableApiException
                                // The user's choice goes to the activity with request code
                                // GPS_REQUEST (1001), not to the listener.
                                rae.startResolutionForResult(context as Activity, AppConstants.GPS_REQUEST)
                            } catch (sie: IntentSender.SendIntentException) {
                                Log.i(ContentValues.TAG, "PendingIntent unable to execute request.")
                            }
                        }
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            val errorMessage = "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings."
                            Log.e(ContentValues.TAG, errorMessage)
                            // The message goes both to the error log and to a long toast, and the
                            // listener is not told.
                            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                }
        }
    }

    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }

}
