/*
 * Drives the app through StartApp as a user would, reads the settings row back through the
 * Koin-provided SettingInfoDao, and imitates a new process by clearing MyApplication.SETTING_INFO
 * before starting again. Each test must begin on a first start, because settingTab expects the
 * tutorial.
 */
package com.galderen.modiplay

import android.app.Activity
import android.content.res.Configuration
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.galderen.MyApplication
import com.galderen.modiplay.data.local.setting.SettingInfoDao
import com.galderen.modiplay.ui.MainActivity
import com.galderen.modiplay.ui.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.util.Locale

/** Job 14: settings saved in Room, applied, and followed by the next start. */
class SettingTest : AppTest() {

    /** A start from the launcher, past the splash: the tutorial or the main screen. */
    private fun startApp(): Activity {
        // The first screen the splash starts is the permission step; the one after it is the
        // tutorial or the main screen.
        StartApp.launchApp()
        StartApp.nextScreen()
        // Fails the test with a NullPointerException if no screen follows within nextScreen's
        // default wait.
        return StartApp.nextScreen()!!
    }

    /** The first start, through the tutorial to the main screen's setting tab. */
    private fun settingTab(): MainActivity {
        val tutorial = startApp() as TutorialActivity
        tutorial.findViewById<Button>(R.id.button_start_modiplay).performClick()
        val main = StartApp.nextScreen() as MainActivity
        // Switching the bottom tab adds the setting views later, so the test waits for the version
        // text.
        main.bottomTab().selectedItemId = R.id.menu_setting
        waitUntil { main.findViewById<TextView>(R.id.textview_app_version) != null }
        return main
    }

    /** Room refuses the main thread. */
    private fun stored() = GlobalContext.get().koin.get<SettingInfoDao>().getSettingInfo()
        .subscribeOn(Schedulers.io()).blockingGet()

    /** A new process keeps nothing but what Room stored. */
    private fun restart(): Activity {
        MyApplication.SETTING_INFO = null
        return startApp()
    }

    @Test
    fun tutorialModeTurnedOffIsStoredAndTheNextStartOpensTheMainScreen() {
        val main = settingTab()
        assertEquals("1.0", main.findViewById<TextView>(R.id.textview_app_version).text)
        main.findViewById<SwitchCompat>(R.id.switch_tutorial_mode).performClick()
        // A read that throws counts as false, so polling continues until the stored tutorial flag
        // is off.
        waitUntil { runCatching { !stored().isActiveTutorailMode }.getOrDefault(false) }
        // Only the tutorial flag changed; the stored language stays en.
        assertEquals("en", stored().language)

        // With tutorial mode off, a restart goes past the tutorial straight to the main screen.
        assertTrue(restart() is MainActivity)
    }

    @Test
    fun koreanChosenAndConfirmedIsStoredAppliedAndKeptByTheNextStart() {
        val main = settingTab()
        main.findViewById<RadioButton>(R.id.radiobutton_korean).performClick()
        assertEquals(
            main.getString(R.string.text_setting_7),
            latestDialog().findViewById<TextView>(R.id.textview_dialog_description).text.toString()
        )
        latestDialog().findViewById<Button>(R.id.button_comfirm).performClick()
        waitUntil { runCatching { stored().language == "ko" }.getOrDefault(false) }
        // A context with a Korean configuration gives the expected strings regardless of the
        // locale the activity currently uses.
        val korean = app.createConfigurationContext(Configuration().apply { setLocale(Locale.KOREA) })
        waitUntil { main.bottomTab().menu.findItem(R.id.menu_setting).title == korean.getString(R.string.text_menu_setting) }
        // The safe call lets polling continue while the button is not found.
        waitUntil { main.findViewById<RadioButton>(R.id.radiobutton_korean)?.isChecked == true }
        assertEquals(korean.getString(R.string.text_setting_6), main.findViewById<Button>(R.id.button_receive_data).text)

        val next = restart()
        assertEquals(korean.getString(R.string.text_module_button_1), next.getString(R.string.text_module_button_1))
        // Without this check, the comparison above would pass even if the language had not
        // changed, should both locales share the text.
        assertFalse(korean.getString(R.string.text_module_button_1) == app.createConfigurationContext(
            Configuration().apply { setLocale(Locale.ENGLISH) }).getString(R.string.text_module_button_1))
    }
}
