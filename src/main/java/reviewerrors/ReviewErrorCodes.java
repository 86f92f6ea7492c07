/*
 * Fills two lookup tables keyed by the review library's error codes once, when the class loads:
 * one maps each code to its constant's name, the other to its message.
 */
package reviewerrors;

import com.google.android.play.core.review.model.ReviewErrorCode;

import java.util.HashMap;

/**
 * What each review error code means, and the name under which the review library documents it.
 */
public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        add(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        add(ReviewErrorCode.INVALID_REQUEST, "INVALID_REQUEST", "The request is invalid.");
        add(ReviewErrorCode.INTERNAL_ERROR, "INTERNAL_ERROR", "An unknown error occurred.");
    }

    private ReviewErrorCodes() {
    }

    /**
     * Puts each code into both maps, so both maps hold the same codes. Adding a code a second time
     * would overwrite its earlier name and message.
     */
    private static void add(int code, String name, String message) {
        names.put(code, name);
        messages.put(code, message);
    }
}
