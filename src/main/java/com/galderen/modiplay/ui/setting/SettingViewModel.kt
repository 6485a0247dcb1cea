/*
 * Loads and saves SettingInfo through SettingInfoRepository and exposes the results as LiveData
 * for a screen to observe. Each repository call's return value goes to addToDisposable, so
 * BaseViewModel keeps it for disposal. A failed load is reported through liveSettingInfoThrowable,
 * while a failed save instead pushes null into liveSettingInfo.
 */
package com.galderen.modiplay.ui.setting

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galderen.modiplay.base.BaseViewModel
import com.galderen.modiplay.data.local.setting.SettingInfoRepository
import com.galderen.modiplay.data.model.SettingInfo

class SettingViewModel(private val settingInfoRepository: SettingInfoRepository) : BaseViewModel() {

    private val _liveSettingInfo = MutableLiveData<SettingInfo>()
    val liveSettingInfo: LiveData<SettingInfo>
        get() = _liveSettingInfo

    private val _liveSettingInfoThrowable = MutableLiveData<Throwable>()
    val liveSettingInfoThrowable: LiveData<Throwable>
        get() = _liveSettingInfoThrowable

    /**
     * On success the passed object itself is published, not a reloaded copy; on failure null is
     * published, so observers must treat null as a failed save.
     */
    fun saveSettingInfo(settingInfo: SettingInfo) {
        addToDisposable(
            settingInfoRepository.saveSettingInfo(settingInfo,
                success = {
                    Log.v("SettingViewModel", "saveSettingInfo success")
                    _liveSettingInfo.value = settingInfo
                }, failed = {
                    Log.v("SettingViewModel", "saveSettingInfo failed $it")
                    _liveSettingInfo.value = null
                })
        )
    }

    /**
     * A load error leaves liveSettingInfo untouched, and because values are set directly these
     * callbacks must arrive on the main thread.
     */
    fun getSettingInfo() {
        addToDisposable(
            settingInfoRepository.getSettingInfo(
                success = {
                    _liveSettingInfo.value = it
                    Log.v("SettingViewModel", "getSettingInfo success $it")
                }, failed = {
                    Log.v("SettingViewModel", "getSettingInfo failed $it")
                    _liveSettingInfoThrowable.value = it
                })
        )
    }
}
