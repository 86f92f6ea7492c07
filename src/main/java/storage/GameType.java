package storage;

/**
 * Bridge: the storage-access modes (game.GameType) under the name this code looks them up by.
 */
public final class GameType {
    private GameType() {
    }

    public static game.GameType fromType(int type) {
        return game.GameType.fromType(type);
    }
}
