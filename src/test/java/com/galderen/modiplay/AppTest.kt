package com.galderen.modiplay

import android.app.Application
import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galderen.MyApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galderen.modiplay.standin.RobotModule
import com.galderen.modiplay.ui.MainActivity
import com.galderen.modiplay.utils.Singleton
import com.galderen.modisdk.core.ModiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The app as a user runs it, on a phone whose user granted the permissions, with the robot-module
 * stand-in nearby. The process-wide singletons start empty, as in a new process.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun newProcess() {
        RobotModule.preparePhone(app)
        MyApplication.SETTING_INFO = null
        newSingleton()
    }

    protected fun newSingleton() =
        Singleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    @After
    fun endProcess() = stopKoin()

    protected fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) =
        assertTrue("timed out", RobotModule.waitFor(condition, timeoutMs))

    protected fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    protected fun MainActivity.scanList() = findViewById<RecyclerView>(R.id.recyclerview_scan_modules)

    protected fun MainActivity.fragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.framelayout_replace_navigation_contents)

    /** The module's row in the scan list, once it is listed and laid out. */
    protected fun MainActivity.row(module: RobotModule): View? = (0 until scanList().adapter!!.itemCount)
        .mapNotNull { scanList().findViewHolderForAdapterPosition(it)?.itemView }
        .firstOrNull { it.findViewById<TextView>(R.id.textview_module_address).text == module.mac }

    /** Waits until the module is listed, taps its row and confirms the dialog. */
    protected fun MainActivity.tapModule(module: RobotModule, confirm: Boolean = true) {
        waitUntil { module.advertise() >= 0 && row(module) != null }
        row(module)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(if (confirm) R.id.button_comfirm else R.id.button_cancel).performClick()
    }

    /** MainActivity connected to a module with the given id; frames written so far are cleared. */
    protected fun connectedMain(id: ByteArray = RobotModule.V2_ID): Pair<MainActivity, RobotModule> {
        val module = RobotModule(app, "C0:FF:EE:00:00:01", "Network-0001", id)
        val main = startMain()
        main.tapModule(module)
        // remoteInit's nine play events come first.
        waitUntil { Singleton.getInstance().modiManager!!.isConnected() && module.written().size == 9 }
        module.clearWritten()
        return main to module
    }

    protected fun MainActivity.bottomTab(): BottomNavigationView = findViewById(R.id.bottomnavigationview_main_bottom_tab)

    /** Opens the remote tab and taps the controller card at index; returns its dialog. */
    protected fun MainActivity.openController(index: Int): Dialog {
        bottomTab().selectedItemId = R.id.menu_remote
        var card: View? = null
        waitUntil {
            val list = findViewById<RecyclerView>(R.id.recyclerview_remote_controller_list)
            list?.scrollToPosition(index)
            card = list?.findViewHolderForAdapterPosition(index)?.itemView
            card != null
        }
        card!!.findViewById<View>(R.id.cardview_remote_controller).performClick()
        return latestDialog()
    }

    protected fun touch(view: View, action: Int, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
    }

    protected fun written(module: RobotModule): List<String> = module.written().map { ModiManager.toHex(it) }

    /** Writes reach the module asynchronously: waits for as many frames as expected. */
    protected fun assertWritten(expected: List<String>, module: RobotModule) {
        RobotModule.waitFor({ written(module).size >= expected.size }, 5000)
        assertEquals(expected, written(module).take(expected.size))
    }

    protected fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
}
