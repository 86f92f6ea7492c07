package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

// Adapts androidx.core.app.NotificationCompat.Builder: the fields set on it, and on its notification
// (icon, sound, lights, defaults), go to the builder's setters when the notification is built.
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public CharSequence contentInfo;
    public int number;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setContentInfo(contentInfo);
        setNumber(number);
        setSmallIcon(notification.icon);
        setDefaults(notification.defaults);
        if (notification.sound != null) {
            setSound(notification.sound);
        }
        if ((notification.flags & Notification.FLAG_SHOW_LIGHTS) != 0) {
            setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        }
        return super.build();
    }
}
