package com.fendadex

import android.util.Log

/**
 * Stand-in for the binding to the native peer library "libpeer", which no registry serves. It has
 * only the members that the SDK calls and does no networking: it logs what it is given and keeps
 * one process-wide running state, shared by every instance as the native library's state is.
 */
class RustyKt {
    fun getPeerVersion(): String = "stand-in"

    fun setApiEndpoint(endpoint: String) {
        Log.i(TAG, "api endpoint: $endpoint")
    }

    fun setNodeEndpoint(endpoint: String) {
        Log.i(TAG, "node endpoint: $endpoint")
    }

    fun init(apiKey: String, deviceUuid: String) {
        Log.i(TAG, "initialized for device $deviceUuid")
    }

    fun start() {
        running = true
        Log.i(TAG, "running")
    }

    fun stop() {
        running = false
        Log.i(TAG, "stopped")
    }

    /** Whether the node runs. */
    val isRunning: Boolean
        get() = running

    private companion object {
        const val TAG = "libpeer"

        @Volatile
        var running = false
    }
}
