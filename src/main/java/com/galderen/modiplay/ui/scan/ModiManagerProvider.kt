/*
 * Returns Singleton's shared ModiManager on each call; callers must handle a null result.
 */
package com.galderen.modiplay.ui.scan

import com.galderen.modiplay.utils.Singleton
import com.galderen.modisdk.core.ModiManager

object ModiManagerProvider : () -> ModiManager? {
    override fun invoke(): ModiManager? {
        return Singleton.getInstance().modiManager
    }
}
