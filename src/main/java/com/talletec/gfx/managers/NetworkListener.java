package com.talletec.gfx.managers;

/**
 * Told when the device's network connection changes; it may be called from any thread.
 */
public interface NetworkListener {
    /**
     * No argument: a gained network and a lost one look the same here.
     */
    void onNetworkChanged();
}
