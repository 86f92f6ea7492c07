package com.fendadex.infrastructure.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendadex.infrastructure.DeviceUUIDProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class DefaultDeviceUUIDProvider implements DeviceUUIDProvider {
    public static final String KEY_DEVICE_UUID = "device_uuid";
    public static final Companion Companion = new Companion(null);
    private final SharedPreferences prefs;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public DefaultDeviceUUIDProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context avoids holding an activity, and MODE_PRIVATE keeps the file private
        // to the app.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("peer_ffi_sdk", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    private final UUID generateAndStoreUUID() {
        UUID uuid = UUID.randomUUID();
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        this.prefs.edit().putString(KEY_DEVICE_UUID, uuid.toString()).apply();
        return uuid;
    }

    /**
     * Synchronized so that concurrent first calls can't each generate and store a different UUID.
     */
    @Override
    public synchronized UUID getUUID() {
        UUID uuid;
        String stored;
        // A non-string value under the key counts as absent and gets overwritten.
        try {
            stored = this.prefs.getString(KEY_DEVICE_UUID, null);
        } catch (ClassCastException unused) {
            stored = null;
        }
        if (stored != null) {
            try {
                uuid = UUID.fromString(stored);
                Intrinsics.checkNotNull(uuid);
            } catch (IllegalArgumentException unused) {
                // A stored string that doesn't parse is replaced by a fresh UUID.
                uuid = generateAndStoreUUID();
            }
        } else {
            uuid = generateAndStoreUUID();
        }
        return uuid;
    }
}
