package com.galderen.modiplay.standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import com.galderen.modisdk.core.ModiManager;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothManager;

/**
 * Stand-in for one robot kit network module. The module is a device, not part of this build: this
 * plain test-side class plays one over Robolectric's own Bluetooth shadows (advertising, the GATT
 * service with the data and id characteristics, notifications, link loss), using the SDK's UUIDs.
 */
@SuppressWarnings("deprecation") // BluetoothGattCharacteristic.get/setValue, the pre-33 callbacks
public final class RobotModule {
  /** Id of a V1 module (the SDK's V1 frames), and an example V2 id. */
  public static final byte[] V1_ID = "Galderen".getBytes(StandardCharsets.US_ASCII);
  public static final byte[] V2_ID = {0x12, 0x34};

  private static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  public final String mac;
  public final String name;
  public final BluetoothDevice device;
  private final BluetoothAdapter adapter;
  private final BluetoothGattService service;
  private final BluetoothGattCharacteristic data;
  private final List<byte[]> written = new CopyOnWriteArrayList<>();
  private volatile BluetoothGatt gatt;

  /** While set, connection attempts fail (status 133, STATE_DISCONNECTED). */
  public volatile boolean failConnect;

  /**
   * What a phone and its user provide: the app's content providers started, location on,
   * permissions granted (Bluetooth stays off).
   */
  public static void preparePhone(Application app) {
    // Android starts the manifest's content providers with the app; Robolectric leaves that to us.
    Robolectric.setupContentProvider(
        TedPermissionProvider.class, app.getPackageName() + ".tedpermissionprovider");
    LocationManager lm = app.getSystemService(LocationManager.class);
    shadowOf(lm).setLocationEnabled(true);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    String[] permissions = {
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    shadowOf(app).grantPermissions(permissions);
    // RxBleClient.create dereferences requestedPermissions; fill it if the manifest did not.
    PackageInfo pi =
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    if (pi != null && pi.requestedPermissions == null) {
      pi.requestedPermissions = permissions;
      pi.requestedPermissionsFlags = new int[permissions.length];
    }
  }

  public RobotModule(Context context, String mac, String name, byte[] id) {
    this.mac = mac;
    this.name = name;
    BluetoothManager manager = context.getSystemService(BluetoothManager.class);
    adapter = manager.getAdapter();
    // The shadow adapter caches remote devices: the app's RxBleDevice wraps this very instance.
    device = adapter.getRemoteDevice(mac);
    shadowOf(device).setName(name);
    shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);

    service = new BluetoothGattService(ModiManager.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    data = new BluetoothGattCharacteristic(ModiManager.DATA_CHARACTERISTIC_UUID,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
        BluetoothGattCharacteristic.PERMISSION_WRITE);
    data.addDescriptor(new BluetoothGattDescriptor(CCC_UUID,
        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
    service.addCharacteristic(data);
    BluetoothGattCharacteristic idCharacteristic = new BluetoothGattCharacteristic(
        ModiManager.ID_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ,
        BluetoothGattCharacteristic.PERMISSION_READ);
    idCharacteristic.setValue(id);
    service.addCharacteristic(idCharacteristic);

    // Runs synchronously inside the app's BluetoothDevice.connectGatt(...).
    shadowOf(device).setGattConnectionInterceptor(newGatt -> {
      ShadowBluetoothGatt shadowGatt = shadowOf(newGatt);
      shadowGatt.addDiscoverableService(service);
      shadowGatt.allowCharacteristicNotification(data);
      shadowGatt.setGattCallback(new Recorder(shadowGatt.getGattCallback()));
      gatt = newGatt;
      if (failConnect) {
        shadowGatt.getGattCallback().onConnectionStateChange(newGatt, 133, BluetoothProfile.STATE_DISCONNECTED);
        return;
      }
      // BluetoothManager reports the link (RxAndroidBle asks it before calling gatt.disconnect()).
      shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
      shadowGatt.notifyConnection(mac);
    });
  }

  /** Sends one advertisement to every registered ScanCallback; returns how many got it. */
  public int advertise() {
    ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisingBytes()), -50,
        SystemClock.elapsedRealtimeNanos());
    int n = 0;
    for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
      callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
      n++;
    }
    return n;
  }

  /** Every frame the app wrote to the data characteristic, in order. */
  public List<byte[]> written() { return new ArrayList<>(written); }

  public void clearWritten() { written.clear(); }

  /** The module sends a notification (dropped, as by RxAndroidBle, before the app's onDiscoveredService). */
  public void push(byte[] frame) {
    BluetoothGatt g = gatt;
    if (g == null) throw new IllegalStateException("not connected");
    data.setValue(frame);
    shadowOf(g).getGattCallback().onCharacteristicChanged(g, data, frame);
  }

  /** The module powers off / drops the link. */
  public void dropLink() {
    BluetoothGatt g = gatt;
    if (g != null) shadowOf(g).notifyDisconnection(mac);
  }

  /** A value report: bytes 2..5 the value little-endian, 6..9 its sign (FF FF FF FF if negative). */
  public static byte[] valueFrame(int value) {
    byte[] f = new byte[10];
    f[0] = 2;
    for (int i = 0; i < 4; i++) f[2 + i] = (byte) (value >> (8 * i));
    for (int i = 6; i < 10; i++) f[i] = (byte) (value < 0 ? 0xFF : 0);
    return f;
  }

  /** The buzzer event (module 00 01): data byte 100 on, 0 off. */
  public static byte[] buzzerFrame(boolean on) {
    return eventFrame(0, on ? 100 : 0);
  }

  /** The camera event (module 01 01, data 100). */
  public static byte[] cameraFrame() {
    return eventFrame(1, 100);
  }

  private static byte[] eventFrame(int module, int value) {
    byte[] f = new byte[16];
    f[0] = 4;
    f[4] = (byte) module;
    f[5] = 1;
    f[8] = (byte) value;
    return f;
  }

  /** Idles the main looper until the condition holds or the timeout passes; returns the condition. */
  public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
    long wallEnd = System.currentTimeMillis() + timeoutMs;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return true;
      if (System.currentTimeMillis() > wallEnd) return false;
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return condition.getAsBoolean();
      }
    }
  }

  /** Advertising payload: flags, complete local name, the module's 128-bit service UUID. */
  private byte[] advertisingBytes() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(new byte[] {2, 0x01, 0x06}, 0, 3);
    byte[] n = name.getBytes(StandardCharsets.UTF_8);
    out.write(n.length + 1);
    out.write(0x09);
    out.write(n, 0, n.length);
    out.write(17);
    out.write(0x07);
    UUID uuid = ModiManager.SERVICE_UUID;
    for (int i = 0; i < 8; i++) out.write((int) (uuid.getLeastSignificantBits() >>> (8 * i)));
    for (int i = 0; i < 8; i++) out.write((int) (uuid.getMostSignificantBits() >>> (8 * i)));
    return out.toByteArray();
  }

  /** Passes every callback through to the app's callback, keeping each data write. */
  private final class Recorder extends BluetoothGattCallback {
    private final BluetoothGattCallback app;

    Recorder(BluetoothGattCallback app) { this.app = app; }

    @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
      // The link is gone (either side ended it): BluetoothManager stops reporting it, as a phone
      // does. One module is linked at a time (the app holds one connection), so clear them all.
      if (state == BluetoothProfile.STATE_DISCONNECTED) ShadowBluetoothManager.reset();
      app.onConnectionStateChange(g, status, state);
    }

    @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
      if (c.getUuid().equals(ModiManager.DATA_CHARACTERISTIC_UUID)) written.add(c.getValue().clone());
      app.onCharacteristicWrite(g, c, status);
    }

    // The API 33 variants of the deprecated callbacks below default to calling them.
    @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int s) { app.onCharacteristicRead(g, c, s); }
    @Override public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) { app.onCharacteristicChanged(g, c); }
    @Override public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int s) { app.onDescriptorRead(g, d, s); }
    @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int s) { app.onDescriptorWrite(g, d, s); }
    @Override public void onServicesDiscovered(BluetoothGatt g, int s) { app.onServicesDiscovered(g, s); }
    @Override public void onReadRemoteRssi(BluetoothGatt g, int rssi, int s) { app.onReadRemoteRssi(g, rssi, s); }
    @Override public void onMtuChanged(BluetoothGatt g, int mtu, int s) { app.onMtuChanged(g, mtu, s); }
  }
}
