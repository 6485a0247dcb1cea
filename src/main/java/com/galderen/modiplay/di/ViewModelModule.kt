/*
 * Registers Koin view model factories; only the settings view model gets a dependency, the
 * repository singleton.
 */
package com.galderen.modiplay.di

import com.galderen.modiplay.data.local.setting.SettingInfoRepository
import com.galderen.modiplay.ui.remote.RemoteViewModel
import com.galderen.modiplay.ui.scan.ScanViewModel
import com.galderen.modiplay.ui.setting.SettingViewModel
import com.galderen.modiplay.ui.setting.receive.ReceiveViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Unlike single, viewModel builds an instance per owning screen and ties it to that owner's
    // lifecycle.
    viewModel { SettingViewModel(get<SettingInfoRepository>()) }
    viewModel { ScanViewModel() }
    viewModel { RemoteViewModel() }
    viewModel { ReceiveViewModel() }
}
