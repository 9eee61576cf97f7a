/*
 * Keeps one instance per Context in a WeakHashMap, which is dropped on ON_DESTROY for lifecycle
 * owners. Each monitor call first unregisters the earlier receiver. The sticky broadcast delivered
 * at registration is ignored because report has already run once. isFast counts any non-mobile
 * network as fast, and mobile GPRS, EDGE, CDMA, 1xRTT, iDEN or unknown subtypes as slow.
 */
package com.androidstudy.networkmanager;

/*
 * Stand-in for the unserved library com.androidstudy.networkmanager (connectivity monitor):
 * Tovuti.from(context).monitor(listener) reports the state of the system's ConnectivityManager
 * at once and again on each change (CONNECTIVITY_ACTION). Needs ACCESS_NETWORK_STATE.
 */

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public class Tovuti {
    private static final Map<Context, Tovuti> INSTANCES = new WeakHashMap<>();

    private final Context context;
    private BroadcastReceiver receiver;

    private Tovuti(Context context) {
        this.context = context;
    }

    /**
     * One monitor per context: a new monitor call replaces the listener of the one before. When
     * the context is a LifecycleOwner (an Activity), monitoring stops when it is destroyed.
     */
    public static synchronized Tovuti from(Context context) {
        Tovuti tovuti = INSTANCES.get(context);
        if (tovuti == null) {
            tovuti = new Tovuti(context);
            INSTANCES.put(context, tovuti);
            if (context instanceof LifecycleOwner) {
                final Tovuti owner = tovuti;
                ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            owner.stop();
                            synchronized (Tovuti.class) {
                                INSTANCES.remove(context);
                            }
                        }
                    }
                });
            }
        }
        return tovuti;
    }

    public Tovuti monitor(final Monitor.ConnectivityListener listener) {
        stop();
        report(listener);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (!isInitialStickyBroadcast()) {
                    report(listener);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return this;
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void report(Monitor.ConnectivityListener listener) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        int type = connected ? info.getType() : -1;
        listener.onConnectivityChanged(type, connected, connected && isFast(info));
    }

    private static boolean isFast(NetworkInfo info) {
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
