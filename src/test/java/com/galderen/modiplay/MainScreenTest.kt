/*
 * Drives MainActivity through its bottom tabs, an orientation change, system recreation, the
 * Back-to-exit window and the remote tab's list of controllers. Each tab switch is checked by the
 * fragment in the content frame and by Singleton.currentView, which must read 0, 1 and 2 for the
 * scan, remote and setting tabs. The recreation test clears the singleton before each recreate, so
 * the activity must rebuild from its saved state alone.
 */
package com.galderen.modiplay

import android.content.res.Configuration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galderen.modiplay.standin.RobotModule
import com.galderen.modiplay.ui.MainActivity
import com.galderen.modiplay.ui.dialog.RemoteButtonDialog
import com.galderen.modiplay.ui.dialog.RemoteBuzzerDialog
import com.galderen.modiplay.ui.dialog.RemoteCameraDialog
import com.galderen.modiplay.ui.dialog.RemoteDialDialog
import com.galderen.modiplay.ui.dialog.RemoteJoystickDialog
import com.galderen.modiplay.ui.dialog.RemoteSliderDialog
import com.galderen.modiplay.ui.dialog.RemoteTimerDialog
import com.galderen.modiplay.ui.remote.RemoteFragment
import com.galderen.modiplay.ui.scan.ScanFragment
import com.galderen.modiplay.ui.setting.SettingFragment
import com.galderen.modiplay.utils.Singleton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Jobs 3 and 6: the main screen's tabs and Back, and the remote controller list. */
class MainScreenTest : AppTest() {

    @Test
    fun eachTabShowsItsFragmentAndRecordsTheCurrentView() {
        val main = startMain()
        assertTrue(main.fragment() is ScanFragment)
        // Ends on the scan tab, so the last round also checks the switch back to view 0.
        for ((item, type, view) in listOf(
            Triple(R.id.menu_remote, RemoteFragment::class.java, 1),
            Triple(R.id.menu_setting, SettingFragment::class.java, 2),
            Triple(R.id.menu_main, ScanFragment::class.java, 0),
        )) {
            main.bottomTab().selectedItemId = item
            // Fragment transactions are committed later, so the test polls for the new fragment
            // before it reads currentView.
            waitUntil { type.isInstance(main.fragment()) }
            assertEquals(view, Singleton.getInstance().currentView)
        }
    }

    @Test
    fun rotatingKeepsTheSameActivityItsTabAndTheListedModules() {
        val module = RobotModule(app, "C0:FF:EE:00:00:01", "Network-0001", RobotModule.V2_ID)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Calls advertise() on every poll until the module's row is laid out.
        waitUntil { module.advertise() >= 0 && main.row(module) != null }
        val scan = main.fragment()
        controller.configurationChange(Configuration(main.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        // The controller still holds the same instance, so the activity handled the orientation
        // change itself and was not destroyed and rebuilt.
        assertSame(main, controller.get())
        assertSame(scan, main.fragment())
        assertEquals(R.id.menu_main, main.bottomTab().selectedItemId)
        waitUntil { main.row(module) != null }
    }

    @Test
    fun theSystemRecreatesTheMainScreenWithTheScanOrTheRemoteTabShown() {
        val module = RobotModule(app, "C0:FF:EE:00:00:01", "Network-0001", RobotModule.V2_ID)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Each round selects a tab on the current activity and waits for its fragment, then
        // recreates. The next round works on the new activity that controller.get() returns.
        for ((item, type) in listOf(R.id.menu_main to ScanFragment::class.java, R.id.menu_remote to RemoteFragment::class.java)) {
            controller.get().bottomTab().selectedItemId = item
            waitUntil { type.isInstance(controller.get().fragment()) }
            // As after a process restore: new singletons, and the fragment re-created from the saved state.
            newSingleton()
            controller.recreate()
        }
        // After both recreations, the scan tab of the rebuilt activity must still list a module
        // that is advertising.
        waitUntil { module.advertise() >= 0 && controller.get().row(module) != null }
    }

    @Test
    fun backShowsTheCloseToastAndASecondBackWithinTwoSecondsExits() {
        val main = startMain()
        main.onBackPressed()
        // The first Back does not finish the activity; it shows the app_close toast and opens the
        // two-second window.
        assertEquals(main.getString(R.string.app_close), ShadowToast.getTextOfLatestToast())
        // The window is measured with the wall clock.
        Thread.sleep(2100)
        // This Back comes 2.1 s after the first, outside the 2 s window, so it only opens a new
        // window. The press right after falls inside that window and finishes the activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun remoteListShowsTheSevenControllersInOrderAndEachOpensItsDialog() {
        val main = startMain()
        // Each pair is the expected card title and dialog class, in adapter order from index 0 to
        // 6.
        listOf(
            R.string.text_module_button_1 to RemoteButtonDialog::class.java,
            R.string.text_module_joystick_1 to RemoteJoystickDialog::class.java,
            R.string.text_module_slider_1 to RemoteSliderDialog::class.java,
            R.string.text_module_dial_1 to RemoteDialDialog::class.java,
            R.string.text_module_timer_1 to RemoteTimerDialog::class.java,
            R.string.text_module_buzzer_1 to RemoteBuzzerDialog::class.java,
            R.string.text_module_camera_1 to RemoteCameraDialog::class.java,
        ).forEachIndexed { index, (title, dialogType) ->
            val dialog = main.openController(index)
            // openController has already scrolled to this index, so the view holder exists and the
            // !! holds.
            val card = main.findViewById<RecyclerView>(R.id.recyclerview_remote_controller_list)
                .findViewHolderForAdapterPosition(index)!!.itemView
            assertEquals(main.getString(title), card.findViewById<TextView>(R.id.textview_controller_title).text)
            assertEquals(dialogType, dialog.javaClass)
            dialog.dismiss()
        }
        // The count is checked after all seven cards were reached, so the list holds no card
        // beyond them.
        assertEquals(7, main.findViewById<RecyclerView>(R.id.recyclerview_remote_controller_list).adapter!!.itemCount)
    }
}
