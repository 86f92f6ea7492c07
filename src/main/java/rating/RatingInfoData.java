package rating;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.play.core.review.ReviewInfo;

/**
 * A review request's answer as the review flow uses it: the Play Store's confirmation intent, and
 * whether the flow is to be skipped. Both are read from the parcel that ReviewInfo writes of itself
 * (the intent, then the skip flag).
 */
public final class RatingInfoData extends RatingInfo {
    public final PendingIntent confirmationIntent;
    public final boolean skipFlow;

    public RatingInfoData(ReviewInfo info) {
        Parcel parcel = Parcel.obtain();
        try {
            info.writeToParcel(parcel, 0);
            // Writing leaves the position at the end, so it is rewound before reading.
            parcel.setDataPosition(0);
            this.confirmationIntent = parcel.readParcelable(PendingIntent.class.getClassLoader());
            // Any nonzero int reads as true.
            this.skipFlow = parcel.readInt() != 0;
        } finally {
            // Returns the parcel to the pool even when a read throws.
            parcel.recycle();
        }
    }
}
