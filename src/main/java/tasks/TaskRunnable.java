package tasks;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.talletec.gfx.CustomMapActivity;
import com.talletec.gfx.LoadingIntroActivity;

// The kind selects the work: 17 is AppLoader's background start-up (the ads SDK); 18 and 19 start
// the first interstitial load of the custom-map screen and, once the network is back, of the
// loading-intro screen.
public class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public TaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing. owner must be the type its kind expects, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 17:
                // The completion listener ignores the initialization status.
                MobileAds.initialize((Context) owner, status -> {
                });
                break;
            case 18:
                ((CustomMapActivity) owner).loadInterstitialAd();
                break;
            case 19:
                ((LoadingIntroActivity) owner).loadAd();
                break;
        }
    }
}
