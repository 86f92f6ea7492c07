package com.talletec.gfx;

/**
 * The role screen as the source of its skin list: a skin row opens its hero's sheet on activity.
 */
public final class RoleCallback {
    /**
     * Holds only the screen and keeps no state of its own.
     */
    public final RoleActivity activity;

    public RoleCallback(RoleActivity activity) {
        this.activity = activity;
    }
}
