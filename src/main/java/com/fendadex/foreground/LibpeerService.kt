/*
 * Runs one RustyKt instance inside a foreground Android service. On each start command it resolves
 * notification settings from intent extras first, then this service's manifest metadata, then
 * built-in defaults. It then builds a low-importance notification and promotes itself to the
 * foreground. libPeer.start is called only after promotion succeeds; if promotion throws, a
 * broadcast limited to this app reports the failure. libPeer.stop runs on destroy and on timeout,
 * and its errors are logged rather than rethrown. The companion builds start intents from
 * LibpeerServiceNotificationParams and checks whether the service is listed as running.
 */
package com.fendadex.foreground

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.ServiceCompat
import androidx.core.graphics.drawable.IconCompat
import com.fendadex.RustyKt
import com.fendadex.data.LibpeerServiceNotificationParams

class LibpeerService : Service() {
    /**
     * One instance per service object; start is called on every start command whose foreground
     * promotion succeeds.
     */
    private val libPeer = RustyKt()

    /**
     * Read from this service's manifest entry on first use in onStartCommand. It is null when the
     * entry has no meta-data, and then every lookup falls through to intent extras or defaults.
     */
    private val metadata: Bundle? by lazy {
        packageManager.getServiceInfo(
            ComponentName(this, LibpeerService::class.java),
            PackageManager.GET_META_DATA
        ).metaData
    }

    /**
     * Registers the channel on every call, then always sets title, text and small icon; each
     * optional argument is applied only when non-null.
     */
    private fun createNotification(
        channelId: String,
        channelName: String,
        title: String,
        text: String,
        smallIcon: IconCompat,
        largeIcon: IconCompat? = null,
        category: String? = null,
        color: Int? = null,
        priority: Int? = null,
        visibility: Int? = null
    ): Notification {
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )

        // If the NotificationManager is unavailable, the channel is not created but the
        // notification is still built.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)

        val notificationBuilder =
            Notification.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon.toIcon(this))

        // Each step either calls a setter, which returns the same builder, or passes the builder
        // on unchanged; for example, color = null leaves the color unset.
        return notificationBuilder.let {
            largeIcon?.let { _ -> it.setLargeIcon(largeIcon.toIcon(this)) } ?: it
        }.let {
            color?.let { _ -> it.setColor(color) } ?: it
        }.let {
            priority?.let { _ -> it.setPriority(priority) } ?: it
        }.let {
            category?.let { _ -> it.setCategory(category) } ?: it
        }.let {
            visibility?.let { _ -> it.setVisibility(visibility) } ?: it
        }.build()
    }

    /**
     * The three log helpers share the class simple name as their tag.
     */
    private fun logDebug(message: String) {
        Log.d(LibpeerService::class.simpleName, message)
    }

    private fun logError(message: String, error: Throwable) {
        Log.e(LibpeerService::class.simpleName, message, error)
    }

    private fun logInfo(message: String) {
        Log.i(LibpeerService::class.simpleName, message)
    }

    /**
     * Returning null makes the service start-only; clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        logDebug("LibpeerService created")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Catching here lets onDestroy finish even if stopping Libpeer throws.
        try {
            libPeer.stop()
            logInfo("LibpeerService destroyed and stopped Libpeer")
        } catch (error: Exception) {
            logError("Error stopping Libpeer", error)
        }
    }

    /**
     * Every value is resolved before createNotification, so the notification is complete before
     * promotion is attempted.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logDebug("LibpeerService started")

        // Intent extras take precedence over manifest metadata; -1 means "not set"
        val channelId = metadata?.getString("com.fendadex.foreground.notification.channelId")
            ?: DEFAULT_NOTIFICATION_CHANNEL_ID
        val channelName = metadata?.getString("com.fendadex.foreground.notification.channelName")
            ?: DEFAULT_NOTIFICATION_CHANNEL_NAME
        // The id comes only from metadata: getInt returns -1 when the key is missing, and takeIf
        // turns that into null. For example, metadata id 7 gives 7; no entry gives 4201.
        val id = metadata?.getInt("com.fendadex.foreground.notification.id", -1)
            .takeIf { it != -1 } ?: DEFAULT_NOTIFICATION_ID

        // Example: with no TITLE extra and no metadata title, the result is "FendaDex".
        val title = intent?.getStringExtra(LibpeerServiceNotificationParams.Key.TITLE.name)
            ?: metadata?.getString("com.fendadex.foreground.notification.title") ?: DEFAULT_NOTIFICATION_TITLE
        val text = intent?.getStringExtra(LibpeerServiceNotificationParams.Key.TEXT.name)
            ?: metadata?.getString("com.fendadex.foreground.notification.text") ?: DEFAULT_NOTIFICATION_TEXT
        // Falls back to the platform play drawable when neither the extra nor the metadata
        // supplies a resource id.
        val smallIconResId = intent?.getIntExtra(
            LibpeerServiceNotificationParams.Key.SMALL_ICON.name,
            -1
        ).takeIf { it != -1 }
            ?: metadata?.getInt("com.fendadex.foreground.notification.smallIcon", -1).takeIf { it != -1 }
        val smallIcon =
            smallIconResId?.let { IconCompat.createWithResource(this, it) } ?: IconCompat.createWithResource(
                this,
                DEFAULT_NOTIFICATION_SMALL_ICON
            )
        val largeIconResId = intent?.getIntExtra(
            LibpeerServiceNotificationParams.Key.LARGE_ICON.name,
            -1
        ).takeIf { it != -1 }
            ?: metadata?.getInt("com.fendadex.foreground.notification.largeIcon", -1).takeIf { it != -1 }
        // Stays null when neither source gives an id, and createNotification then skips the large
        // icon.
        val largeIcon = largeIconResId?.let { IconCompat.createWithResource(this, it) }
        // No default exists, so category may end up null and stay unset.
        val category = intent?.getStringExtra(LibpeerServiceNotificationParams.Key.CATEGORY.name)
            ?: metadata?.getString("com.fendadex.foreground.notification.category")
        // An int of -1 (0xFFFFFFFF) cannot be told apart from "not set", so it falls through to
        // metadata, and then to null.
        val color = intent?.getIntExtra(LibpeerServiceNotificationParams.Key.COLOR.name, -1)
            .takeIf { it != -1 }
            ?: metadata?.getInt("com.fendadex.foreground.notification.color", -1).takeIf { it != -1 }
        // Same -1 sentinel rule as color; with no value, the builder's default priority is kept.
        val priority = intent?.getIntExtra(LibpeerServiceNotificationParams.Key.PRIORITY.name, -1)
            .takeIf { it != -1 }
            ?: metadata?.getInt("com.fendadex.foreground.notification.priority", -1).takeIf { it != -1 }
        // Same -1 sentinel rule; with no value, the builder's default visibility is kept.
        val visibility = intent?.getIntExtra(LibpeerServiceNotificationParams.Key.VISIBILITY.name, -1)
            .takeIf { it != -1 }
            ?: metadata?.getInt("com.fendadex.foreground.notification.visibility", -1).takeIf { it != -1 }

        val notification = createNotification(
            channelId = channelId,
            channelName = channelName,
            title = title,
            text = text,
            smallIcon = smallIcon,
            largeIcon = largeIcon,
            category = category,
            color = color,
            priority = priority,
            visibility = visibility
        )

        try {
            // The type FOREGROUND_SERVICE_TYPE_MANIFEST asks for the foreground service types
            // declared in the manifest for this service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Foreground promotion helper for API 29+
                ServiceCompat.startForeground(
                    this,
                    id,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
                )
            } else {
                // Before API 29 the two-argument form is used, which takes no service type.
                @Suppress("DEPRECATION")
                startForeground(id, notification)
            }
        } catch (error: Exception) {
            // The exception itself is not logged here, only this message.
            logInfo("Error starting foreground service")

            val broadcastIntent = Intent(ACTION_PROMOTING_TO_FOREGROUND_FAILED)
            // setPackage limits delivery to receivers inside this app.
            broadcastIntent.setPackage(packageName)
            sendBroadcast(broadcastIntent)

            // Libpeer is never started on this path, and the system will not recreate the service
            // after it is killed.
            return START_NOT_STICKY
        }

        // Runs only after promotion returned without throwing.
        libPeer.start()
        logInfo("LibpeerService promoted to foreground and started Libpeer")

        // START_STICKY lets the system recreate the service and call onStartCommand again with a
        // null intent; every extra lookup then yields null, so metadata and defaults apply.
        return START_STICKY
    }

    /**
     * The system calls this when a time-limited foreground service type exceeds its allowed run
     * time.
     */
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)

        logDebug("LibpeerService timeout for startId: $startId")

        try {
            libPeer.stop()
            logInfo("LibpeerService timeout and stopped Libpeer")
        } catch (error: Exception) {
            logError("Error stopping Libpeer on timeout", error)
        } finally {
            // Reached whether or not stop succeeded. Given this startId, it stops the service only
            // if no newer start request has arrived.
            stopSelf(startId)
        }
    }

    companion object {
        /**
         * The defaults below apply only when neither intent extras nor metadata supply a value.
         */
        private const val DEFAULT_NOTIFICATION_CHANNEL_ID =
            "com.main.foreground.libpeer_service"
        private const val DEFAULT_NOTIFICATION_CHANNEL_NAME = "FendaDex"
        private const val DEFAULT_NOTIFICATION_ID = 4201
        private const val DEFAULT_NOTIFICATION_TITLE = "FendaDex"
        private const val DEFAULT_NOTIFICATION_TEXT = "Libpeer is running"
        private const val DEFAULT_NOTIFICATION_SMALL_ICON =
            android.R.drawable.ic_media_play
        /**
         * Public so that callers can register a receiver for the failure broadcast sent in
         * onStartCommand.
         */
        const val ACTION_PROMOTING_TO_FOREGROUND_FAILED =
            "com.main.foreground.ACTION_PROMOTING_TO_FOREGROUND_FAILED"

        /**
         * Scans the running-services list with no size cap and matches on class name alone, so any
         * process of this app running the service counts.
         */
        fun checkIfRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (LibpeerService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Builds an explicit intent for this service. With params null, no extras are added, and
         * the service uses metadata and defaults.
         */
        fun createIntent(
            context: Context,
            params: LibpeerServiceNotificationParams? = null
        ): Intent {
            return Intent(
                context,
                LibpeerService::class.java
            ).apply {
                // Every field is put even when null; a null extra reads back as absent, so that
                // field falls through to metadata or defaults.
                params?.let { params ->
                    putExtra(LibpeerServiceNotificationParams.Key.TITLE.name, params.title)
                    putExtra(LibpeerServiceNotificationParams.Key.TEXT.name, params.text)
                    putExtra(
                        LibpeerServiceNotificationParams.Key.SMALL_ICON.name,
                        params.smallIconResId
                    )
                    putExtra(
                        LibpeerServiceNotificationParams.Key.LARGE_ICON.name,
                        params.largeIconResId
                    )
                    putExtra(LibpeerServiceNotificationParams.Key.CATEGORY.name, params.category)
                    putExtra(LibpeerServiceNotificationParams.Key.COLOR.name, params.color)
                    putExtra(LibpeerServiceNotificationParams.Key.PRIORITY.name, params.priority)
                    putExtra(LibpeerServiceNotificationParams.Key.VISIBILITY.name, params.visibility)
                }
            }
        }
    }
}
