/*
 * Koin singletons for settings data: the DAO feeds a local data source, which feeds the
 * repository.
 */
package com.galderen.modiplay.di

import com.galderen.modiplay.data.local.SettingDataSource
import com.galderen.modiplay.data.local.setting.SettingInfoDao
import com.galderen.modiplay.data.local.setting.SettingInfoLocalDataSource
import com.galderen.modiplay.data.local.setting.SettingInfoRepository
import org.koin.dsl.module

val repositoryModule = module {
    // Registered under the interface type, so the repository's lookup below resolves to this
    // instance.
    single<SettingDataSource> { SettingInfoLocalDataSource(get<SettingInfoDao>()) }
    single { SettingInfoRepository(get<SettingDataSource>()) }
}
