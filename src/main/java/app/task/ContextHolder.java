package app.task;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * Bridge: a document of a folder tree that the user granted (androidx.documentfile.provider.DocumentFile)
 * under the name the app uses, with its URI (uri, also called value) and, when made from a tree URI,
 * the context it was made with. It is available when the app may write into it. The same holder
 * also carries a crash-report settings call (its settings and controller), with no document.
 */
public class ContextHolder {
    public final DocumentFile file;
    public final Object uri;
    public final Object value;
    public Object context;
    public final Object settings;
    public final Object controller;

    protected ContextHolder(DocumentFile file) {
        this.file = file;
        this.uri = file.getUri();
        this.value = uri;
        this.settings = null;
        this.controller = null;
    }

    public ContextHolder(Object settings, Object controller) {
        this.file = null;
        this.uri = null;
        this.value = null;
        this.settings = settings;
        this.controller = controller;
    }

    public static ContextHolder fromTreeUri(Context context, Uri treeUri) {
        ContextHolder holder = new ContextHolder(DocumentFile.fromTreeUri(context, treeUri));
        holder.context = context;
        return holder;
    }

    public static ContextHolder create(Context context, Uri treeUri) {
        return fromTreeUri(context, treeUri);
    }

    public boolean isAvailable() {
        return file.canWrite();
    }
}
