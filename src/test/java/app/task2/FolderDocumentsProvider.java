/*
 * Serves files below a test folder as documents of the external storage authority, so the app's
 * DocumentFile code can list, create, delete and open them under Robolectric. install stores the
 * folder in a static field, registers the provider and creates its instance. Every later call maps
 * a document id to a file through file(), and query, call, openFile and getType all share that
 * mapping. Plain insert, delete and update are refused.
 */
package app.task2;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's primary storage as the system's documents provider serves it to the app, kept in a
 * folder of the test: the document "primary:a/b" is the file a/b below that folder. It answers the
 * provider calls that the app's document files make (queries, create, delete, open); Robolectric
 * hands a provider only the plain query form, which the platform's DocumentsProvider refuses.
 */
public final class FolderDocumentsProvider extends ContentProvider {
    /**
     * Set by install and read by every instance method; being static, it reaches the instance
     * Robolectric creates, and a later install replaces it for every caller.
     */
    static File base;

    /** Serves the documents of folder under the storage provider's authority, and grants the app its trees. */
    public static void install(File folder) {
        base = folder;
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        // The authority of the platform's external storage provider, so document URIs the app
        // builds for primary storage resolve here.
        info.authority = "com.android.externalstorage.documents";
        info.packageName = context.getPackageName();
        info.name = FolderDocumentsProvider.class.getName();
        info.exported = true;
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        // Also registers the provider under DocumentsContract's provider interface action.
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // Creating the instance with this info attaches it to the authority, after which resolver
        // calls reach it.
        Robolectric.buildContentProvider(FolderDocumentsProvider.class).create(info);
    }

    private static File file(String documentId) {
        // Cuts the primary: prefix, so primary:Android/data becomes the Android/data folder below
        // base.
        return new File(base, documentId.substring("primary:".length()));
    }

    private static String mimeType(File file) {
        return file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
    }

    private static void addRow(MatrixCursor cursor, String documentId) {
        File file = file(documentId);
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_MIME_TYPE, mimeType(file));
        // Folders allow children to be created in them; files allow writing and deletion.
        row.add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE
                : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE);
        row.add(Document.COLUMN_SIZE, file.length());
        row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Without a projection, a four-column default is used; MatrixCursor ignores the size and
        // last-modified values that addRow adds for columns it does not have.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{Document.COLUMN_DOCUMENT_ID,
                Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS});
        String documentId = DocumentsContract.getDocumentId(uri);
        // A URI ending in /children lists the folder. Any other URI describes the single document
        // and gives an empty cursor if its file is missing.
        if (uri.getPath().endsWith("/children")) {
            String[] names = file(documentId).list();
            // list() returns null for a plain file or an unreadable folder, which yields no rows.
            for (String name : names == null ? new String[0] : names) {
                addRow(cursor, documentId + "/" + name);
            }
        } else if (file(documentId).exists()) {
            addRow(cursor, documentId);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The target document arrives in the extras under uri, not in arg.
        Uri uri = extras.getParcelable("uri");
        String documentId = DocumentsContract.getDocumentId(uri);
        Bundle out = new Bundle();
        // Only methods ending in createDocument or deleteDocument do anything; any other method
        // gets an empty bundle back.
        if (method.endsWith("createDocument")) {
            String childId = documentId + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME);
            File child = file(childId);
            try {
                // The MIME type chooses mkdirs for a folder and createNewFile for anything else.
                // If the file already exists, nothing is made and the bundle carries no uri.
                boolean made = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? child.mkdirs() : child.createNewFile();
                if (made) {
                    // The child's URI is built under the same tree as the request URI.
                    out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, childId));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else if (method.endsWith("deleteDocument")) {
            // The result of delete is ignored, so a non-empty folder stays in place without any
            // error.
            file(documentId).delete();
        }
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns a mode string such as r or rw into the flags that open expects.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return mimeType(file(DocumentsContract.getDocumentId(uri)));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert, delete and update are not among the document calls served here, so all three
        // throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
