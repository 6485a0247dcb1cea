/*
 * initializeUI fills the switch and the radio group from MyApplication.SETTING_INFO, then sends
 * every change through viewModel.saveSettingInfo as a copy of that info. A language change goes
 * through a confirmation dialog first. The liveSettingInfo observer writes what was saved back
 * into MyApplication.SETTING_INFO. When the language differs, it also applies the new locale and
 * rebuilds the bottom tab menu.
 */
package com.galderen.modiplay.ui.setting

import android.content.Intent
import com.galderen.MyApplication
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseFragment
import com.galderen.modiplay.data.enum_.Language
import com.galderen.modiplay.data.model.SettingInfo
import com.galderen.modiplay.databinding.FragmentSettingBinding
import com.galderen.modiplay.ui.dialog.NotificationDialog
import com.galderen.modiplay.ui.setting.receive.ReceiveDataActivity
import com.galderen.modiplay.ui.setting.receive.ReceiveViewModel
import com.galderen.modiplay.utils.CommonUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale

/**
 * Tutorial mode and language, saved in Room; the app version; the way to the received-data
 * monitor.
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>(R.layout.fragment_setting) {
    companion object {
        /**
         * Kept here, not in the fragment, so the monitor shows what arrived before it opened.
         */
        lateinit var receiveViewModel: ReceiveViewModel

        /**
         * receiveViewModel is lateinit, so reading it before any newInstance call throws
         * UninitializedPropertyAccessException.
         */
        fun newInstance(viewModel: ReceiveViewModel) = SettingFragment().also { receiveViewModel = viewModel }
    }

    private val viewModel by lazy(SettingViewModelProvider(this, null, null))

    /**
     * This is read afresh on each access, so it reflects the observer's latest write; while
     * SETTING_INFO is null, each read builds a new default SettingInfo.
     */
    private val settingInfo: SettingInfo
        get() = MyApplication.SETTING_INFO ?: SettingInfo()

    override fun initializeUI() {
        binding.switchTutorialMode.isChecked = settingInfo.isActiveTutorailMode
        // Both controls are set before their listeners are attached, so restoring the saved values
        // neither saves anything nor opens the language dialog.
        binding.radiogroupLanguage.check(languageButton(settingInfo.language))
        binding.textviewAppVersion.text = CommonUtils.getAppVersionName(requireContext())

        binding.switchTutorialMode.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveSettingInfo(settingInfo.copy(isActiveTutorailMode = isChecked))
        }

        binding.radiogroupLanguage.setOnCheckedChangeListener { _, checkedId ->
            val language = if (checkedId == R.id.radiobutton_korean) Language.KOREAN else Language.ENGLISH
            // Example: the saved language is Korean and the user taps English, so the dialog
            // opens. On cancel the Korean button is checked again, the listener sees Korean equal
            // to the saved language, and no second dialog opens.
            if (language.abbreviation != settingInfo.language) confirmLanguage(language)
        }

        binding.buttonReceiveData.setOnClickListener {
            startActivity(Intent(requireContext(), ReceiveDataActivity::class.java))
        }

        viewModel.liveSettingInfo.observe(viewLifecycleOwner) { saved ->
            if (saved == null) return@observe
            // This must be computed before the next line, because settingInfo reads SETTING_INFO
            // and would then always equal saved.
            val isLanguageChanged = saved.language != settingInfo.language
            MyApplication.SETTING_INFO = saved
            if (isLanguageChanged) {
                MyApplication.setLocale(
                    requireActivity(),
                    if (saved.language == Language.KOREAN.abbreviation) Locale.KOREA else Locale.ENGLISH
                )
                // Shows the tabs and this screen again in the new language, keeping the connection.
                val tabs = requireActivity().findViewById<BottomNavigationView>(R.id.bottomnavigationview_main_bottom_tab)
                // Clearing and inflating again reloads the item titles under the new locale;
                // selecting menu_setting keeps this tab shown.
                tabs.menu.clear()
                tabs.inflateMenu(R.menu.menu_bottom_navigation)
                tabs.selectedItemId = R.id.menu_setting
            }
        }
    }

    private fun languageButton(language: String) =
        if (language == Language.KOREAN.abbreviation) R.id.radiobutton_korean else R.id.radiobutton_english

    /**
     * The change is saved only after the user confirms it; cancel puts the choice back.
     */
    private fun confirmLanguage(language: Language) {
        NotificationDialog(requireContext(), getString(R.string.text_setting_7)).apply {
            setListener(object : NotificationDialog.OnClickListener {
                override fun onConfirm() {
                    viewModel.saveSettingInfo(settingInfo.copy(language = language.abbreviation))
                }

                override fun onCancel() {
                    binding.radiogroupLanguage.check(languageButton(settingInfo.language))
                }
            })
            show()
        }
    }
}
