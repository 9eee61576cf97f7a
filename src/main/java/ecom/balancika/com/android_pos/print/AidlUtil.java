/*
 * Binds the printer service and keeps its IBinder in a field that the connection callbacks set and
 * clear. Callers must call connectPrinterService first and wait, since binding is asynchronous;
 * until the connection arrives, every print call logs an error and returns without printing.
 * sendRawData and printBitmap both go through one transact helper that writes an int and then a
 * byte array into a Parcel.
 */
package ecom.balancika.com.android_pos.print;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * The link to the built-in receipt printer: a bound service that takes raw ESC/POS bytes and
 * bitmaps. Each call is one Binder transaction: an int argument, then the bytes.
 */
public class AidlUtil {
    private static final String TAG = "AidlUtil";
    /**
     * The printer service, bound with an explicit Intent inside this app's package.
     */
    private static final String SERVICE_CLASS = "ecom.balancika.com.android_pos.stubs.printer.PrinterService";
    /**
     * The transaction codes count up from FIRST_CALL_TRANSACTION and must match the codes the
     * service dispatches on.
     */
    public static final int SEND_RAW_DATA = IBinder.FIRST_CALL_TRANSACTION;
    public static final int PRINT_BITMAP = IBinder.FIRST_CALL_TRANSACTION + 1;

    /**
     * A single eager instance, so every caller shares the one bound IBinder.
     */
    private static final AidlUtil aidlUtil = new AidlUtil();
    private IBinder printerService;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printerService = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printerService = null;
        }
    };

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return aidlUtil;
    }

    public void connectPrinterService(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), SERVICE_CLASS);
        // Binding through the application context keeps the connection from being tied to the
        // calling Activity's lifetime.
        context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    public void disconnectPrinterService(Context context) {
        // Unbinds only once a connection has arrived; clearing the field right away makes
        // isConnect false and stops any further transactions.
        if (printerService != null) {
            context.getApplicationContext().unbindService(connService);
            printerService = null;
        }
    }

    public boolean isConnect() {
        return printerService != null;
    }

    /**
     * Sends printer commands (e.g. BytesUtil.alignCenter()) as they are.
     */
    public void sendRawData(byte[] data) {
        transact(SEND_RAW_DATA, 0, data);
    }

    /**
     * Prints the bitmap, sent as PNG bytes.
     */
    public void printBitmap(Bitmap bitmap, int orientation) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality of 100 is ignored for lossless PNG, and the whole image goes as one byte
        // array.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        transact(PRINT_BITMAP, orientation, out.toByteArray());
    }

    private void transact(int code, int argument, byte[] bytes) {
        if (printerService == null) {
            Log.e(TAG, "printer service is not bound");
            return;
        }
        // Both parcels come from the pool and go back to it in finally, even when the transaction
        // throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInt(argument);
            data.writeByteArray(bytes);
            // Flags of 0 make this a blocking two-way call, and the reply parcel is never read.
            printerService.transact(code, data, reply, 0);
        } catch (RemoteException e) {
            Log.e(TAG, "printer service failed", e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
