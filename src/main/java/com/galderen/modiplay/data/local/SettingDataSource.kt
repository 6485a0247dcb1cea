/*
 * Callback-based contract for saving and loading settings; each call returns a Disposable that the
 * caller can dispose to stop receiving the result.
 */
package com.galderen.modiplay.data.local

import com.galderen.modiplay.data.model.SettingInfo
import io.reactivex.disposables.Disposable

interface SettingDataSource {

    fun saveSettingInfo(settingInfo : SettingInfo, success : () -> Unit, failed: (Throwable) -> Unit): Disposable
    fun getSettingInfo(success : (SettingInfo) -> Unit, failed: (Throwable) -> Unit): Disposable

}
