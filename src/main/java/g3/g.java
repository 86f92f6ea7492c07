package g3;

/**
 * Bridge: the in-app review client (review.ReviewClient) under the name app.media.TypedHolder's
 * review-manager holder takes it by.
 */
public abstract class g {
}
