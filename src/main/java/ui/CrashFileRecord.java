package ui;

import java.util.List;

/**
 * Bridge: the list diff callback (records.CrashFileRecord) under the name the history screen uses.
 */
public final class CrashFileRecord extends records.CrashFileRecord {
    public CrashFileRecord(List newList, List oldList, int kind, boolean flag) {
        super(newList, oldList, kind, flag);
    }
}
