package com.talletec.gfx;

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
                DialogProgressBinding progressBinding = (DialogProgressBinding) this.target;
                // Throws NullPointerException if the binding is null, before any view changes.
                progressBinding.getClass();
                progressBinding.statusText.setText("Fetching " + ((String) this.payload) + "...");
                progressBinding.progressBar.setProgress(this.progress);
                return;
            case 1:
                DialogProgressBinding applyingBinding = (DialogProgressBinding) this.target;
                applyingBinding.getClass();
                applyingBinding.statusText.setText("Applying " + ((String) this.payload) + "...");
                applyingBinding.progressBar.setProgress(this.progress);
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
    public ViewUpdateTask(DialogProgressBinding progressBinding, String name, int progress, int kind) {
        this.kind = kind;
        this.target = progressBinding;
        this.payload = name;
        this.progress = progress;
    }
}
