/*
 * Main screen that hosts the scan, remote and setting tabs in one frame layout and owns the
 * Bluetooth link to the device through ModiManager. The ModiClient built in initializeModiClient
 * turns connection events into states on the scan view model, gathers scan results into a sorted
 * list, and routes received strings to the receive view model and received bytes to the remote
 * view model. The three manager fields are lazy, and modiManager pulls in modiClient on first use.
 * initializeUI forces them, shares the manager through DeviceUtils and Singleton, and starts a
 * scan only when GPS is on. Singleton's currentView holds the selected tab so that a disconnect
 * raises an alert only outside the scan tab.
 */
package com.galderen.modiplay.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.galderen.MyApplication
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseActivity
import com.galderen.modiplay.databinding.ActivityMainBinding
import com.galderen.modiplay.ui.dialog.NotificationDialog
import com.galderen.modiplay.ui.remote.RemoteFragment
import com.galderen.modiplay.ui.remote.RemoteViewModel
import com.galderen.modiplay.ui.scan.ScanFragment
import com.galderen.modiplay.ui.scan.ScanViewModel
import com.galderen.modiplay.ui.setting.SettingFragment
import com.galderen.modiplay.ui.setting.receive.ReceiveViewModel
import com.galderen.modiplay.utils.AppConstants
import com.galderen.modiplay.utils.CustomModiClient
import com.galderen.modiplay.utils.DeviceUtils
import com.galderen.modiplay.utils.GpsUtils
import com.galderen.modiplay.utils.Singleton
import com.galderen.modisdk.client.ModiClient
import com.galderen.modisdk.core.ModiManager
import com.galderen.modisdk.core.ModiPlayManager
import com.galderen.modisdk.enums.PlayCommand
import com.galderen.modisdk.enums.PlayCommandData
import com.galderen.modisdk.enums.State
import com.polidea.rxandroidble2.scan.ScanResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tab codes stored in Singleton currentView; onDisconnected tests currentView > MENU_MAIN, so the
 * scan tab must keep the lowest value.
 */
private const val MENU_MAIN = 0
private const val MENU_REMOTE = 1
private const val MENU_SETTING = 2

class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {

    /**
     * Set while a disconnect dialog is on screen, so repeated disconnects do not stack dialogs;
     * the dialog's confirm and cancel both clear it.
     */
    private var isShowAlertDialog = false
    /**
     * Devices found while scanning, kept sorted by MAC address; this same list object is published
     * as Singleton compareScanModule.
     */
    private val data = mutableListOf<ScanResult>()

    // ViewModel
    private  val mainViewModel: ScanViewModel by viewModel()
    private val remoteViewModel: RemoteViewModel by viewModel()
    private val receiveViewModel: ReceiveViewModel by viewModel()

    /**
     * Its first use builds modiClient, so the callbacks exist before the manager is initialised
     * with this activity.
     */
    private val modiManager: ModiManager by lazy {
        ModiManager().init(this, modiClient)
    }

    /**
     * Sends remote control events through modiManager; remoteInit uses it once services are
     * discovered.
     */
    private val modiPlayManager: ModiPlayManager by lazy {
        ModiPlayManager(modiManager)
    }

    private val modiClient:ModiClient by lazy {
        initializeModiClient()
    }

    /**
     * Copies each GPS on or off report into the application-wide MyApplication.isGPS flag.
     */
    private val gpsListener by lazy {
        object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                Log.v("MainActivity","in gpsStatus() : " + isGPSEnable)
                MyApplication.isGPS = isGPSEnable
            }
        }
    }



    /**
     * The manager is handed to DeviceUtils and Singleton before any scan starts. When GPS is off
     * at this point, no scan starts here; onActivityResult starts it once the GPS request comes
     * back with OK.
     */
    override fun initializeUI() {
        DeviceUtils.shared().init(applicationContext, modiManager)

        Singleton.getInstance().modiManager = modiManager

        MyApplication.turnGPSOn(this, gpsListener)

        if (MyApplication.isGPS) {
            modiManager.turnOnBluetooth()
            modiManager.scan()
            Log.v("MainActivity","in is (isGPS)")
        }

        replaceFragment(
            ScanFragment.newInstance(mainViewModel),
            binding.framelayoutReplaceNavigationContents.id,
            null
        )
        // Each tab replaces the hosted fragment and records its code in currentView; returning
        // true marks the tapped item as selected.
        binding.bottomnavigationviewMainBottomTab.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menu_main -> {
                    replaceFragment(
                        ScanFragment.newInstance(mainViewModel),
                        binding.framelayoutReplaceNavigationContents.id,
                        null
                    )
                    // currentView records the tab. onDisconnected reads it.
                    Singleton.getInstance().currentView = MENU_MAIN
                }
                R.id.menu_remote -> {
                    replaceFragment(
                        RemoteFragment.newInstance(remoteViewModel),
                        binding.framelayoutReplaceNavigationContents.id,
                        null
                    )
                    Singleton.getInstance().currentView = MENU_REMOTE
                }
                R.id.menu_setting -> {
                    replaceFragment(
                        SettingFragment.newInstance(receiveViewModel),
                        binding.framelayoutReplaceNavigationContents.id,
                        null
                    )
                    Singleton.getInstance().currentView = MENU_SETTING
                }
            }
            true
        }
    }

    /**
     * Stops scanning and drops the device link permanently when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        Log.v("MainActivity","onDestroy()")
        modiManager.stopScan()
        modiManager.disconnectPermanently()
    }

    /**
     * Builds the client whose callbacks feed connection state and incoming data to the three view
     * models.
     */
    private fun initializeModiClient():ModiClient {
        return object : CustomModiClient(){
            /**
             * A device already in Singleton.getInstance().compareScanModule is replaced at its index
             * and the view model is not notified. A new device is appended, the list is sorted by
             * MAC address and then republished. The shared list is this same data list, so its
             * indexes match. A null result throws.
             */
            override fun onFoundDevice(bleScanResult: ScanResult?) {
                // Devices are matched by bleDevice equality. When compareScanModule is null, value
                // is null and the result is handled as a new device.
                val value =
                    Singleton.getInstance().compareScanModule?.withIndex()
                        ?.firstOrNull { it.value.bleDevice == bleScanResult?.bleDevice }
                if (value != null)
                    data[value.index] = bleScanResult!!
                else {
                    data.add(bleScanResult!!)
                    // A one-element list needs no sort. Example: with "BB:…" stored, adding "AA:…"
                    // gives the order AA, BB, and the view model receives both.
                    if (data.size > 1)
                        data.sortBy { it.bleDevice.macAddress }
                    Singleton.getInstance().compareScanModule = data
                    mainViewModel.setScanModules(Singleton.getInstance().compareScanModule)
                }
            }

            override fun onConnecting() {
                mainViewModel.setConnectState(State.CONNECTING)
                Log.v("MainActivity", "onConnecting")
            }

            /**
             * Reaching the link alone leaves the state unchanged; CONNECTED is set only after
             * services are discovered.
             */
            override fun onConnected() {
                Log.v("MainActivity", "onConnected")
            }

            override fun onDiscoveredService() {
                // Marks the link usable, then remoteInit resets every remote control.
                mainViewModel.setConnectState(State.CONNECTED)
                remoteInit()
            }

            override fun onDisconnected() {
                mainViewModel.setConnectState(State.DISCONNECTED)
                // The alert shows only on the remote or setting tab (codes 1 and 2) and only when
                // no alert is already open.
                if (Singleton.getInstance().currentView > MENU_MAIN && !isShowAlertDialog) {
                    isShowAlertDialog = true
                    with(
                        NotificationDialog(
                            this@MainActivity,
                            getString(R.string.text_alert_10)
                        )
                    ) {
                        setListener(object : NotificationDialog.OnClickListener {
                            override fun onConfirm() {
                                isShowAlertDialog = false
                            }

                            override fun onCancel() {
                                isShowAlertDialog = false
                            }
                        })
                        show()
                    }
                }
                Log.v("MainActivity", "onDisconnected")
            }

            override fun onScan() {
                mainViewModel.setConnectState(State.SEARCHING)
            }

            override fun stopScan() {
                // The end of a scan is shown as DISCONNECTED, the same state as a dropped link.
                mainViewModel.setConnectState(State.DISCONNECTED)
            }


            override fun onReceivedData(data: String) {
                // Logs only when neither of the first two characters is '0': "12" is logged, "10"
                // and "01" are not. The check reads two characters, so the string is expected to
                // hold at least two.
                if (data[0] != '0' && data[1] != '0')
                    Log.v("MainActivity", "onReceivedData (String) data = $data")
                // Every string is forwarded, whether or not it was logged.
                receiveViewModel.setReceivedData(data)
            }

            override fun onReceivedData(data: ByteArray) {
                // Arrays whose first byte is zero are dropped and never reach the remote view
                // model.
                if (data[0] != 0.toByte()) {
                    Log.v("MainActivity", "onReceivedData (ByteArray) data = $data")
                    remoteViewModel.setReceivedByteArray(data)
                }
            }
        }
    }


    /**
     * Sends each remote control its unpressed state with value 0, in the order listed; the
     * joystick uses its own JOYSTICK_UNPRESSED value.
     */
    private fun remoteInit() {

        modiPlayManager.fireEvent(PlayCommand.BUTTON_CLICK, PlayCommandData.UNPRESSED, 0)
        modiPlayManager.fireEvent(PlayCommand.BUTTON_CLICK, PlayCommandData.UNPRESSED, 0)
        modiPlayManager.fireEvent(PlayCommand.BUTTON_DOUBLE_CLICK, PlayCommandData.UNPRESSED, 0)
        modiPlayManager.fireEvent(PlayCommand.BUTTON_PRESS_STATUS, PlayCommandData.UNPRESSED, 0)
        modiPlayManager.fireEvent(PlayCommand.TOGGLE, PlayCommandData.UNPRESSED, 0)
        modiPlayManager.fireEvent(PlayCommand.DIAL, PlayCommandData.UNPRESSED, 0)
        modiPlayManager.fireEvent(PlayCommand.LEFT_SLIDER, PlayCommandData.UNPRESSED, 0)
        modiPlayManager.fireEvent(PlayCommand.RIGHT_SLIDER, PlayCommandData.UNPRESSED, 0)
        modiPlayManager.fireEvent(PlayCommand.JOYSTICK, PlayCommandData.JOYSTICK_UNPRESSED, 0)

    }


    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * the toast.
     */
    private var exitTime:Long = 0
    override fun onBackPressed(){
        // Two presses within 2000 ms close the app. Example: a press at t=10000 shows the toast
        // and stores 10000; a press at 11500 gives 1500, which is not over 2000, so the app exits.
        if(System.currentTimeMillis() - exitTime > 2000) {
            customToastShow(getString(R.string.app_close))
            exitTime = System.currentTimeMillis()
        } else {
            // Sends the task to the background, finishes the activity and ends the process.
            moveTaskToBack(true)
            finish()
            android.os.Process.killProcess(android.os.Process.myPid())
            super.onBackPressed()
        }
    }

    /**
     * Only an OK result for GPS_REQUEST starts the scan and sets isGPS, then returns. A non-OK
     * result, or an OK result for another request code, falls through to the toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == Activity.RESULT_OK) {
            Log.v("MainActivity","in onActivityResult() - if (resultCode == Activity.RESULT_OK)")
            if (requestCode == AppConstants.GPS_REQUEST) {
                Log.v("MainActivity","in onActivityResult() - if (requestCode == AppConstants.GPS_REQUEST)")
                modiManager.scan()
                MyApplication.isGPS = true
                return
            }
            else{
                Log.v("MainActivity","in onActivityResult() - if (requestCode != AppConstants.GPS_REQUEST)")
            }
        }
        customToastShow(getString(R.string.text_connect_5))
        Log.v("MainActivity","in onActivityResult() - if (resultCode != Activity.RESULT_OK)")

    }
}
