package wrappers;

import app.media.TypedHolder;
import review.ReviewClient;

/**
 * Bridge: app.media.TypedHolder's review-manager holder (kind 14: the client, and a main-thread
 * handler in aux) under the name PermissionActivity uses, with the client as client.
 */
public final class ReviewHelper extends TypedHolder {
    public final ReviewClient client;

    public ReviewHelper(ReviewClient client) {
        super(client);
        this.client = client;
    }
}
