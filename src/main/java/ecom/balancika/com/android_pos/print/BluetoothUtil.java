/*
 * Sends byte arrays over one cached RFCOMM socket that all callers share. sendData reuses the
 * socket while it reports connected, and otherwise asks connectPrinter to open a new one. After
 * any I/O or permission failure it drops the socket, so the next call starts over with a fresh
 * connect.
 */
package ecom.balancika.com.android_pos.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

/**
 * The other way to the printer: raw ESC/POS bytes over a Bluetooth serial link to the first paired
 * printer (an imaging-class device). Nothing is sent when there is none.
 */
public class BluetoothUtil {
    private static final String TAG = "BluetoothUtil";
    /**
     * Service UUID passed to createRfcommSocketToServiceRecord to open the serial channel on the
     * printer.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Held across calls; null means the next sendData must connect first.
     */
    private static BluetoothSocket socket;

    /**
     * Bytes are written as given, with no framing. Failures are logged rather than thrown.
     */
    public static void sendData(byte[] bytes) {
        try {
            if (socket == null || !socket.isConnected()) {
                socket = connectPrinter();
            }
            if (socket != null) {
                socket.getOutputStream().write(bytes);
            } else {
                Log.e(TAG, "no paired Bluetooth printer");
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Bluetooth printer failed", e);
            // Closing and clearing the socket forces a fresh connect on the next call, instead of
            // writing again to a broken link.
            closeQuietly(socket);
            socket = null;
        }
    }

    private static void closeQuietly(BluetoothSocket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException e) {
            Log.w(TAG, "Bluetooth socket close failed", e);
        }
    }

    /**
     * Returns null when there is no adapter, Bluetooth is off, or no bonded device matches. Throws
     * when the matching device refuses the connection.
     */
    private static BluetoothSocket connectPrinter() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            // getBluetoothClass can return null, so it is checked before the major class is read.
            if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                BluetoothSocket printerSocket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
                try {
                    // connect blocks until the link is up or fails.
                    printerSocket.connect();
                } catch (IOException e) {
                    closeQuietly(printerSocket);
                    // The half-open socket is closed first, then the error goes up to sendData,
                    // which logs it. A failed connect ends the search, so later matching devices
                    // are not tried.
                    throw e;
                }
                return printerSocket;
            }
        }
        return null;
    }
}
