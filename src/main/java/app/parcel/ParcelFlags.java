package app.parcel;

/**
 * The flags Play services writes its parcels with (none).
 */
public final class ParcelFlags {
    public static final int value = 0;

    private ParcelFlags() {
    }
}
