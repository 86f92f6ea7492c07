package wakelock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Starts the messaging service while holding a wake lock, so the device stays awake until the
 * service takes the message (the lock ends by itself after a minute).
 */
public final class WakefulServiceStarter {
    private WakefulServiceStarter() {
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A new lock is made for every message.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "messaging:start");
        // Not reference counted: one release ends the lock however often it was acquired.
        wakeLock.setReferenceCounted(false);
        ComponentName started = context.startService(intent);
        // startService returns null when no such service exists; no lock is taken then.
        if (started != null) {
            wakeLock.acquire(60000L);
        }
        return started;
    }
}
