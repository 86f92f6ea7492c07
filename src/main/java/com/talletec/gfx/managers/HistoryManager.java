/*
 * Keeps a most-recent-first history of Skin objects as one JSON string under key "skin" in the
 * private "History" preferences file. addSkin reads the whole list through loadSkins, edits it and
 * writes it back, so each change rewrites the stored list.
 */
package com.talletec.gfx.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.elfilibustero.mlbbdbc.models.Skin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class HistoryManager {
    public final SharedPreferences prefs;
    public final Gson gson;

    public HistoryManager(Context ctx) {
        prefs = ctx.getSharedPreferences("History", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public final void addSkin(Skin skin) {
        var skins = loadSkins();
        // Dropping the entry with the same id makes re-adding a skin move it to the front instead
        // of duplicating it; only the first match is removed.
        skins.stream()
                .filter(s -> s.id().equals(skin.id()))
                .findFirst()
                .ifPresent(skins::remove);
        skins.add(0, skin);
        // Newest entries are at the front, so the first ten are kept
        var history = skins.size() > 10 ? skins.subList(0, 10) : skins;
        var json = gson.toJson(history);
        // apply() updates the in-memory preferences at once, so a later loadSkins call in this
        // process sees the new list.
        prefs.edit().putString("skin", json).apply();
    }

    public final List<Skin> loadSkins() {
        var json = prefs.getString("skin", null);
        var type = new TypeToken<List<Skin>>() {}.getType();
        List<Skin> list = (List<Skin>) gson.fromJson(json, TypeToken.get(type));
        // With nothing stored, the string is null and fromJson gives null, so a fresh empty list
        // is returned instead.
        return list != null ? list : new ArrayList<>();
    }
}
