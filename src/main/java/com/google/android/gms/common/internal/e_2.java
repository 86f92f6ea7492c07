package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.internal.RemoteCall;

// Adapts com.google.android.gms.common.api.internal.RemoteCall: m() is accept(client, completer).
public interface e_2 extends RemoteCall {
    void m(Object client, Object completer);

    @Override
    default void accept(Object client, Object completer) {
        m(client, completer);
    }
}
