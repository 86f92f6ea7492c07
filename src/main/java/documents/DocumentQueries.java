package documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * The document queries of androidx.documentfile: queryForString reads one column of a document
 * (null when it can't be read), exists tells whether a document exists.
 */
public final class DocumentQueries {
    private DocumentQueries() {
    }

    public static String queryForString(Context context, Uri uri, String column) {
        // try-with-resources closes the cursor on every path, and accepts a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Only the first row counts; no row or an SQL NULL gives null.
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean exists(Context context, Uri uri) {
        // A document that can't be read counts as missing.
        return queryForString(context, uri, DocumentsContract.Document.COLUMN_DOCUMENT_ID) != null;
    }
}
