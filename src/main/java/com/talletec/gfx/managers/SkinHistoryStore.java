package com.talletec.gfx.managers;

import android.content.Context;

import com.elfilibustero.mlbbdbc.models.Skin;

import java.util.List;

/**
 * Bridge: the skin history (HistoryManager) under the name the history screen uses.
 */
public final class SkinHistoryStore {
    public final HistoryManager history;

    public SkinHistoryStore(Context context) {
        this.history = new HistoryManager(context);
    }

    public List<Skin> loadSkins() {
        return history.loadSkins();
    }
}
