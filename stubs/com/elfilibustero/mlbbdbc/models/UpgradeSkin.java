// Stand-in for the game-data library's upgrade-skin model (not served by any registry): only the
// members the app calls. Records come from upgrade_skin.mlbytes (tools.ModelReader kind 2); their
// Data rows from upgrade_skin_data.mlbytes (tools.UpgradeSkinDataReader).
package com.elfilibustero.mlbbdbc.models;

public final class UpgradeSkin {
    private final int heroId;
    private final int skinId;
    private final String name;
    private final String heroName;
    private final String skinName;
    private final String image;

    public UpgradeSkin(int heroId, int skinId, String name, String heroName, String skinName, String image) {
        this.heroId = heroId;
        this.skinId = skinId;
        this.name = name;
        this.heroName = heroName;
        this.skinName = skinName;
        this.image = image;
    }

    public int getHeroId() {
        return heroId;
    }

    public int getSkinId() {
        return skinId;
    }

    public String getName() {
        return name;
    }

    public String getHeroName() {
        return heroName;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getImage() {
        return image;
    }

    // One stage of an upgrade skin, matched to it by hero id and skin id.
    public static final class Data {
        private final int heroId;
        private final int skinId;
        private final String name;
        private final String landscape;

        public Data(int heroId, int skinId, String name, String landscape) {
            this.heroId = heroId;
            this.skinId = skinId;
            this.name = name;
            this.landscape = landscape;
        }

        public int getHeroId() {
            return heroId;
        }

        public int getSkinId() {
            return skinId;
        }

        public String getName() {
            return name;
        }

        public String getLandscape() {
            return landscape;
        }
    }
}
