/*
 * STAND-IN for the receipt printer device: the built-in printer's bound service that the app's
 * print.AidlUtil talks to. There is no printer here, so this service keeps what it is sent as
 * files in the app's files folder, printer/: each bitmap as NNNN.png, each block of raw printer
 * bytes (ESC/POS commands) as NNNN.bin, numbered in the order they arrive.
 */
package ecom.balancika.com.android_pos.stubs.printer;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The Binder protocol (the same codes as print.AidlUtil): code FIRST_CALL_TRANSACTION = raw bytes,
 * FIRST_CALL_TRANSACTION + 1 = a bitmap as PNG bytes. The data parcel holds an int argument (the
 * bitmap orientation, 0 for raw bytes) and then the byte array. The reply holds the number of the
 * file written, or -1 when writing failed.
 */
public class PrinterService extends Service {
    public static final int SEND_RAW_DATA = IBinder.FIRST_CALL_TRANSACTION;
    public static final int PRINT_BITMAP = IBinder.FIRST_CALL_TRANSACTION + 1;
    private static final String TAG = "PrinterService";

    private final IBinder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != SEND_RAW_DATA && code != PRINT_BITMAP) {
                return false;
            }
            data.readInt();
            byte[] bytes = data.createByteArray();
            int number = save(code == PRINT_BITMAP ? "png" : "bin", bytes);
            if (reply != null) {
                reply.writeInt(number);
            }
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The folder the printed output goes to.
     */
    public static File printerDir(File filesDir) {
        return new File(filesDir, "printer");
    }

    private synchronized int save(String extension, byte[] bytes) {
        File dir = printerDir(getFilesDir());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return -1;
        }
        int number = nextNumber(dir);
        File file = new File(dir, String.format(Locale.US, "%04d.%s", number, extension));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes == null ? new byte[0] : bytes);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return -1;
        }
        return number;
    }

    /**
     * One more than the highest number already in the folder, so numbering goes on across runs.
     */
    private static int nextNumber(File dir) {
        int highest = 0;
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                int dot = name.indexOf('.');
                if (dot > 0) {
                    try {
                        highest = Math.max(highest, Integer.parseInt(name.substring(0, dot)));
                    } catch (NumberFormatException ignored) {
                        // not one of ours
                    }
                }
            }
        }
        return highest + 1;
    }
}
