/*
 * Room access to settings rows: an insert replaces any row with the same id, and a read targets
 * only id 0.
 */
package com.galderen.modiplay.data.local.setting

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galderen.modiplay.data.model.SettingInfo
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SettingInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSettingInfo(settingInfo : SettingInfo): Completable

    /**
     * The Single fails if no row with id 0 has been saved yet.
     */
    @Query("SELECT * from SettingInfo WHERE id = 0")
    fun getSettingInfo(): Single<SettingInfo>

}
