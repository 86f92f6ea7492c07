package com.talletec.gfx.utils;

/**
 * Config's settings under the name the sheets, adapters and permission screens call them by, with
 * the other names some of them use: getBaseDir (the package name), setGrantedType (setPermission)
 * and hasShizukuPermission (isShizukuReady).
 */
public abstract class AppUtils extends Config {
    public static String getBaseDir() {
        return getPackageName();
    }

    public static void setGrantedType(int type) {
        setPermission(type);
    }

    public static boolean hasShizukuPermission() {
        return isShizukuReady();
    }
}
