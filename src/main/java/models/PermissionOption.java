package models;

import entries.OptionItem;

/**
 * One storage-access mode offered by the permission sheet.
 */
public final class PermissionOption extends OptionItem {
    public PermissionOption(String title, String summary, boolean checked) {
        super(title, summary, checked);
    }
}
