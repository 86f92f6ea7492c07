package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;
import q.ArrayMap;

/**
 * Each field is laid out as a size int, then the field id int, then the body. The size counts from
 * the start of that header.
 */
public final class ParcelWriter extends ParcelStream {

    public final Parcel parcel;
    public final int endOffset;
    public final int startOffset;
    public final String indent;
    public final SparseIntArray positionOffsets = new SparseIntArray();
    public int readOffset;
    public int openFieldId = -1;
    public int currentFieldId = -1;

    public ParcelWriter(Parcel parcel) {
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                /* indent= */ "",
                new ArrayMap(0, 0),
                new ArrayMap(0, 0),
                new ArrayMap(0, 0));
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

    @Override
    public final ParcelWriter createChild() {
        // The child starts at the current write position. It ends where this reader's scan
        // stopped, or at the parent's end if no scan has run yet.
        int position = parcel.dataPosition();
        return new ParcelWriter(
                parcel,
                position,
                readOffset == startOffset ? endOffset : readOffset,
                indent + "  ",
                readCache,
                writeCache,
                parcelizerCache);
    }

    @Override
    public final boolean hasField(int fieldId) {
        // Field ids are compared as decimal strings, so the scan stops once the current id sorts
        // after the wanted one. For example, "10" sorts before "9".
        while (readOffset < endOffset) {
            if (currentFieldId == fieldId) {
                return true;
            } else if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                break;
            }

            parcel.setDataPosition(readOffset);
            int fieldSize = parcel.readInt();
            currentFieldId = parcel.readInt();
            // The stored size includes the 8-byte header, so this lands on the next field's
            // header.
            readOffset += fieldSize;
        }
        return currentFieldId == fieldId;
    }

    @Override
    public final void startField(int fieldId) {
        // Once the previous field's end is known, its size is written back. A field opened at 100
        // with the position now at 124 gets 24, header included.
        if (openFieldId >= 0) {
            int openPosition = positionOffsets.get(openFieldId);
            int position = parcel.dataPosition();
            parcel.setDataPosition(openPosition);
            parcel.writeInt(position - openPosition);
            parcel.setDataPosition(position);
        }
        openFieldId = fieldId;
        positionOffsets.put(fieldId, parcel.dataPosition());
        // This placeholder size is replaced when the next field starts.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
