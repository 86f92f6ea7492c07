/*
 * ParcelWriter writes values into a Parcel under numbered tags and reads them back by tag, with
 * each read taking a default for a tag that isn't there.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    @Test
    public void writtenFieldsReadBack() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.writeInt(42, 1);
        writer.writeString("skin", 2);
        writer.writeByteArray(new byte[] {1, 2}, 4);
        writer.writeBoolean(true, 9);
        // closeField ends the record, which is needed before the data can be read back.
        writer.closeField();

        // Rewinds the parcel so the reader starts at the first written field.
        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        // Reads go in ascending tag order, the same order as the writes.
        assertEquals(42, reader.readInt(0, 1));
        assertEquals("skin", reader.readString(null, 2));
        // Tag 3 was never written, so the default -1 comes back and the read goes on to tag 4.
        assertEquals(-1, reader.readInt(-1, 3));
        assertArrayEquals(new byte[] {1, 2}, reader.readByteArray(null, 4));
        assertEquals(true, reader.readBoolean(false, 9));
        parcel.recycle();
    }
}
