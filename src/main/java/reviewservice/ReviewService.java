package reviewservice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * The Play Store's in-app review service, reached through Play's review library, and the
 * background thread that the requests to it run on.
 */
public final class ReviewService {
    public final ReviewManager manager;
    private Handler handler;

    public ReviewService(Context context) {
        this.manager = ReviewManagerFactory.create(context);
    }

    /** The service is offered where the Play Store app is installed. */
    public static boolean isOffered(Context context) {
        try {
            // Flags 0: only whether the package is found matters.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Synchronized so concurrent first calls start only one thread; later calls reuse it, and the
     * thread is never quit.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ReviewService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
