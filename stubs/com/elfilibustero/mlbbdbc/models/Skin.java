// Stand-in for the game-data library's skin model (not served by any registry): only the members
// the app calls. Records are read from skin.mlbytes by tools.ModelReader kind 1.
package com.elfilibustero.mlbbdbc.models;

import entries.ListItem;

public final class Skin implements ListItem {
    private final int id;
    private final int heroId;
    private final int skinCategory;
    private final String skinName;
    private final String skinType;
    private final String skinLandscape;
    private final String skinPortrait;

    public Skin(int id, int heroId, int skinCategory, String skinName, String skinType, String skinLandscape, String skinPortrait) {
        this.id = id;
        this.heroId = heroId;
        this.skinCategory = skinCategory;
        this.skinName = skinName;
        this.skinType = skinType;
        this.skinLandscape = skinLandscape;
        this.skinPortrait = skinPortrait;
    }

    public Integer id() {
        return id;
    }

    public int getHeroId() {
        return heroId;
    }

    public int getSkinCategory() {
        return skinCategory;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getSkinType() {
        return skinType;
    }

    public String getSkinLandscape() {
        return skinLandscape;
    }

    public String getSkinPortrait() {
        return skinPortrait;
    }

    /** The app's lists show a skin as a skin card, row kind 0. */
    @Override
    public int getViewType() {
        return 0;
    }
}
