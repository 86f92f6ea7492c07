package l0;

import strings.StringFormatter;

// Joins strings under the name the code uses: B() is strings.StringFormatter.join of its three parts.
public final class a_2 {
    private a_2() {
    }

    public static String B(String first, String second, String third) {
        return StringFormatter.join(first, second, third);
    }
}
