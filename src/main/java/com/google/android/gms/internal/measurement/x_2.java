package com.google.android.gms.internal.measurement;

import android.os.IBinder;

/**
 * A proxy of a Play services service interface: the service's binder (o) and its interface token
 * (p).
 */
public class x_2 {
    public final IBinder o;
    public final String p;

    public x_2(IBinder binder, String token) {
        this.o = binder;
        this.p = token;
    }
}
