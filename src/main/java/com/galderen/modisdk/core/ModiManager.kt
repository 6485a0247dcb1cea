package com.galderen.modisdk.core

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.ParcelUuid
import com.galderen.modisdk.client.ModiClient
import com.galderen.modisdk.utils.ModiLog
import com.galderen.modisdk.utils.isConnected
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.exceptions.BleException
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.plugins.RxJavaPlugins
import java.util.UUID

/**
 * Scans for, connects to and talks with one network module over Bluetooth LE (RxAndroidBle).
 *
 * Every ModiClient callback is delivered on the Android main thread. Call the methods from the main
 * thread too.
 *
 * Link life cycle: connect -> onConnecting -> onConnected (link up) -> services discovered, notification
 * on, id read -> onDiscoveredService (now isConnected() and sendData work). A failure before the link
 * is up -> onConnectionFailure(e), then onDisconnected. Service or characteristics missing (or their
 * setup failing) -> onDiscoverServiceFailure, the link is dropped, onDisconnected. The link ending
 * after it was up -> onDisconnected, plus disconnectedByModulePowerOff when the module ended it.
 */
class ModiManager {

    companion object {
        /** The module's GATT service; scans are filtered on it. */
        @JvmField
        val SERVICE_UUID: UUID = UUID.fromString("6a1a0001-3b7c-4d2e-9f10-6d6f64690000")

        /** Write + notify characteristic: frames to and from the module. */
        @JvmField
        val DATA_CHARACTERISTIC_UUID: UUID = UUID.fromString("6a1a0002-3b7c-4d2e-9f10-6d6f64690000")

        /** Readable characteristic holding the module id (getModiId()). */
        @JvmField
        val ID_CHARACTERISTIC_UUID: UUID = UUID.fromString("6a1a0003-3b7c-4d2e-9f10-6d6f64690000")

        /** Notification as upper-case two-digit hex bytes separated by single spaces. */
        @JvmStatic
        fun toHex(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it.toInt() and 0xFF) }
    }

    private sealed class Event {
        object Connected : Event()
        object ServiceMissing : Event()
        class Ready(val connection: RxBleConnection, val data: BluetoothGattCharacteristic, val id: ByteArray) : Event()
        class Data(val bytes: ByteArray) : Event()
    }

    private lateinit var context: Context
    private lateinit var client: ModiClient
    private lateinit var rxBleClient: RxBleClient

    private var scanDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null
    private val writes = CompositeDisposable()

    private var device: RxBleDevice? = null
    private var linkUp = false
    private var connection: RxBleConnection? = null
    private var dataCharacteristic: BluetoothGattCharacteristic? = null
    private var modiId = ByteArray(0)

    /** Name of the device being connected / connected; null otherwise. */
    val deviceName: String?
        get() = device?.name

    fun init(context: Context, client: ModiClient): ModiManager {
        this.context = context.applicationContext ?: context
        this.client = client
        rxBleClient = RxBleClient.create(this.context)
        ignoreLateBleErrors()
        return this
    }

    /** Enables the Bluetooth adapter if it is off. */
    @SuppressLint("MissingPermission")
    fun turnOnBluetooth() {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter ?: return
        @Suppress("DEPRECATION")
        if (!adapter.isEnabled) adapter.enable()
    }

    /** (Re)starts scanning for modules: onScan, then onFoundDevice per result, or onScanFailure. */
    fun scan() {
        endScan()
        client.onScan()
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(SERVICE_UUID)).build()
        scanDisposable = rxBleClient.scanBleDevices(settings, filter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ client.onFoundDevice(it) }, { e ->
                ModiLog.e("scan failed: $e")
                client.onScanFailure()
            })
    }

    fun stopScan() {
        endScan()
        client.stopScan()
    }

    fun connect(macAddress: String) {
        endScan()
        dropLink()
        client.onConnecting()
        val device = rxBleClient.getBleDevice(macAddress)
        this.device = device
        connectionDisposable = device.establishConnection(false)
            .flatMap { conn -> Observable.just<Event>(Event.Connected).concatWith(setUp(conn)) }
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(::onEvent, ::onLinkError)
    }

    /** Discover services, turn the notification on, read the id, then pass every notification. */
    private fun setUp(conn: RxBleConnection): Observable<Event> =
        conn.discoverServices().flatMapObservable { services ->
            val service = services.bluetoothGattServices.firstOrNull { it.uuid == SERVICE_UUID }
            val data = service?.getCharacteristic(DATA_CHARACTERISTIC_UUID)
            val id = service?.getCharacteristic(ID_CHARACTERISTIC_UUID)
            if (data == null || id == null) {
                Observable.just<Event>(Event.ServiceMissing)
            } else {
                conn.setupNotification(data).flatMap { notifications ->
                    conn.readCharacteristic(id).toObservable()
                        .map<Event> { Event.Ready(conn, data, it) }
                        .concatWith(notifications.map { Event.Data(it) })
                }
            }
        }

    private fun onEvent(event: Event) {
        when (event) {
            Event.Connected -> {
                linkUp = true
                client.onConnected()
            }
            is Event.Ready -> {
                connection = event.connection
                dataCharacteristic = event.data
                modiId = event.id
                ModiLog.d("module ready, id ${toHex(event.id)}")
                client.onDiscoveredService()
            }
            is Event.Data -> if (event.bytes.isNotEmpty()) {
                client.onReceivedData(event.bytes)
                client.onReceivedData(toHex(event.bytes))
            }
            Event.ServiceMissing -> {
                dropLink()
                client.onDiscoverServiceFailure()
                client.onDisconnected()
            }
        }
    }

    private fun onLinkError(e: Throwable) {
        val wasUp = linkUp
        val wasReady = connection != null
        connectionDisposable = null
        dropLink()
        ModiLog.e("link ended: $e")
        when {
            !wasUp -> {
                client.onConnectionFailure(e)
                client.onDisconnected()
            }
            e is BleDisconnectedException -> {
                client.onDisconnected()
                client.disconnectedByModulePowerOff()
            }
            else -> {
                if (!wasReady) client.onDiscoverServiceFailure()
                client.onDisconnected()
            }
        }
    }

    /** Writes one frame to the module; does nothing when not connected. */
    fun sendData(bytes: ByteArray) {
        val conn = connection ?: return
        val characteristic = dataCharacteristic ?: return
        if (!isConnected()) return
        val observer = object : DisposableSingleObserver<ByteArray>() {
            override fun onSuccess(written: ByteArray) {
                writes.delete(this)
            }

            override fun onError(e: Throwable) {
                writes.delete(this)
                ModiLog.e("write failed: $e")
            }
        }
        writes.add(observer)
        conn.writeCharacteristic(characteristic, bytes).subscribe(observer)
    }

    /** Drops the link (if any) and reports onDisconnected. */
    fun disconnect() {
        dropLink()
        client.onDisconnected()
    }

    /** Stops scanning and drops the link; onDisconnected only if there was a link (attempt) to drop. */
    fun disconnectPermanently() {
        endScan()
        if (dropLink()) client.onDisconnected()
    }

    /** True once the module is ready (services, notification, id) and the link is up. */
    fun isConnected(): Boolean = connection != null && device?.isConnected() == true

    /** The id read from the module; empty before it is connected. */
    fun getModiId(): ByteArray = modiId

    /**
     * RxAndroidBle can raise a BleException after its flow was disposed (a link ending while the app
     * drops it); RxJava then hands it to RxJavaPlugins, whose default crashes the app. Unless the app
     * installed its own handler, drop those and pass everything else on as RxJava would.
     */
    private fun ignoreLateBleErrors() {
        if (RxJavaPlugins.getErrorHandler() != null) return
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException && e.cause is BleException) {
                ModiLog.d("ignored after the link ended: ${e.cause}")
            } else {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
            }
        }
    }

    private fun endScan() {
        scanDisposable?.dispose()
        scanDisposable = null
    }

    /** Ends the current link or attempt quietly; true if there was one. */
    private fun dropLink(): Boolean {
        val had = connectionDisposable != null || device != null
        connectionDisposable?.dispose()
        connectionDisposable = null
        writes.clear()
        device = null
        linkUp = false
        connection = null
        dataCharacteristic = null
        modiId = ByteArray(0)
        return had
    }
}
