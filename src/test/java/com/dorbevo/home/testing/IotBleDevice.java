package com.dorbevo.home.testing;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.braderix.mqtt.MqttBroker;
import com.dorbevo.standin.iot.IotPlug;
import com.mivizo.lib.yriotcore.util.crc.CRC16;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for an IoT-core plug waiting to be paired over BLE (a device, not rebuilt): it advertises
 * the pairing service's data to the scans running on Robolectric's BLE scanner, answers a GATT
 * connection with the pairing service (the app writes on ...5003, the plug notifies on ...5002),
 * decodes each frame the app writes (7004 num len cmd crc16 data) and answers it on the notify
 * characteristic (7002 num len cmd crc16 data): SSID (01), password (02), cloud prefix and register
 * code (03), connect (A0) and the Wi-Fi list (A1). On connect it joins the network it was given when
 * that network's password matches, registers with the cloud under the register code (IotPlug),
 * tells the app the result (F4, code 0 when registered) and, registered, connects to the broker.
 */
public final class IotBleDevice {
    private static final UUID SERVICE = UUID.fromString("3e3d1158-5656-4217-b715-266f37eb5000");
    private static final UUID WRITE = UUID.fromString("3e3d1158-5656-4217-b715-266f37eb5003");
    private static final UUID NOTIFY = UUID.fromString("3e3d1158-5656-4217-b715-266f37eb5002");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int VENDOR = ('N' << 8) | 'O';
    private static final long JOIN_MILLIS = 3000;

    private final String address;
    private final String name;
    private final int modelId;
    private final int discriminator;
    private final IotPlug plug;
    /** The Wi-Fi networks around the plug: SSID to password. */
    private final Map<String, String> networks = new LinkedHashMap<>();
    private final Handler radio = new Handler(Looper.getMainLooper());

    public String ssid = "";
    public String password = "";
    public String registerCode = "";
    public boolean registered;

    public IotBleDevice(String address, String deviceId, String name, int modelId, int discriminator) {
        this.address = address;
        this.name = name;
        this.modelId = modelId;
        this.discriminator = discriminator;
        this.plug = new IotPlug(deviceId, modelId, name);
    }

    /** Its switch: 1 on, 0 off. */
    public int onOff() {
        return plug.onOff();
    }

    /** A Wi-Fi network the plug can see. */
    public IotBleDevice network(String ssid, String password) {
        networks.put(ssid, password);
        return this;
    }

    /**
     * The code printed on the plug: vendor "NO", then base-38 text of its bits, low bit first:
     * version (3), vendor (16), model (16), pairing mode (2), discovery (8), discriminator (12),
     * passcode (27), padding (4).
     */
    public String qrCode() {
        int[] widths = {3, 16, 16, 2, 8, 12, 27, 4};
        long[] values = {0, VENDOR, modelId, 0, 2, discriminator, 20202021, 0};
        int[] bytes = new int[11];
        int at = 0;
        for (int f = 0; f < widths.length; f++) {
            for (int i = 0; i < widths[f]; i++, at++) {
                if ((values[f] >> i & 1) != 0) {
                    bytes[at / 8] |= 1 << (at % 8);
                }
            }
        }
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.";
        StringBuilder text = new StringBuilder("NO:");
        for (int i = 0; i < bytes.length; i += 3) {
            int size = Math.min(3, bytes.length - i);
            long x = 0;
            for (int j = size - 1; j >= 0; j--) {
                x = x << 8 | bytes[i + j];
            }
            for (int c = 0; c < (size == 3 ? 5 : size == 2 ? 4 : 2); c++, x /= 38) {
                text.append(alphabet.charAt((int) (x % 38)));
            }
        }
        return text.toString();
    }

    /**
     * Advertises once to each BLE scan running now: service data under the pairing service, which
     * the app reads reversed as discriminator, vendor and model.
     */
    public void advertise() {
        byte[] data = {0, (byte) (discriminator >> 8), (byte) discriminator, 'N', 'O', (byte) (modelId >> 8), (byte) modelId};
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(1 + 16 + data.length);
        record.write(0x21);
        long lsb = SERVICE.getLeastSignificantBits();
        long msb = SERVICE.getMostSignificantBits();
        for (int i = 0; i < 16; i++) {
            record.write((int) ((i < 8 ? lsb >> (8 * i) : msb >> (8 * (i - 8))) & 0xFF));
        }
        for (int i = data.length - 1; i >= 0; i--) {
            record.write(data[i]);
        }
        record.write(1 + name.length());
        record.write(0x09);
        record.write(name.getBytes(StandardCharsets.UTF_8), 0, name.length());
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, record.toByteArray()));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        ScanResult result = new ScanResult(device, scanRecord, -50, System.nanoTime());
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The app opened a GATT link: the plug offers its pairing service and accepts the link. */
    private void onNewGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new Link(shadow.getGattCallback(), notify));
        radio.post(() -> shadow.notifyConnection(address));
    }

    /** Decodes a frame the app wrote and answers it. */
    private void received(Link link, byte[] frame) {
        if (frame == null || frame.length < 7 || frame[0] != 0x70 || frame[1] != 0x04) {
            return;
        }
        int num = frame[2];
        int cmd = frame[4] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 7, frame.length);
        int crc = (frame[5] & 0xFF) << 8 | (frame[6] & 0xFF);
        if ((frame[3] & 0xFF) != data.length || crc != CRC16.BLE.compute(0, data)) {
            link.answer(num, cmd, new byte[] {0, 1});
            return;
        }
        switch (cmd) {
            case 0x01:
                ssid = new String(data, StandardCharsets.UTF_8);
                break;
            case 0x02:
                password = new String(data, StandardCharsets.UTF_8);
                break;
            case 0x03:
                // "cloud prefix\nregister code\n", then the UTC time (4 bytes) and time zone (1 byte).
                String[] lines = new String(data, 0, Math.max(0, data.length - 5), StandardCharsets.UTF_8).split("\n", -1);
                registerCode = lines.length > 1 ? lines[1] : "";
                break;
            case 0xA1:
                link.answer(num, cmd, new byte[] {0, 0});
                for (String network : networks.keySet()) {
                    byte[] text = network.getBytes(StandardCharsets.UTF_8);
                    byte[] info = new byte[3 + text.length];
                    info[0] = 1;
                    info[1] = (byte) 0xFF;
                    info[2] = (byte) -60;
                    System.arraycopy(text, 0, info, 3, text.length);
                    link.answer(num, cmd, info);
                }
                link.answer(num, cmd, new byte[] {0x0D, 0x0D});
                return;
            case 0xA0:
                link.answer(num, cmd, new byte[] {0, 0});
                // Joining the network takes a while; with the right password it registers with the cloud.
                radio.postDelayed(() -> {
                    registered = password.equals(networks.get(ssid)) && plug.pair(registerCode);
                    link.answer(num, 0xF4, new byte[] {0, (byte) (registered ? 0 : 1)});
                    if (registered) {
                        // Online on its network, it goes on the broker, as the plug of IotHomeTest does.
                        try {
                            plug.connect("127.0.0.1", MqttBroker.start());
                        } catch (MqttException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }, JOIN_MILLIS);
                return;
            default:
                break;
        }
        link.answer(num, cmd, new byte[] {0, 0});
    }

    /**
     * The plug's side of one GATT link: what the radio reports to the app arrives later on the main
     * looper, as from a real stack, and each written frame is decoded and answered.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BluetoothGattCharacteristic notify;
        private BluetoothGatt gatt;

        Link(BluetoothGattCallback app, BluetoothGattCharacteristic notify) {
            this.app = app;
            this.notify = notify;
        }

        void answer(int num, int cmd, byte[] data) {
            int crc = CRC16.BLE.compute(0, data);
            byte[] frame = new byte[7 + data.length];
            frame[0] = 0x70;
            frame[1] = 0x02;
            frame[2] = (byte) num;
            frame[3] = (byte) data.length;
            frame[4] = (byte) cmd;
            frame[5] = (byte) (crc >> 8);
            frame[6] = (byte) crc;
            System.arraycopy(data, 0, frame, 7, data.length);
            radio.post(() -> app.onCharacteristicChanged(gatt, notify, frame));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            this.gatt = gatt;
            radio.post(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            radio.post(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            radio.post(() -> app.onMtuChanged(gatt, mtu, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            radio.post(() -> app.onDescriptorWrite(gatt, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue();
            radio.post(() -> app.onCharacteristicWrite(gatt, characteristic, status));
            received(this, frame);
        }
    }
}
