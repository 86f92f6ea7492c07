/*
 * Bridges the system's default-network callbacks to a NetworkListener. start registers this object
 * and stop unregisters it; while registered, a default network becoming available or being lost
 * calls onNetworkChanged with no details. The state field is a separate check that asks the
 * manager for the active network's capabilities each time it runs, so its answer reflects the
 * moment of the call, not the last callback.
 */
package com.talletec.gfx.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import widgets.Checkable;

/**
 * Watches the device's network while started and tells its listener of every change. state checks
 * whether the device is connected to the internet right now.
 */
public final class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager manager;
    public final NetworkListener listener;
    public final Object state;

    public ConnectivityMonitor(Context context, NetworkListener listener) {
        this.manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
        // A null capabilities result, as when no network is active, counts as offline.
        this.state = (Checkable) () -> {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        };
    }

    public void start() {
        // Pair each start with one stop; ConnectivityManager throws IllegalArgumentException when
        // the same callback is registered twice or unregistered while not registered.
        manager.registerDefaultNetworkCallback(this);
    }

    public void stop() {
        manager.unregisterNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        listener.onNetworkChanged();
    }

    @Override
    public void onLost(Network network) {
        listener.onNetworkChanged();
    }
}
