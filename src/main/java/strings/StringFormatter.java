package strings;

/**
 * String joining used by messages built from several parts.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * Joins the parts in order; a null part reads "null", as with string concatenation.
     */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
