/*
 * Supplies the shared ModiManager from Singleton on every call, throwing NullPointerException if
 * it is unset.
 */
package com.galderen.modiplay.ui.setting

import com.galderen.modiplay.utils.Singleton
import com.galderen.modisdk.core.ModiManager

internal object ModiManagerProvider : Function0<ModiManager> {
    override fun invoke(): ModiManager = Singleton.getInstance().modiManager!!
}
