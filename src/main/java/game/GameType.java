package game;

/**
 * How the app reaches the game's data folder: the storage-access modes saved in the "permission"
 * preference.
 */
public enum GameType {
    DEFAULT(0),
    NEW_PERMISSION(1),
    SHIZUKU(2);

    /**
     * The saved preference holds this number, not the name, so keep the numbers stable.
     */
    public final int type;

    GameType(int type) {
        this.type = type;
    }

    /**
     * A saved value that names no mode falls back to DEFAULT, the mode used before any choice.
     */
    public static GameType fromType(int type) {
        for (GameType gameType : values()) {
            if (gameType.type == type) return gameType;
        }
        return DEFAULT;
    }
}
