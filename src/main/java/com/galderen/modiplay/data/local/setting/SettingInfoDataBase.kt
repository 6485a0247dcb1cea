/*
 * Room database with only the SettingInfo table, at schema version 1, giving access to its DAO.
 */
package com.galderen.modiplay.data.local.setting

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galderen.modiplay.data.model.SettingInfo

@Database(entities = [SettingInfo::class], version = 1)
abstract class SettingInfoDataBase : RoomDatabase() {
    abstract fun settingInfoDao(): SettingInfoDao
}
