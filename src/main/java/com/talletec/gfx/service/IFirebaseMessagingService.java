/*
 * Handles incoming Firebase Cloud Messaging messages that carry a notification part; messages with
 * only data do nothing. A message whose data has an "action" key is treated as a command:
 * "update_data" opens StartActivity in a new task when the updateNotification preference is on,
 * and no notification is shown. Any other notification message becomes a system notification on
 * the "default" channel. Tapping it opens MainActivity with the optional "picture" value as an
 * extra, and when that value is set, the image is downloaded and shown as a big picture.
 */
package com.talletec.gfx.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.talletec.gfx.MainActivity;
import com.talletec.gfx.R;
import com.talletec.gfx.StartActivity;

import java.io.IOException;
import java.net.URL;
import java.util.Objects;

import com.google.firebase.messaging.RemoteMessage;
import prefs.PreferenceStore;

public class IFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The running count shown as the notification number lives in this service instance, so it
     * starts again at zero for each new instance.
     */
    public int messageCount = 0;

    @Override
    public final void onMessageReceived(RemoteMessage msg) {
        // A message without a notification payload falls through with no effect, even if it
        // carries data.
        if (msg.getNotification() != null) {
            var data = msg.getNotification();
            var payloadData = msg.getData();
            var data_payload = (String) payloadData.getOrDefault("action", null);
            // When an "action" is present, no notification is posted. Only "update_data" does
            // anything, and only while update notification is on; other values are ignored.
            if (data_payload != null) {
                if ("update_data".equals(data_payload) && PreferenceStore.preferences.getBoolean("updateNotification", false)) {
                    var intent = new Intent(this, StartActivity.class);
                    // NEW_TASK is needed because the activity is started from a service context,
                    // not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("action", data_payload);
                    startActivity(intent);
                }
            } else {
                // requireNonNull throws when the message has no sender, which ends handling before
                // any notification is built.
                Log.d("FROM", Objects.requireNonNull(msg.getFrom()));
                var imageBundle = new Bundle();
                var image = (String) payloadData.getOrDefault("picture", null);
                imageBundle.putString("picture", image);
                var intent = new Intent(this, MainActivity.class);
                intent.putExtras(imageBundle);
                // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification replace the
                // extras of the earlier pending intent, so the picture of the latest message is
                // delivered. Android 12 and later require a mutability flag such as
                // FLAG_IMMUTABLE.
                var pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The channel id "default" must match the channel created below before notify is
                // called.
                var builder = new NotificationCompat.Builder(this, "default");
                builder.setContentTitle(data.getTitle());
                builder.setContentText(data.getBody());
                builder.setAutoCancel(true);
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                builder.setContentIntent(pendingIntent);
                builder.setContentInfo("Hello user!");
                builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
                builder.setLights(Color.RED, 1000, 300);
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                // Pre-increment, so the first notification shows 1 and the second shows 2.
                builder.setNumber(++messageCount);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                try {
                    // A blocking download; a missing or empty value keeps the plain text style.
                    var input_image = (String) payloadData.getOrDefault("picture", null);
                    if (input_image != null && !input_image.isEmpty()) {
                        var inputStream = new URL(input_image).openConnection().getInputStream();
                        Bitmap bigPicture = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        var style = new NotificationCompat.BigPictureStyle();
                        style.bigPicture(bigPicture);
                        style.setSummaryText(data.getBody());
                        builder.setStyle(style);
                    }
                } catch (IOException e) {
                    // A failed download or a malformed URL is only logged, and the notification is
                    // still posted without the big picture.
                    e.printStackTrace();
                }
                var manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel whose id already exists only updates its name and
                // description, so repeating this for each message does not reset user settings.
                var notificationChannel = new NotificationChannel("default", "FCM", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Firebase Cloud Messaging");
                notificationChannel.setShowBadge(true);
                notificationChannel.canShowBadge();
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                manager.createNotificationChannel(notificationChannel);
                // The notification id is fixed at 0, so each message replaces the previous
                // notification instead of stacking; messageCount is what shows how many have
                // arrived.
                manager.notify(0, builder.build());
            }
        }
    }
}
