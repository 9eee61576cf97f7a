package com.androidstudy.networkmanager;

/*
 * Stand-in for the unserved library com.androidstudy.networkmanager (connectivity monitor):
 * the listener type that Tovuti reports to.
 */
public interface Monitor {

    interface ConnectivityListener {
        /**
         * connectionType is a ConnectivityManager TYPE_* value (TYPE_WIFI, TYPE_MOBILE, ...), or -1
         * when there is no network.
         */
        void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast);
    }
}
