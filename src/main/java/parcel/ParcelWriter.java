/*
 * Writes and reads versioned objects in an Android Parcel, framing each field with a two-int
 * header that holds its total size and its id. To write, setOutputField opens a field, the write
 * methods append the payload, and closeField or the next setOutputField patches in the size. To
 * read, readField hops from header to header using the stored sizes and leaves the parcel at the
 * matching payload for the read methods. Sub-parcels share the parcel and the caches but keep
 * their own bounds and field state.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public final class ParcelWriter extends VersionedParcel {

    public final Parcel parcel;
    public final int endOffset;
    public final int startOffset;
    public final String indent;
    /**
     * Maps each opened field id to the parcel position of its header, which closeField needs in
     * order to patch the size.
     */
    public final SparseIntArray positionOffsets = new SparseIntArray();
    /**
     * Position of the next unread header; it starts at startOffset and moves forward by each
     * field's stored size.
     */
    public int readOffset;
    /**
     * Id of the field being written, or -1 before any field is opened, in which case closeField
     * writes nothing.
     */
    public int openFieldId = -1;
    public int currentFieldId = -1;

    /**
     * Frames the range from the parcel's current position to its current data size, with fresh
     * empty caches.
     */
    public ParcelWriter(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                /* indent= */ "",
                new ArrayMap(),
                new ArrayMap(),
                new ArrayMap());
    }

    public ParcelWriter(
            Parcel parcel,
            int startOffset,
            int endOffset,
            String indent,
            ArrayMap readCache,
            ArrayMap writeCache,
            ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.readOffset = startOffset;
        this.indent = indent;
    }

    /**
     * The child starts at the current position. Its end is the parent's readOffset, which after
     * readField is the end of the field just found, or the parent's end if no header has been read
     * yet.
     */
    @Override
    public final ParcelWriter createSubParcel() {
        int position = parcel.dataPosition();
        return new ParcelWriter(
                parcel,
                position,
                readOffset == startOffset ? endOffset : readOffset,
                indent + "  ",
                mReadCache,
                mWriteCache,
                mParcelizerCache);
    }

    /**
     * Returns at once if the requested id is already current; otherwise it reads headers in order.
     * For example, a header at 48 with size 20 and id 2 moves readOffset to 68 and leaves the
     * parcel at 56, where field 2's payload starts. The scan also stops at endOffset, or when the
     * current id, compared as decimal text, sorts after the requested one.
     */
    @Override
    public final boolean readField(int fieldId) {
        while (readOffset < endOffset) {
            if (currentFieldId == fieldId) {
                return true;
            } else if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                break;
            }

            // Seeks explicitly because payload reads may have left the position anywhere inside
            // the previous field.
            parcel.setDataPosition(readOffset);
            int fieldSize = parcel.readInt();
            currentFieldId = parcel.readInt();
            readOffset += fieldSize;
        }
        return currentFieldId == fieldId;
    }

    @Override
    public final void closeField() {
        // Once the open field's end is known, its size is written back. A field opened at 100
        // with the position now at 124 gets 24, header included.
        if (openFieldId >= 0) {
            int openPosition = positionOffsets.get(openFieldId);
            int position = parcel.dataPosition();
            parcel.setDataPosition(openPosition);
            parcel.writeInt(position - openPosition);
            // The position is restored after patching, so later writes continue after the field.
            parcel.setDataPosition(position);
        }
    }

    /**
     * Closing first patches the previous field's size before a new header begins. For example,
     * field 3 opened at 40 writes 0 and then 3 into bytes 40 to 47, and its payload starts at 48.
     */
    @Override
    public final void setOutputField(int fieldId) {
        closeField();
        openFieldId = fieldId;
        positionOffsets.put(fieldId, parcel.dataPosition());
        // Placeholder size that closeField overwrites.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    /**
     * This length prefix comes before the one that Parcel.writeByteArray writes itself, and -1
     * marks null; readByteArray reads this prefix to size its array.
     */
    @Override
    public final void writeByteArray(byte[] bytes) {
        if (bytes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        }
    }

    /**
     * Only length bytes starting at offset are written, and the prefix records that length, not
     * the full array size.
     */
    @Override
    public final void writeByteArray(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(length);
            parcel.writeByteArray(bytes, offset, length);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence text) {
        TextUtils.writeToParcel(text, parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public final void writeLong(long value) {
        parcel.writeLong(value);
    }

    @Override
    public final void writeFloat(float value) {
        parcel.writeFloat(value);
    }

    @Override
    public final void writeDouble(double value) {
        parcel.writeDouble(value);
    }

    @Override
    public final void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public final void writeStrongBinder(IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    /**
     * Stored as a full int, 1 or 0; readBoolean treats any nonzero value as true.
     */
    @Override
    public final void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeStrongInterface(IInterface value) {
        parcel.writeStrongInterface(value);
    }

    @Override
    public final void writeBundle(Bundle value) {
        parcel.writeBundle(value);
    }

    /**
     * Mirrors writeCharSequence, since both go through TextUtils's own parcel format.
     */
    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final int readInt() {
        return parcel.readInt();
    }

    @Override
    public final long readLong() {
        return parcel.readLong();
    }

    @Override
    public final float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public final double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public final String readString() {
        return parcel.readString();
    }

    @Override
    public final IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    /**
     * A negative prefix, as written for null, gives null; otherwise Parcel.readByteArray fills an
     * array of exactly the prefixed length.
     */
    @Override
    public final byte[] readByteArray() {
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    /**
     * Class resolution for the value being read uses this class's class loader, as readBundle
     * does.
     */
    @Override
    public final <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final Bundle readBundle() {
        return parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public final boolean readBoolean() {
        return parcel.readInt() != 0;
    }
}
