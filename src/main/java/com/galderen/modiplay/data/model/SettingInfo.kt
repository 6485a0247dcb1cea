/*
 * Room entity for settings; id defaults to 0, the row the DAO reads.
 */
package com.galderen.modiplay.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class SettingInfo(
    @PrimaryKey val id: Int = 0,
    @SerializedName("isActiveTutorailMode")
    var isActiveTutorailMode : Boolean = true,
    @SerializedName("language")
    var language : String = "ko"
)
