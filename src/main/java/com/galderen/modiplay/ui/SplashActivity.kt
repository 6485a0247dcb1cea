/*
 * Startup screen that loads the saved settings, applies their language, asks for location, camera
 * and storage permissions, and then opens the tutorial or the main screen after a 1.5 s delay. A
 * default SettingInfo built from the device locale fills MyApplication.SETTING_INFO when none
 * exists, and each loaded setting replaces it. If any permission is refused, a dialog sends the
 * user to this app's system settings page.
 */
package com.galderen.modiplay.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.util.Log

import com.galderen.MyApplication
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseActivity
import com.galderen.modiplay.data.enum_.Language
import com.galderen.modiplay.data.model.SettingInfo
import com.galderen.modiplay.databinding.ActivitySplashBinding
import com.galderen.modiplay.ui.dialog.SingleButtonDialog
import com.galderen.modiplay.ui.setting.SettingViewModel
import com.gun0912.tedpermission.rx2.TedPermission

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    private val viewModel: SettingViewModel by viewModel()

    /**
     * The pending move to the next screen; closing the splash cancels it.
     */
    private var nextScreenTimer: Disposable? = null

    override fun initializeUI() {

        // Observers are attached before getSettingInfo runs, so each loaded value or error passes
        // through them.
        registerEvent()

        initializeSettingIfFirstRun()


        viewModel.getSettingInfo()
        checkPermission(this)
    }

    /**
     * Creates a default only when nothing is set yet. The language is the part of the locale
     * before "_": "ko_KR" gives "ko", and a locale without "_" is used whole.
     */
    private fun initializeSettingIfFirstRun(){
        if(MyApplication.SETTING_INFO == null) {
            val configuration: Configuration = this.applicationContext.resources.configuration

            val language = configuration.locale.toString().split("_")[0]

            MyApplication.SETTING_INFO = SettingInfo(
                0,
                true,
                language
            )
        }
    }

    /**
     * The subscription is not kept, so the permission request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    private fun checkPermission(context: Context) {

        TedPermission.create()
            .setPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request()
            .subscribe { result ->
                if (result.isGranted) {
                    // Relies on SETTING_INFO having been filled by initializeSettingIfFirstRun or
                    // by a loaded setting; its tutorial flag chooses the next screen.
                    if(MyApplication.SETTING_INFO!!.isActiveTutorailMode){
                        goToActivity(TutorialActivity::class.java)
                    }else {
                        goToActivity(MainActivity::class.java)
                    }
                } else {
                    val alertMessage = getString(R.string.text_alert_9)
                    // Whatever the user does in the dialog, its listener leads to the app details
                    // page.
                    SingleButtonDialog(context, alertMessage).apply {
                        setListener { goToApplicationInfo() }
                        show()
                    }
                }
            }
    }

    /**
     * Waits 1500 ms, then on the main thread opens the target without animation and finishes the
     * splash. The disposable is kept so that onDestroy can cancel a pending move.
     */
    fun goToActivity(activity: Class<*>) {
        nextScreenTimer = Observable.timer(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Intent(this, activity).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(this)
                    finish()
                    overridePendingTransition(0,0)
                }
            }
    }



    override fun onDestroy() {
        nextScreenTimer?.dispose()
        super.onDestroy()
    }

    /**
     * Opens this app's system details page in a new task, kept out of history and recents, and
     * closes the splash.
     */
    fun goToApplicationInfo() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:$packageName")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

            startActivity(this)
            finish()
        }
    }

    private fun registerEvent() {

        // Stores each loaded setting globally, then applies Korean when its language equals the
        // Korean abbreviation and English otherwise.
        viewModel.liveSettingInfo.observe(this,
            {
                Log.v("SplashActivity", "in Observing liveSettingInfo ${it.language}")
                MyApplication.SETTING_INFO = it

                // 언어 설정 적용하기
                if (it.language == Language.KOREAN.abbreviation) {
                    MyApplication.setLocale(this, Locale.KOREA)
                } else {
                    MyApplication.setLocale(this, Locale.ENGLISH)
                }
            })


        // When loading fails, SETTING_INFO keeps its current value and the locale follows the
        // device language instead.
        viewModel.liveSettingInfoThrowable.observe(this, {

            Log.v("SplashActivity", "in Observing liveSettingInfoThrowable ${it.message}")

            val configuration: Configuration = this.applicationContext.resources.configuration

            if (configuration.locale.language == Language.KOREAN.abbreviation) {
                MyApplication.setLocale(this, Locale.KOREA)
            } else {
                MyApplication.setLocale(this, Locale.ENGLISH)
            }
        })

    }
}
