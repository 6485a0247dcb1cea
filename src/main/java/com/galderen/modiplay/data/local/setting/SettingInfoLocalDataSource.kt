/*
 * Adapts the Rx-returning DAO to the callback interface. Each method applies the scheduler
 * extension, subscribes, and forwards completion or an error to the matching callback.
 */
package com.galderen.modiplay.data.local.setting

import com.galderen.modiplay.data.local.SettingDataSource
import com.galderen.modiplay.data.model.SettingInfo
import com.galderen.modiplay.ext.applyCompletableScheduler
import com.galderen.modiplay.ext.applySingleScheduler
import io.reactivex.disposables.Disposable

class SettingInfoLocalDataSource(private val settingInfoDao: SettingInfoDao) : SettingDataSource {

    override fun saveSettingInfo(
        settingInfo: SettingInfo,
        success: () -> Unit,
        failed: (Throwable) -> Unit
    ): Disposable {

        // Saving a SettingInfo whose id is already stored overwrites that row, because the DAO
        // insert uses REPLACE.
        return settingInfoDao.insertSettingInfo(settingInfo)
            .applyCompletableScheduler()
            .subscribe({
                success()
            }, { e ->
                failed(e)
            })

    }

    override fun getSettingInfo(
        success: (SettingInfo) -> Unit,
        failed: (Throwable) -> Unit
    ): Disposable {

        // Before any save, the query finds no row, so failed runs instead of success.
        return settingInfoDao.getSettingInfo()
            .applySingleScheduler()
            .subscribe({
                success(it)
            }, { e ->
                failed(e)
            })

    }

}
