package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Bridge: the document queries of androidx.documentfile under the names the app calls: n reads one
 * column of a document (null when it can't be read), e tells whether a document exists.
 */
public final class d {
    private d() {
    }

    public static String n(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean e(Context context, Uri uri) {
        return n(context, uri, DocumentsContract.Document.COLUMN_DOCUMENT_ID) != null;
    }
}
