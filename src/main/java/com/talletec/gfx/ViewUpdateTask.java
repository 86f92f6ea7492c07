package com.talletec.gfx;

import android.widget.ProgressBar;
import android.widget.TextView;

import results.ResultDispatcher;

import ui.DialogProgressBinding;

import java.io.Serializable;

/**
 * One runnable covers three jobs chosen by kind: 0 shows "Fetching", 1 shows "Applying", and 2
 * hands progress and payload to the ResultDispatcher callback.
 */
public final class ViewUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int progress;
    public final Serializable payload;

    public ViewUpdateTask(ResultDispatcher dispatcher, int progress, Serializable payload) {
        this.kind = 2;
        this.target = dispatcher;
        this.progress = progress;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DialogProgressBinding mapSkinBinding = (DialogProgressBinding) this.target;
                // Throws NullPointerException if the binding is null, before any view changes.
                mapSkinBinding.getClass();
                ((TextView) mapSkinBinding.statusText).setText("Fetching " + ((String) this.payload) + "...");
                ((ProgressBar) mapSkinBinding.progressBar).setProgress(this.progress);
                return;
            case 1:
                DialogProgressBinding mapSkinBinding2 = (DialogProgressBinding) this.target;
                mapSkinBinding2.getClass();
                ((TextView) mapSkinBinding2.statusText).setText("Applying " + ((String) this.payload) + "...");
                ((ProgressBar) mapSkinBinding2.progressBar).setProgress(this.progress);
                return;
            default:
                ((ResultDispatcher) this.target).callback.onResult(this.progress, this.payload);
                return;
        }
    }

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, which casts target to
     * ResultDispatcher.
     */
    public ViewUpdateTask(DialogProgressBinding mapSkinBinding, String str, int progress, int kind) {
        this.kind = kind;
        this.target = mapSkinBinding;
        this.payload = str;
        this.progress = progress;
    }
}
