package com.google.android.gms.common.internal;

// Adapts com.google.android.gms.common.internal.Preconditions: h() is checkNotNull.
public final class B_2 {
    private B_2() {
    }

    public static Object h(Object reference) {
        return Preconditions.checkNotNull(reference);
    }
}
