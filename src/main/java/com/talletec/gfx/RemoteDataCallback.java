package com.talletec.gfx;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import json.GsonProvider;
import remote.UpdateChecker;

/**
 * Receives the fetched custom-map list of CustomMapActivity (kind 0): the maps are parsed, kept on
 * the screen and shown; a failure is shown in the screen's label.
 */
public final class RemoteDataCallback implements UpdateChecker.Callback {
    public final int kind;
    public final CustomMapActivity activity;

    public RemoteDataCallback(CustomMapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        List maps = GsonProvider.getInstance().fromJson(body, new CustomMapActivity$1$1().getType());
        if (maps == null) maps = new ArrayList();
        activity.maps = maps;
        activity.showMaps(maps);
    }

    @Override
    public void onFailure(Exception error) {
        ((TextView) activity.binding.label).setText("Failed to fetch maps: " + error.getMessage());
    }
}
