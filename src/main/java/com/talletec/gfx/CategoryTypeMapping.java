package com.talletec.gfx;

import catalog.AssetType;

public abstract class CategoryTypeMapping {
    /**
     * Maps AssetType ordinals to switch case numbers 1 to 6. Constants not listed stay 0.
     */
    public static final int[] $SwitchMap$assets$AssetType = new int[AssetType.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing from AssetType at runtime skips
        // only that entry.
        try {
            $SwitchMap$assets$AssetType[AssetType.BATTLE_EFFECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$assets$AssetType[AssetType.PREPARATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$assets$AssetType[AssetType.SKIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$assets$AssetType[AssetType.SKIN_TAG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$assets$AssetType[AssetType.UPGRADE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$assets$AssetType[AssetType.UPGRADE_DATA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
