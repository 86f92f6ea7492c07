package app.task;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

// Adapts androidx.documentfile.provider.DocumentFile: a document or folder, its children and new subfolders.
public class DocumentNode extends ContextHolder {
    protected DocumentNode(DocumentFile file) {
        super(file);
    }

    protected DocumentNode wrap(DocumentFile child) {
        return new DocumentNode(child);
    }

    protected DocumentNode[] newArray(int length) {
        return new DocumentNode[length];
    }

    public DocumentNode[] listFiles() {
        DocumentFile[] children = file.listFiles();
        DocumentNode[] nodes = newArray(children.length);
        for (int i = 0; i < children.length; i++) {
            nodes[i] = wrap(children[i]);
        }
        return nodes;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public String getName() {
        return file.getName();
    }

    /**
     * Null when the folder could not be made.
     */
    public DocumentNode createDirectory(String name) {
        DocumentFile folder = file.createDirectory(name);
        return folder == null ? null : wrap(folder);
    }

    public Uri getUri() {
        return file.getUri();
    }
}
