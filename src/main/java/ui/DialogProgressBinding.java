/*
 * Inflates the progress layout and looks up its status text and progress bar once, so callers
 * reach them through fields.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletec.gfx.R;

/**
 * View binding of the progress shown while a download is fetched and applied (layout
 * dialog_progress).
 */
public final class DialogProgressBinding {
    public final View root;
    public final TextView statusText;
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from inflate, and root is always the inflated
     * dialog_progress view.
     */
    private DialogProgressBinding(View root) {
        this.root = root;
        this.statusText = root.findViewById(R.id.status_text);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the view gets layout parameters from the parent but is not added
        // to it, so the caller must attach it.
        return new DialogProgressBinding(inflater.inflate(R.layout.dialog_progress, parent, false));
    }
}
