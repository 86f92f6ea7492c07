package app.shizuku.permission;

import shizuku.bridge.ShizukuServiceHolder;

/**
 * Implements ShizukuServiceHolder with no members of its own.
 */
public final class EmptyCallback implements ShizukuServiceHolder {
}
