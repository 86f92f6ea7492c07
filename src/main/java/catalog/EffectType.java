/*
 * Lists battle effect kinds with numeric codes 0 to 5 and display labels, and offers lookups that
 * return null when nothing matches. The label lists are built by streams whose map, filter and
 * array steps use the selector-0 helper classes. Those helpers call back into newStringArray and
 * acceptsName here.
 */
package catalog;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum EffectType {
    EMOTE(0, "Emote"),
    RECALL(1, "Recall"),
    SPAWN(2, "Spawn"),
    ELIMINATION(3, "Elimination"),
    NOTIFICATION(4, "Notification"),
    TRAIL(5, "Trail");

    private final int type;
    private final String name;

    EffectType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static List<String> get() {
        return (List<String>) Stream.of(values()).map(new SwitchMapper(0)).collect(Collectors.toList());
    }

    public static EffectType getByName(String name) {
        for (EffectType effect : values()) {
            if (effect.getName().equals(name)) {
                return effect;
            }
        }
        return null;
    }

    public static EffectType getByType(int type) {
        for (EffectType effect : values()) {
            if (effect.getType() == type) {
                return effect;
            }
        }
        return null;
    }

    public static String[] newStringArray(int size) {
        return new String[size];
    }

    /**
     * Keeps every name when excludeBackup is false, and then name is never dereferenced; otherwise
     * it drops only the exact string Backup.
     */
    public static boolean acceptsName(String name, boolean excludeBackup) {
        return !excludeBackup || !name.equals("Backup");
    }

    public static String[] getNames() {
        return getNames(false);
    }

    /**
     * Labels come out in declaration order as a new String array.
     */
    public static String[] getNames(boolean excludeBackup) {
        return (String[]) Stream.of(values())
                .map(new SwitchMapper(0))
                .filter(new SwitchFilter(excludeBackup, 0))
                .toArray(new SwitchArrayFactory(0));
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
