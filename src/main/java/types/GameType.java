package types;

/**
 * The permission sheet's way to game.GameType: fromType(type) is game.GameType.fromType.
 */
public final class GameType {
    private GameType() {
    }

    public static game.GameType fromType(int type) {
        return game.GameType.fromType(type);
    }
}
