package com.google.android.gms.common.internal;

/**
 * A client of a Play services service: getService() gives the service's interface.
 */
public abstract class f_2 {
    public abstract Object getService();
}
