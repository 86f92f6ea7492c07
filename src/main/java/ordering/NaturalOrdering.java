/*
 * Comparator for Comparable values. Mode 0 (ASCENDING) uses natural order, and any other mode
 * (DESCENDING) uses the reverse. reversed swaps between the two shared instances instead of
 * wrapping them.
 */
package ordering;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrdering implements Comparator {
    public final int mode;

    public static final NaturalOrdering ASCENDING = new NaturalOrdering(0);
    public static final NaturalOrdering DESCENDING = new NaturalOrdering(1);

    public NaturalOrdering(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                Comparable<Object> comparableA = (Comparable<Object>) a;
                Comparable<Object> comparableB = (Comparable<Object>) b;

                // A null argument is rejected by these checks before compareTo runs. A value that
                // is not Comparable fails earlier, at the cast, with ClassCastException.
                Intrinsics.checkNotNullParameter(comparableA, "a");
                Intrinsics.checkNotNullParameter(comparableB, "b");

                return comparableA.compareTo(comparableB);
            }
            default: {
                Comparable<Object> comparableA = (Comparable<Object>) a;
                Comparable<Object> comparableB = (Comparable<Object>) b;

                Intrinsics.checkNotNullParameter(comparableA, "a");
                Intrinsics.checkNotNullParameter(comparableB, "b");

                // Swapping the operands reverses the order. compare(1, 2) calls 2.compareTo(1) and
                // gets a positive value.
                return comparableB.compareTo(comparableA);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        // Every non-zero mode counts as descending, so reversing it gives ASCENDING.
        switch (this.mode) {
            case 0 -> {
                return DESCENDING;
            }
            default -> {
                return ASCENDING;
            }
        }
    }
}
