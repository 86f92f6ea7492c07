package notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

// Adapts androidx.core.app.NotificationCompat.BigPictureStyle: picture and summaryText (when
// summaryTextSet) are applied when the notification is built.
public final class BigPictureStyle extends NotificationCompat.BigPictureStyle {
    public IconCompat picture;
    public CharSequence summaryText;
    public boolean summaryTextSet;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        bigPicture(picture == null ? null : picture.getBitmap());
        if (summaryTextSet) {
            setSummaryText(summaryText);
        }
        super.apply(builder);
    }
}
