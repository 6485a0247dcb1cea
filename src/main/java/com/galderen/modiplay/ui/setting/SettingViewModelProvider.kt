/*
 * Wraps Koin's getViewModel as a no-argument function that returns the SettingViewModel scoped to
 * the given lifecycle owner, resolved with the stored qualifier and parameters.
 */
package com.galderen.modiplay.ui.setting

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SettingViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<SettingViewModel> {

    override fun invoke(): SettingViewModel = owner.getViewModel(qualifier, parameters)
}
