/*
 * Lists player features, each with a numeric code from 0 to 10 that matches its declaration
 * position, and a display label. getByName and getByType scan all constants and return null when
 * nothing matches; getNames returns a fresh array of labels in declaration order.
 */
package catalog;

public enum PlayerFeature {

    RECALL(0, "Recall"),
    AVATAR_BORDER(1, "Avatar Border"),
    RESPAWN(2, "Respawn"),
    ELIMINATION(3, "Elimination"),
    NOTIFICATION(4, "Notification"),
    TRAIL(5, "Trail"),
    EMOTE(6, "Emote"),
    BACKGROUND_MUSIC(7, "Background Music"),
    ANALOG_CONTROLLER(8, "Analog Controller"),
    BACKGROUND_UI(9, "Background UI"),
    LOADING_INTRO(10, "Loading Intro");

    private final int type;
    private final String name;

    PlayerFeature(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * The label match is exact and case-sensitive: "Avatar Border" finds AVATAR_BORDER, while
     * "avatar border" returns null.
     */
    public static PlayerFeature getByName(String name) {
        for (PlayerFeature feature : PlayerFeature.values()) {
            if (feature.getName().equals(name)) {
                return feature;
            }
        }
        return null;
    }

    /**
     * These codes overlap EffectType's codes but mean different things; for example, 0 is Recall
     * here and Emote there.
     */
    public static PlayerFeature getByType(int type) {
        for (PlayerFeature feature : PlayerFeature.values()) {
            if (feature.getType() == type) {
                return feature;
            }
        }
        return null;
    }

    public static String[] getNames() {
        PlayerFeature[] features = PlayerFeature.values();
        String[] supportedFeatures = new String[features.length];
        for (int i = 0; i < features.length; i++) {
            supportedFeatures[i] = features[i].getName();
        }
        return supportedFeatures;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }
}
