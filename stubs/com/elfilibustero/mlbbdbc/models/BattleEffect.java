// Stand-in for the game-data library's battle-effect model (not served by any registry): only the
// members the app calls. Records are read from battle_effect.mlbytes by tools.ModelReader kind 0.
package com.elfilibustero.mlbbdbc.models;

import entries.ListItem;

public final class BattleEffect implements ListItem {
    private final int type;
    private final int group;
    private final boolean backup;
    private final String name;
    private final String image;
    private final String script;

    public BattleEffect(int type, int group, boolean backup, String name, String image, String script) {
        this.type = type;
        this.group = group;
        this.backup = backup;
        this.name = name;
        this.image = image;
        this.script = script;
    }

    public int getType() {
        return type;
    }

    public Integer getGroup() {
        return group;
    }

    public boolean isBackup() {
        return backup;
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

    /** The app's lists show a battle effect as an effect card, row kind 1. */
    @Override
    public int getViewType() {
        return 1;
    }
}
