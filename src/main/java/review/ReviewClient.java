package review;

import android.content.Context;

import common.Logger;
import reviewservice.ReviewService;

/**
 * The in-app review client of this app (the part of Play's review library that the app carries):
 * the app's package name and the Play Store's review service, which is null where no Play Store
 * offers it.
 */
public final class ReviewClient {
    public static final Logger logger = new Logger("ReviewService");
    public final String packageName;
    public final ReviewService service;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        // Null when the Play Store app is absent, so every caller must check service before using
        // it.
        this.service = ReviewService.isOffered(context) ? new ReviewService(context) : null;
    }
}
