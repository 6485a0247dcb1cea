/*
 * Covers the scan list, connecting and disconnecting through a tapped row and its dialog, a failed
 * connect, a dropped link, and the frames a module sends back. Each RobotModule advertises a MAC
 * and name, records every frame the app writes to it, and can push frames to the app.
 * Singleton.getInstance().modiManager shows the app's side of the link. Advertising, connecting
 * and writes all finish asynchronously, so most checks poll through waitUntil or
 * RobotModule.waitFor instead of asserting at once. The tests read a row's loading indicator as
 * the mark of the connected module.
 */
package com.galderen.modiplay

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galderen.modiplay.standin.RobotModule
import com.galderen.modiplay.ui.MainActivity
import com.galderen.modiplay.ui.remote.RemoteViewModel
import com.galderen.modiplay.ui.scan.ScanViewModel
import com.galderen.modiplay.ui.setting.receive.ReceiveDataActivity
import com.galderen.modiplay.utils.Singleton
import com.galderen.modisdk.enums.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 4, 5 and 15: scan, connect, disconnect and the frames the module sends. */
class ModuleTest : AppTest() {

    /**
     * Reads each row as "name address". It assumes every position is laid out, so the !! holds
     * only while the list is short enough to show all its rows.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { position ->
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<TextView>(R.id.textview_module_name).text.toString() + " " +
            row.findViewById<TextView>(R.id.textview_module_address).text
    }

    /** A pull on the list ends in the listener the screen registered. */
    private fun MainActivity.pullToRefresh() {
        val refresh = findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout_scan_modules)
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection and called directly. This skips the pull gesture itself.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Gives null when the row is not laid out, so callers compare with true or false instead of
     * treating the result as a Boolean.
     */
    private fun MainActivity.loading(module: RobotModule) = row(module)?.findViewById<View>(R.id.loading_indicator)?.isShown

    /**
     * Duplicate advertisements must give one row, rows must be sorted by MAC and not by arrival,
     * and a refresh must drop modules that have not advertised again.
     */
    @Test
    fun scanListsEachModuleOnceSortedByMacAndRefreshScansAgain() {
        val later = RobotModule(app, "C0:FF:EE:00:00:02", "Network-B", RobotModule.V2_ID)
        val earlier = RobotModule(app, "C0:FF:EE:00:00:01", "Network-A", RobotModule.V2_ID)
        val main = startMain()
        // The later MAC advertises first, so only sorting can put Network-A at the top.
        waitUntil { later.advertise() > 0 }
        earlier.advertise()
        // A second advertisement from the same MAC must not add a second row.
        later.advertise()
        waitUntil { main.scanList().adapter!!.itemCount == 2 }
        assertEquals(listOf("Network-A C0:FF:EE:00:00:01", "Network-B C0:FF:EE:00:00:02"), rows(main.scanList()))

        main.pullToRefresh()
        // A refresh empties the list at once. Only earlier advertises again, so Network-B stays
        // unlisted.
        assertEquals(0, main.scanList().adapter!!.itemCount)
        waitUntil { earlier.advertise() > 0 && main.scanList().adapter!!.itemCount == 1 }
        assertEquals(listOf("Network-A C0:FF:EE:00:00:01"), rows(main.scanList()))
    }

    @Test
    fun confirmedTapConnectsShowsTheNameAndSendsTheInitialEvents() {
        val module = RobotModule(app, "C0:FF:EE:00:00:01", "Network-0001", RobotModule.V2_ID)
        val main = startMain()
        main.tapModule(module)
        // The confirm dialog names the tapped module through the text_connect_6 format string.
        assertEquals(
            main.getString(R.string.text_connect_6, "Network-0001"),
            latestDialog().findViewById<TextView>(R.id.textview_dialog_description).text.toString()
        )
        // After connecting, the tapped row shows its loading indicator, the header shows the
        // device name, and the state reads text_connect_3.
        waitUntil { main.loading(module) == true }
        waitUntil { main.findViewById<TextView>(R.id.textview_device_name).text == "Network-0001" }
        assertEquals(main.getString(R.string.text_connect_3), main.findViewById<TextView>(R.id.textview_connect_state).text)
        // remoteInit: nine play events, all released.
        waitUntil { module.written().size == 9 }
    }

    @Test
    fun cancelledTapDoesNotConnect() {
        val module = RobotModule(app, "C0:FF:EE:00:00:01", "Network-0001", RobotModule.V2_ID)
        val main = startMain()
        main.tapModule(module, confirm = false)
        // Idles 300 ms on a condition that never holds, which gives any connect that had started
        // time to show.
        RobotModule.waitFor({ false }, 300)
        assertFalse(Singleton.getInstance().modiManager!!.isConnected())
        assertNotEquals(main.getString(R.string.text_connect_2), main.findViewById<TextView>(R.id.textview_connect_state).text)
    }

    @Test
    fun connectedRowSurvivesATabSwitchAndAModuleFoundAfterARefreshConnectsAndDisconnects() {
        val first = RobotModule(app, "C0:FF:EE:00:00:01", "Network-0001", RobotModule.V2_ID)
        val second = RobotModule(app, "C0:FF:EE:00:00:02", "Network-0002", RobotModule.V2_ID)
        val main = startMain()
        // second is listed before first is tapped, so two rows exist when their marks are compared
        // below.
        waitUntil { second.advertise() >= 0 && main.row(second) != null }
        main.tapModule(first)
        waitUntil { Singleton.getInstance().modiManager!!.isConnected() }
        // A round trip through the remote tab rebuilds the scan tab. The connected row must keep
        // its mark, and the other row must not gain one.
        main.bottomTab().selectedItemId = R.id.menu_remote
        main.bottomTab().selectedItemId = R.id.menu_main
        waitUntil { main.loading(first) == true && main.loading(second) == false }

        main.pullToRefresh()
        // third is created after the refresh, so only the new scan can find it.
        val third = RobotModule(app, "C0:FF:EE:00:00:03", "Network-0003", RobotModule.V2_ID)
        // Polls first and second until the refreshed list holds exactly those two; tapModule then
        // waits for third's own row.
        waitUntil { first.advertise() + second.advertise() >= 0 && main.scanList().adapter!!.itemCount == 2 }
        main.tapModule(third)
        // Connecting to third moves the loading mark from first to third, and deviceName follows
        // the new module.
        waitUntil { Singleton.getInstance().modiManager!!.isConnected() && main.loading(third) == true && main.loading(first) == false }
        assertEquals("Network-0003", Singleton.getInstance().modiManager!!.deviceName)

        // Tapping and confirming the connected module's row again disconnects it and clears its
        // mark.
        main.tapModule(third)
        waitUntil { !Singleton.getInstance().modiManager!!.isConnected() && main.loading(third) == false }
    }

    @Test
    fun failedConnectShowsDisconnectedAndARetryConnects() {
        val module = RobotModule(app, "C0:FF:EE:00:00:01", "Network-0001", RobotModule.V2_ID)
        // With failConnect set, the attempt must end with text_connect_4, no loading mark, and no
        // frames written.
        module.failConnect = true
        val main = startMain()
        main.tapModule(module)
        waitUntil {
            main.findViewById<TextView>(R.id.textview_connect_state).text == main.getString(R.string.text_connect_4) &&
                main.loading(module) == false
        }
        assertFalse(Singleton.getInstance().modiManager!!.isConnected())
        assertTrue(module.written().isEmpty())

        // Clearing the flag and tapping again shows that the failed attempt left nothing that
        // blocks a retry.
        module.failConnect = false
        main.tapModule(module)
        waitUntil { Singleton.getInstance().modiManager!!.isConnected() }
    }

    @Test
    fun moduleDroppingTheLinkShowsDisconnectedAndOneAlertOnTheRemoteTab() {
        val (main, module) = connectedMain()
        main.bottomTab().selectedItemId = R.id.menu_remote
        // The link is dropped from the module's side while the remote tab is showing.
        module.dropLink()
        waitUntil { !Singleton.getInstance().modiManager!!.isConnected() && latestDialog().isShowing }
        // ScanViewModel is scoped to the activity, so this is the same instance the screen
        // updated. It must hold DISCONNECTED, and the dialog on top must carry text_alert_10.
        assertEquals(State.DISCONNECTED, ViewModelProvider(main).get(ScanViewModel::class.java).liveConnectedState.value)
        assertEquals(
            main.getString(R.string.text_alert_10),
            latestDialog().findViewById<TextView>(R.id.textview_dialog_description).text.toString()
        )
    }

    @Test
    fun framesFromTheModuleReachTheRemoteModelAndTheMonitor() {
        val (main, module) = connectedMain()
        val remoteViewModel = ViewModelProvider(main).get(RemoteViewModel::class.java)
        // Called before any frame is pushed, so the true value awaited below can only come from
        // the pushed frames.
        remoteViewModel.stopBuzzerSignal()
        module.push(RobotModule.buzzerFrame(true))
        // The monitor below lists only the buzzer and value frames, so this frame must add no row.
        module.push(byteArrayOf(0, 0, 7, 0, 0, 0, 0, 0, 0, 0))
        module.push(RobotModule.valueFrame(-5))
        waitUntil { remoteViewModel.liveBuzzerStartSignal.value == true }

        main.bottomTab().selectedItemId = R.id.menu_setting
        // A short idle lets the setting fragment appear before its button is looked up.
        RobotModule.waitFor({ false }, 100)
        main.findViewById<Button>(R.id.button_receive_data).performClick()
        // Under Robolectric the click only records the intent, so the monitor is built from that
        // recorded intent by hand.
        val monitor = Robolectric.buildActivity(ReceiveDataActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        val list = monitor.findViewById<RecyclerView>(R.id.recyclerview_receive_data)
        // Waits for the second row, because both expected rows must be laid out before they are
        // read.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // The buzzer frame shows as "100 (Buzzer On)" and the value frame as "-5". Each time cell
        // must have the two-digit shape hh:mm:ss.
        assertEquals(listOf("100 (Buzzer On)", "-5"), rows.map { it.findViewById<TextView>(R.id.textview_protocol).text.toString() })
        assertTrue(rows.all { it.findViewById<TextView>(R.id.textview_time).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) })

        // The action bar's back button finishes the monitor.
        monitor.findViewById<View>(R.id.button_actionbar_back).performClick()
        assertTrue(monitor.isFinishing)
    }
}
