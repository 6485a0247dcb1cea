/*
 * Passes both settings operations unchanged to the injected SettingDataSource. The callbacks go in
 * as given, and the Disposable from that source is returned to the caller.
 */
package com.galderen.modiplay.data.local.setting

import com.galderen.modiplay.data.local.SettingDataSource
import com.galderen.modiplay.data.model.SettingInfo

class SettingInfoRepository(
    private val dataSource: SettingDataSource
) : SettingDataSource {

    override fun saveSettingInfo(
        settingInfo: SettingInfo,
        success: () -> Unit,
        failed: (Throwable) -> Unit
    ) =
        dataSource.saveSettingInfo(settingInfo, success, failed)

    override fun getSettingInfo(
        success: (SettingInfo) -> Unit,
        failed: (Throwable) -> Unit
    ) =
        dataSource.getSettingInfo(success, failed)

}
