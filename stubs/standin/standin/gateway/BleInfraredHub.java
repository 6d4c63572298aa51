// Stand-in for an infra-red hub's Bluetooth LE side (a device: plain stand-in), not a real one, on Robolectric's
// Bluetooth shadows. It advertises under its name ("WX==<id>"), offers the service ffe0 with one characteristic
// (write, notify) and takes codes in packages, as InfraredAddTestBleModel writes them: the first one (checksum, header,
// slot, package count and number, 8 code bytes), each further one (checksum, count, number, up to 16 bytes). It
// acknowledges each package by a notification (status 0, reply kind 6, slot, count, number) and keeps each whole code
// by its slot. The phone's part of a connection, the ACL-connected broadcast, is sent here too.
package standin.gateway;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BleInfraredHub {
    static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID CHARACTER = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The base of every package's checksum (bytes 0-1: the base plus the sum of the other bytes). */
    static final int CHECKSUM_BASE = 0x2021;

    /** The codes the hub holds, by slot (255: the code under test). */
    public final Map<Integer, byte[]> codes = new ConcurrentHashMap<>();
    private final Context context;
    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ByteArrayOutputStream code;
    private int slot;
    private int count;
    private int number;

    private BleInfraredHub(Context context, String name, String mac) {
        this.context = context;
        device = context.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    /** The hub in range of the phone (its Bluetooth on), found by the phone's scans. */
    public static BleInfraredHub advertise(Context context, String name, String mac) {
        BleInfraredHub hub = new BleInfraredHub(context, name, mac);
        shadowOf(context.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(hub.device, null, -40, 0L));
        return hub;
    }

    private void connected(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic character = new BluetoothGattCharacteristic(CHARACTER,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        character.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(character);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(character);
        BluetoothGattCallback phone = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                phone.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                phone.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                phone.onCharacteristicWrite(g, ch, status);
                byte[] ack = received(ch.getValue());
                if (ack != null) {
                    main.post(() -> phone.onCharacteristicChanged(g, ch, ack));
                }
            }
        });
        // the link comes up once connectGatt has returned
        main.post(() -> {
            shadowOf(gatt).notifyConnection(device.getAddress());
            context.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        });
    }

    /** Takes a package; its acknowledgement, or null for a package whose checksum is wrong. */
    private synchronized byte[] received(byte[] p) {
        if (p.length < 4 || sum(p) != ((p[0] & 0xFF) << 8 | (p[1] & 0xFF))) {
            return null;
        }
        if (code == null || number == count) {
            // a first package
            slot = (p[8] & 0xFF) << 8 | (p[9] & 0xFF);
            count = p[10] & 0xFF;
            number = p[11] & 0xFF;
            code = new ByteArrayOutputStream();
            code.write(p, 12, 8);
        } else {
            count = p[2] & 0xFF;
            number = p[3] & 0xFF;
            code.write(p, 4, p.length - 4);
        }
        if (number == count) {
            codes.put(slot, code.toByteArray());
        }
        byte[] ack = {0, 0, 0x01, 0x00, 0x00, 0x06, 0x00, 0x0C, (byte) (slot >> 8), (byte) slot, (byte) count,
                (byte) number};
        int sum = sum(ack);
        ack[0] = (byte) (sum >> 8);
        ack[1] = (byte) sum;
        return ack;
    }

    private static int sum(byte[] p) {
        int sum = CHECKSUM_BASE;
        for (int i = 2; i < p.length; i++) {
            sum += p[i] & 0xFF;
        }
        return sum;
    }
}
