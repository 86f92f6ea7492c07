package task;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.task.DocumentNode;

// Adapts androidx.documentfile.provider.DocumentFile: fromUri opens the folder tree that the user granted.
public final class ContextHolder extends DocumentNode {
    private ContextHolder(DocumentFile file) {
        super(file);
    }

    public static ContextHolder fromUri(Context context, Uri uri) {
        return new ContextHolder(DocumentFile.fromTreeUri(context, uri));
    }

    @Override
    protected DocumentNode wrap(DocumentFile child) {
        return new ContextHolder(child);
    }

    @Override
    protected DocumentNode[] newArray(int length) {
        return new ContextHolder[length];
    }

    @Override
    public ContextHolder[] listFiles() {
        return (ContextHolder[]) super.listFiles();
    }

    @Override
    public ContextHolder createDirectory(String name) {
        return (ContextHolder) super.createDirectory(name);
    }
}
