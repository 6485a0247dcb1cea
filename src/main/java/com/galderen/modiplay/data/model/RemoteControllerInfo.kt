/*
 * Display entry for a remote controller, with a nullable icon, title and description.
 */
package com.galderen.modiplay.data.model

import android.graphics.drawable.Drawable

data class RemoteControllerInfo(
    val icon: Drawable?,
    val title: String?,
    val description : String?
)
