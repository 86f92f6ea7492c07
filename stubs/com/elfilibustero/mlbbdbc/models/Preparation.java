// Stand-in for the game-data library's preparation model (not served by any registry): only the
// members the app calls. Records are read from preparation.mlbytes by tools.PreparationReader.
package com.elfilibustero.mlbbdbc.models;

import entries.ListItem;

import java.io.Serializable;
import java.util.ArrayList;

public final class Preparation implements Serializable, ListItem {
    private final int id;
    private final int type;
    private final String name;
    private final String image;
    private final String script;
    // Names of the game items the preparation replaces; empty for one built in the app.
    public final ArrayList<String> items = new ArrayList<>();

    public Preparation(int id, int type, String name, String image, String script) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.image = image;
        this.script = script;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getScript() {
        return script;
    }

    /** A preparation's row kind is its type. */
    @Override
    public int getViewType() {
        return getType();
    }
}
