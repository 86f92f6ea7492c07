package com.talletec.gfx;

import com.google.gson.reflect.TypeToken;
import com.talletec.gfx.model.CustomMap;

import java.util.ArrayList;
import java.util.List;

import json.GsonProvider;
import remote.HttpFetcher;

/**
 * Receives the fetched custom-map list of CustomMapActivity (kind 0): the maps are parsed, kept on
 * the screen and shown; a failure is shown in the screen's label.
 */
public final class RemoteDataCallback implements HttpFetcher.Callback {
    public final int kind;
    public final CustomMapActivity activity;

    public RemoteDataCallback(CustomMapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        // fromJson returns null for a JSON null. A parse error throws out of onSuccess and does
        // not reach onFailure.
        List maps = GsonProvider.getInstance().fromJson(body, new MapListType().getType());
        if (maps == null) maps = new ArrayList();
        // The full list is stored before it is shown, so the chip filters always start from every
        // map.
        activity.maps = maps;
        activity.showMaps(maps);
    }

    @Override
    public void onFailure(Exception error) {
        activity.binding.label.setText("Failed to fetch maps: " + error.getMessage());
    }

    /**
     * The subclass keeps the List<CustomMap> type argument available at runtime, which erasure would
     * otherwise drop.
     */
    static final class MapListType extends TypeToken<List<CustomMap>> {
        public MapListType() {
        }
    }
}
