package tasks;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

// The kind selects the work; kind 17 is AppLoader's background start-up: the ads SDK.
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public TaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                MobileAds.initialize((Context) owner, status -> {
                });
                break;
        }
    }
}
