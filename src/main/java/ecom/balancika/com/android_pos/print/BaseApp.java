package ecom.balancika.com.android_pos.print;

import android.app.Application;

/**
 * The app's Application. It binds the built-in receipt printer's service at start, so the screens
 * can print as soon as the binding is up.
 */
public class BaseApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AidlUtil.getInstance().connectPrinterService(this);
    }

    @Override
    public void onTerminate() {
        AidlUtil.getInstance().disconnectPrinterService(this);
        super.onTerminate();
    }

    /**
     * True while the printer service is bound; the screens print only then.
     */
    public boolean isAidl() {
        return AidlUtil.getInstance().isConnect();
    }
}
