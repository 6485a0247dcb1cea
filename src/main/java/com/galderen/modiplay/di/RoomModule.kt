/*
 * Provides one Room settings database and its DAO as Koin singletons for injection elsewhere.
 */
package com.galderen.modiplay.di

import androidx.room.Room
import com.galderen.modiplay.data.local.setting.SettingInfoDataBase
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val roomModule = module {
    single {
        Room.databaseBuilder(
            androidApplication(),
            SettingInfoDataBase::class.java,
            "ModiPlaySetting.db"
        ).build()
    }
    // Resolved from that singleton database, so every DAO consumer shares one instance.
    single { get<SettingInfoDataBase>().settingInfoDao() }

}
