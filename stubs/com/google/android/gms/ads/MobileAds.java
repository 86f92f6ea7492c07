// Stand-in for the Google Mobile Ads SDK entry point (ad services are not rebuilt; the served
// play-services-ads can't be built here): initialize does no network, it marks the SDK ready and
// reports that to the listener on the calling thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    // Null until initialize has run.
    private static volatile InitializationStatus status;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        status = new InitializationStatus() {
        };
        listener.onInitializationComplete(status);
    }
}
