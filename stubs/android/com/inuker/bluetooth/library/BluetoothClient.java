// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: the client the
// app talks to, built on the platform's Bluetooth LE API. It scans (BluetoothLeScanner), connects and
// discovers services (BluetoothGatt, with the retries and time-outs of BleConnectOptions), and
// writes, reads and turns on notifications one operation at a time per device. Responses arrive on
// the main thread.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Searches only with the platform LE scanner, whereas BluetoothKit's search requests can also
 * include classic Bluetooth discovery. Here a request's duration and times act as a single LE task
 * repeated that many times.
 */
public class BluetoothClient {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private SearchResponse searchResponse;
    private ScanCallback scanCallback;
    private Runnable scanStep;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager m = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return m == null ? null : m.getAdapter();
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter a = adapter();
        return a != null && a.enable();
    }

    public boolean closeBluetooth() {
        BluetoothAdapter a = adapter();
        return a != null && a.disable();
    }

    // ---- search ----

    /** Scans request.times times for request.duration ms each; reports each device once. */
    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        BluetoothAdapter a = adapter();
        final BluetoothLeScanner scanner = a == null ? null : a.getBluetoothLeScanner();
        response.onSearchStarted();
        if (scanner == null) {
            response.onSearchStopped();
            return;
        }
        final Set<String> seen = new HashSet<>();
        searchResponse = response;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                onMain(() -> {
                    if (searchResponse == response && seen.add(result.getDevice().getAddress())) {
                        response.onDeviceFounded(new SearchResult(result.getDevice()));
                    }
                });
            }
        };
        scanRound(scanner, request.duration, request.times);
    }

    private void scanRound(final BluetoothLeScanner scanner, final int duration, final int left) {
        final ScanCallback callback = scanCallback;
        scanner.startScan(callback);
        // a device already known may be reported at once and the search stopped from its result
        if (scanCallback != callback) return;
        scanStep = () -> {
            scanner.stopScan(callback);
            if (left > 1) {
                scanRound(scanner, duration, left - 1);
            } else {
                SearchResponse r = searchResponse;
                searchResponse = null;
                scanCallback = null;
                if (r != null) r.onSearchStopped();
            }
        };
        main.postDelayed(scanStep, duration);
    }

    public void stopSearch() {
        SearchResponse r = searchResponse;
        if (r == null) return;
        main.removeCallbacks(scanStep);
        BluetoothAdapter a = adapter();
        BluetoothLeScanner scanner = a == null ? null : a.getBluetoothLeScanner();
        if (scanner != null) scanner.stopScan(scanCallback);
        searchResponse = null;
        scanCallback = null;
        r.onSearchCanceled();
    }

    // ---- connection ----

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        Connection c = connections.get(mac);
        if (c != null && c.profile != null && c.connected) {
            response.onResponse(Constants.REQUEST_SUCCESS, c.profile);
            return;
        }
        if (c != null) c.close();
        c = new Connection(mac, options, response);
        connections.put(mac, c);
        c.open();
    }

    public void disconnect(String mac) {
        Connection c = connections.remove(mac);
        if (c != null) c.close();
    }

    /** Constants.STATUS_DEVICE_CONNECTED or STATUS_DEVICE_DISCONNECTED. */
    public int getConnectStatus(String mac) {
        // Only these two states are reported, whereas BluetoothKit's Constants also has connecting
        // and disconnecting states. Here a device counts as connected as soon as its link is up,
        // even while its services are still being discovered.
        Connection c = mac == null ? null : connections.get(mac);
        return c != null && c.connected ? Constants.STATUS_DEVICE_CONNECTED : Constants.STATUS_DEVICE_DISCONNECTED;
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        write(mac, service, character, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, response);
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        write(mac, service, character, value, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, response);
    }

    @SuppressWarnings("deprecation")
    private void write(String mac, UUID service, UUID character, final byte[] value, final int type,
                       final BleWriteResponse response) {
        enqueue(mac, service, character, new Op() {
            @Override
            boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
                if (Build.VERSION.SDK_INT >= 33) {
                    return gatt.writeCharacteristic(ch, value, type) == BluetoothGatt.GATT_SUCCESS;
                }
                ch.setWriteType(type);
                ch.setValue(value);
                return gatt.writeCharacteristic(ch);
            }

            @Override
            void done(int code, byte[] data) {
                if (response != null) response.onResponse(code);
            }
        });
    }

    public void read(String mac, UUID service, UUID character, final BleReadResponse response) {
        enqueue(mac, service, character, new Op() {
            @Override
            boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
                return gatt.readCharacteristic(ch);
            }

            @Override
            void done(int code, byte[] data) {
                if (response != null) response.onResponse(code, data);
            }
        });
    }

    /** Turns notifications (or indications) of the characteristic on and passes each value on. */
    @SuppressWarnings("deprecation")
    public void notify(String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        final Connection c = connections.get(mac);
        if (c != null) c.listeners.put(service + "/" + character, response);
        enqueue(mac, service, character, new Op() {
            @Override
            boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
                if (!gatt.setCharacteristicNotification(ch, true)) return false;
                BluetoothGattDescriptor d = ch.getDescriptor(CLIENT_CONFIG);
                if (d == null) {
                    c.finish(Constants.REQUEST_SUCCESS, null);
                    return true;
                }
                byte[] v = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                if (Build.VERSION.SDK_INT >= 33) return gatt.writeDescriptor(d, v) == BluetoothGatt.GATT_SUCCESS;
                d.setValue(v);
                return gatt.writeDescriptor(d);
            }

            @Override
            void done(int code, byte[] data) {
                if (response != null) response.onResponse(code);
            }
        });
    }

    private void enqueue(String mac, UUID service, UUID character, Op op) {
        Connection c = mac == null ? null : connections.get(mac);
        if (c == null || !c.connected) {
            op.done(Constants.REQUEST_FAILED, null);
            return;
        }
        op.service = service;
        op.character = character;
        c.queue.add(op);
        if (c.current == null) c.next();
    }

    private abstract static class Op {
        UUID service;
        UUID character;

        abstract boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic ch);

        abstract void done(int code, byte[] data);
    }

    private class Connection extends BluetoothGattCallback {
        final String mac;
        final BleConnectOptions options;
        BleConnectResponse response;
        BluetoothGatt gatt;
        boolean connected;
        BleGattProfile profile;
        int connectTries;
        int discoverTries;
        final ArrayDeque<Op> queue = new ArrayDeque<>();
        Op current;
        final Map<String, BleNotifyResponse> listeners = new HashMap<>();
        final Runnable connectTimeout = () -> retryConnect();
        final Runnable discoverTimeout = () -> retryDiscover();

        Connection(String mac, BleConnectOptions options, BleConnectResponse response) {
            this.mac = mac;
            this.options = options;
            this.response = response;
        }

        void open() {
            BluetoothAdapter a = adapter();
            if (a == null) {
                fail();
                return;
            }
            BluetoothDevice device = a.getRemoteDevice(mac);
            gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            main.postDelayed(connectTimeout, options.connectTimeout);
        }

        void retryConnect() {
            main.removeCallbacks(connectTimeout);
            if (gatt != null) gatt.close();
            gatt = null;
            connected = false;
            if (connectTries++ < options.connectRetry) open();
            else fail();
        }

        void discover() {
            main.postDelayed(discoverTimeout, options.serviceDiscoverTimeout);
            if (!gatt.discoverServices()) retryDiscover();
        }

        void retryDiscover() {
            main.removeCallbacks(discoverTimeout);
            if (discoverTries++ < options.serviceDiscoverRetry) discover();
            else fail();
        }

        void fail() {
            BleConnectResponse r = response;
            close();
            connections.remove(mac);
            if (r != null) r.onResponse(Constants.REQUEST_FAILED, null);
        }

        void close() {
            response = null;
            main.removeCallbacks(connectTimeout);
            main.removeCallbacks(discoverTimeout);
            connected = false;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            dropQueue();
        }

        void dropQueue() {
            List<Op> ops = new ArrayList<>(queue);
            if (current != null) ops.add(0, current);
            queue.clear();
            current = null;
            for (Op op : ops) op.done(Constants.REQUEST_FAILED, null);
        }

        void next() {
            while (current == null && !queue.isEmpty() && gatt != null) {
                Op op = queue.poll();
                BluetoothGattService s = gatt.getService(op.service);
                BluetoothGattCharacteristic ch = s == null ? null : s.getCharacteristic(op.character);
                current = op;
                if (ch == null || !op.start(gatt, ch)) finish(Constants.REQUEST_FAILED, null);
            }
        }

        void finish(int code, byte[] data) {
            Op op = current;
            current = null;
            if (op != null) op.done(code, data);
            next();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, final int status, final int newState) {
            onMain(() -> {
                if (g != gatt) return;
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    main.removeCallbacks(connectTimeout);
                    connected = true;
                    if (profile == null) discover();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (profile == null) {
                        retryConnect();
                    } else {
                        connected = false;
                        dropQueue();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, final int status) {
            onMain(() -> {
                if (g != gatt || profile != null) return;
                main.removeCallbacks(discoverTimeout);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    retryDiscover();
                    return;
                }
                List<BleGattService> services = new ArrayList<>();
                for (BluetoothGattService s : g.getServices()) {
                    List<BleGattCharacter> chars = new ArrayList<>();
                    for (BluetoothGattCharacteristic ch : s.getCharacteristics()) chars.add(new BleGattCharacter(ch.getUuid()));
                    services.add(new BleGattService(s.getUuid(), chars));
                }
                profile = new BleGattProfile(services);
                BleConnectResponse r = response;
                response = null;
                if (r != null) r.onResponse(Constants.REQUEST_SUCCESS, profile);
            });
        }

        private void completed(BluetoothGatt g, int status, byte[] value) {
            onMain(() -> {
                if (g == gatt) finish(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED, value);
            });
        }

        private void changed(BluetoothGattCharacteristic ch, byte[] value) {
            final UUID service = ch.getService().getUuid();
            onMain(() -> {
                BleNotifyResponse r = listeners.get(service + "/" + ch.getUuid());
                if (r != null) r.onNotify(service, ch.getUuid(), value);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            completed(g, status, null);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            completed(g, status, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            completed(g, status, ch.getValue());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            completed(g, status, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(ch, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(ch, ch.getValue());
        }
    }
}
