package r2;

import java.util.List;

/**
 * records.CrashFileRecord, the diff of a list against the one that replaces it, under the name
 * some lists use.
 */
public final class CrashFileRecord extends records.CrashFileRecord {
    public CrashFileRecord(List newList, List oldList, int kind, boolean flag) {
        super(newList, oldList, kind, flag);
    }
}
