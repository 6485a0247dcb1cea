/*
 * Starts Koin when the process starts and keeps a little process-wide state in the companion: the
 * GPS flag, the settings in use, and helpers that switch the locale or ask for GPS. Companion
 * values live only in memory, so after the process restarts isGPS is false and SETTING_INFO is
 * null until something sets them again.
 */
package com.galderen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.galderen.modiplay.data.model.SettingInfo
import com.galderen.modiplay.di.repositoryModule
import com.galderen.modiplay.di.roomModule
import com.galderen.modiplay.di.viewModelModule
import com.galderen.modiplay.utils.GpsUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.util.Locale

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity, so the room, repository and view-model
        // definitions can be resolved from the first screen on.
        startKoin {
            androidContext(this@MyApplication)
            modules(listOf(roomModule, repositoryModule, viewModelModule))
        }
    }

    companion object {
        /**
         * Whether GPS is on, as last reported by GpsUtils.
         */
        @set:JvmName("updateGPS")
        var isGPS = false

        /**
         * The settings in use; SplashActivity loads them from Room.
         */
        var SETTING_INFO: SettingInfo? = null

        /**
         * On the JVM the property setter is named updateGPS, which leaves this name free; both
         * write the same field.
         */
        fun setGPS(isGPSEnable: Boolean) {
            isGPS = isGPSEnable
        }

        /**
         * Switches the language of the given context and of the whole app.
         */
        fun setLocale(context: Context, locale: Locale) {
            Locale.setDefault(locale)
            // Both the given context and the application context get the locale, so strings read
            // through either follow it; when context is itself the application context it is
            // simply updated twice with the same value.
            listOf(context, context.applicationContext).forEach {
                // A copy is changed, not the configuration object the resources hand out.
                val configuration = Configuration(it.resources.configuration)
                configuration.setLocale(locale)
                it.resources.updateConfiguration(configuration, it.resources.displayMetrics)
            }
        }

        fun turnGPSOn(activity: Activity, listener: GpsUtils.onGpsListener) {
            GpsUtils(activity).turnGPSOn(listener)
        }
    }
}
