package wakelock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Firebase Messaging's service starter (the single instance getInstance()): messagingEvents queues
 * the messages for the messaging service, serviceClassName caches the service's class name, and
 * hasWakeLockPermission() tells whether the app holds the wake-lock permission.
 */
public final class MessagingServiceStarter {
    private static MessagingServiceStarter instance;
    public String serviceClassName;
    private Boolean hasWakeLockPermission;
    /**
     * ArrayDeque rejects null, so a null intent cannot be queued.
     */
    public final Queue<Intent> messagingEvents;

    private MessagingServiceStarter() {
        this.messagingEvents = new ArrayDeque<>();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized MessagingServiceStarter getInstance() {
        if (instance == null) {
            instance = new MessagingServiceStarter();
        }
        return instance;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Checked once and cached for the process; a later change of the permission is not seen.
        if (hasWakeLockPermission == null) {
            hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        return hasWakeLockPermission;
    }
}
