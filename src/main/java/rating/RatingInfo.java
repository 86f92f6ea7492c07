package rating;

/**
 * The answer of a review request: what launching the review flow needs.
 */
public abstract class RatingInfo {
}
