/*
 * Process-wide store for the game tables: battle effects, preparations, skins, upgrade skins,
 * upgrade skin data, hero infos and skin tags. Each table lives in its own MemoryCache under a
 * fixed string key. getInstance creates the single instance, and its constructor loads every table
 * at once. Each list getter follows the same path on a cache miss: it reads the downloaded file
 * from external storage when one exists, otherwise the decrypted bundled asset, parses the bytes
 * with the matching reader and caches the result. If anything throws, the getter retries from the
 * asset, and if that fails too it caches an empty list, so callers get an empty table rather than
 * an exception. Hero infos instead come from a bundled JSON asset parsed with Gson.
 */
package com.talletec.gfx.database;

import json.GsonProvider;

import catalog.AssetType;

import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Preparation;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.TagSkin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import com.elfilibustero.mlbbdbc.tools.ModelReader;
import com.elfilibustero.mlbbdbc.tools.PreparationReader;
import com.elfilibustero.mlbbdbc.tools.UpgradeSkinDataReader;
import com.talletec.gfx.AppLoader;
import com.google.gson.reflect.TypeToken;
import com.talletec.gfx.utils.Config;

import cache.MemoryCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.io.FilesKt;

public final class MLBBDatabase {
    /**
     * Public and volatile but written only inside synchronized getInstance; reading it directly
     * can give null before the first getInstance call.
     */
    public static volatile MLBBDatabase instance;

    /**
     * One cache per table. Every put passes the value first and the key second, and each getter
     * reads its table back under the same key string.
     */
    public final MemoryCache effectCache = new MemoryCache(1);
    public final MemoryCache preparationCache = new MemoryCache(1);
    public final MemoryCache skinCache = new MemoryCache(1);
    public final MemoryCache heroInfoCache = new MemoryCache(1);
    public final MemoryCache upgradeSkinCache = new MemoryCache(1);
    public final MemoryCache upgradeSkinDataCache = new MemoryCache(1);
    public final MemoryCache skinTagCache = new MemoryCache(1);

    // Loads every table up front so later lookups are served from the caches.
    public MLBBDatabase() {
        // None of these loaders may call getInstance. During construction the instance is still
        // null and the lock is reentrant, so such a call would start another construction
        // recursively. The tables do not depend on one another, so the call order here is free.
        getEffects();
        getPreparations();
        getSkins();
        getUpgradeSkins();
        getUpgradeSkinsData();
        getHeroInfos();
        getSkinTags();
    }

    /**
     * The whole method is synchronized, so concurrent first callers build only one instance, and
     * every later caller still takes the lock.
     */
    public static synchronized MLBBDatabase getInstance() {
        if (instance == null) {
            instance = new MLBBDatabase();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final List<BattleEffect> getEffects() {
        // The disk and the assets are touched only on a cache miss; a hit returns the cached list.
        List<BattleEffect> cachedEffects = (List<BattleEffect>) effectCache.get("effects");
        if (cachedEffects == null) {
            try {
                String dataFilePath = DatabaseHelper.getDataFilePath(AssetType.BATTLE_EFFECT);
                // A downloaded file is parsed directly, while the bundled asset is decrypted
                // first; both paths use ModelReader(0).
                if (!Config.fileExists(dataFilePath)) {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.BATTLE_EFFECT);
                    cachedEffects = (ArrayList<BattleEffect>)new ModelReader(0).read(decryptedData);
                } else {
                    byte[] data = FilesKt.readBytes(new File(dataFilePath));
                    cachedEffects = (ArrayList<BattleEffect>)new ModelReader(0).read(data);
                }
                effectCache.put(cachedEffects, "effects");
            } catch (Exception e) {
                try {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.BATTLE_EFFECT);
                    cachedEffects = (ArrayList<BattleEffect>)new ModelReader(0).read(decryptedData);
                    effectCache.put(cachedEffects, "effects");
                } catch (Exception assetException) {
                    // When the asset also fails, an empty list is cached and returned, so the
                    // error never reaches callers.
                    cachedEffects = new ArrayList<>();
                    effectCache.put(cachedEffects, "effects");
                }
            }
        }
        return cachedEffects;
    }

    @SuppressWarnings("unchecked")
    public final List<Preparation> getPreparations() {
        // Same load path as getEffects, with the PREPARATION asset type and PreparationReader as
        // the parser.
        List<Preparation> cachedPreps = (List<Preparation>) preparationCache.get("preparations");
        if (cachedPreps == null) {
            try {
                String dataFilePath = DatabaseHelper.getDataFilePath(AssetType.PREPARATION);
                if (!Config.fileExists(dataFilePath)) {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.PREPARATION);
                    cachedPreps = (ArrayList<Preparation>) new PreparationReader().read(decryptedData);
                } else {
                    byte[] data = FilesKt.readBytes(new File(dataFilePath));
                    cachedPreps = (ArrayList<Preparation>) new PreparationReader().read(data);
                }
                preparationCache.put(cachedPreps, "preparations");
            } catch (Exception e) {
                try {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.PREPARATION);
                    cachedPreps = (ArrayList<Preparation>) new PreparationReader().read(decryptedData);
                    preparationCache.put(cachedPreps, "preparations");
                } catch (Exception assetException) {
                    cachedPreps = new ArrayList<>();
                    preparationCache.put(cachedPreps, "preparations");
                }
            }
        }
        return cachedPreps;
    }

    @SuppressWarnings("unchecked")
    public final List<Skin> getSkins() {
        // Same load path as getEffects, with the SKIN asset type and ModelReader(1) as the parser.
        List<Skin> cachedSkins = (List<Skin>) skinCache.get("skins");
        if (cachedSkins == null) {
            try {
                String dataFilePath = DatabaseHelper.getDataFilePath(AssetType.SKIN);
                if (!Config.fileExists(dataFilePath)) {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.SKIN);
                    cachedSkins = (ArrayList<Skin>) new ModelReader(1).read(decryptedData);
                } else {
                    byte[] data = FilesKt.readBytes(new File(dataFilePath));
                    cachedSkins = (ArrayList<Skin>) new ModelReader(1).read(data);
                }
                skinCache.put(cachedSkins, "skins");
            } catch (Exception e) {
                try {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.SKIN);
                    cachedSkins = (ArrayList<Skin>) new ModelReader(1).read(decryptedData);
                    skinCache.put(cachedSkins, "skins");
                } catch (Exception assetException) {
                    cachedSkins = new ArrayList<>();
                    skinCache.put(cachedSkins, "skins");
                }
            }
        }
        return cachedSkins;
    }

    @SuppressWarnings("unchecked")
    public final List<UpgradeSkin> getUpgradeSkins() {
        // Same load path as getEffects, with the UPGRADE asset type and ModelReader(2) as the
        // parser.
        List<UpgradeSkin> cachedUpgrades = (List<UpgradeSkin>) upgradeSkinCache.get("upgradeSkins");
        if (cachedUpgrades == null) {
            try {
                String dataFilePath = DatabaseHelper.getDataFilePath(AssetType.UPGRADE);
                if (!Config.fileExists(dataFilePath)) {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.UPGRADE);
                    cachedUpgrades = (ArrayList<UpgradeSkin>) new ModelReader(2).read(decryptedData);
                } else {
                    byte[] data = FilesKt.readBytes(new File(dataFilePath));
                    cachedUpgrades = (ArrayList<UpgradeSkin>) new ModelReader(2).read(data);
                }
                upgradeSkinCache.put(cachedUpgrades, "upgradeSkins");
            } catch (Exception e) {
                try {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.UPGRADE);
                    cachedUpgrades = (ArrayList<UpgradeSkin>) new ModelReader(2).read(decryptedData);
                    upgradeSkinCache.put(cachedUpgrades, "upgradeSkins");
                } catch (Exception assetException) {
                    cachedUpgrades = new ArrayList<>();
                    upgradeSkinCache.put(cachedUpgrades, "upgradeSkins");
                }
            }
        }
        return cachedUpgrades;
    }

    @SuppressWarnings("unchecked")
    public final List<UpgradeSkin.Data> getUpgradeSkinsData() {
        // Same load path as getEffects, with the UPGRADE_DATA asset type and UpgradeSkinDataReader
        // as the parser.
        List<UpgradeSkin.Data> cachedData = (List<UpgradeSkin.Data>) upgradeSkinDataCache.get("upgradeSkinsData");
        if (cachedData == null) {
            try {
                String dataFilePath = DatabaseHelper.getDataFilePath(AssetType.UPGRADE_DATA);
                if (!Config.fileExists(dataFilePath)) {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.UPGRADE_DATA);
                    cachedData = (ArrayList<UpgradeSkin.Data>) new UpgradeSkinDataReader().read(decryptedData);
                } else {
                    byte[] data = FilesKt.readBytes(new File(dataFilePath));
                    cachedData = (ArrayList<UpgradeSkin.Data>) new UpgradeSkinDataReader().read(data);
                }
                upgradeSkinDataCache.put(cachedData, "upgradeSkinsData");
            } catch (Exception e) {
                try {
                    byte[] decryptedData = DatabaseHelper.readDecryptedAsset(AssetType.UPGRADE_DATA);
                    cachedData = (ArrayList<UpgradeSkin.Data>) new UpgradeSkinDataReader().read(decryptedData);
                    upgradeSkinDataCache.put(cachedData, "upgradeSkinsData");
                } catch (Exception assetException) {
                    cachedData = new ArrayList<>();
                    upgradeSkinDataCache.put(cachedData, "upgradeSkinsData");
                }
            }
        }
        return cachedData;
    }

    @SuppressWarnings("unchecked")
    public final Map<String, Object> getHeroInfos() {
        Map<String, Object> cachedHeroInfos = (Map<String, Object>) heroInfoCache.get("heroInfos");
        if (cachedHeroInfos == null) {
            // Stays empty when heroes.json cannot be opened, and that empty text is still passed
            // to Gson below.
            String json = "";
            try {
                InputStream inputStream = AppLoader.appContext.getAssets().open("heroes.json");
                byte[] assetData = null;
                if (inputStream != null) {
                    ByteArrayOutputStream outputStream = null;
                    try {
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        // Copies the asset in 8192-byte chunks until read returns -1 at end of
                        // stream.
                        byte[] chunk = new byte[8192];
                        int read;
                        while ((read = inputStream.read(chunk, 0, 8192)) != -1) {
                            buffer.write(chunk, 0, read);
                        }
                        outputStream = buffer;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The close runs in finally, so the asset stream is released even when a
                        // read fails.
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    assetData = outputStream.toByteArray();
                }
                if (assetData != null) {
                    // Decodes with the platform default charset.
                    json = new String(assetData);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The anonymous TypeToken subclass keeps the generic Map<String, Object> type, which
            // Gson needs in order to build a map rather than an untyped object.
            Type heroInfoType = new TypeToken<Map<String, Object>>() {}.getType();
            cachedHeroInfos = (Map<String, Object>) GsonProvider.getInstance().fromJson(json, TypeToken.get(heroInfoType));
            // Unlike the list getters, this getter has no fallback, so whatever Gson returns is
            // cached as it is.
            heroInfoCache.put(cachedHeroInfos, "heroInfos");
        }
        return cachedHeroInfos;
    }

    @SuppressWarnings("unchecked")
    public final List<TagSkin> getSkinTags() {
        List<TagSkin> cachedSkinTags = (List<TagSkin>) skinTagCache.get("skinTags");
        if (cachedSkinTags == null) {
            try {
                // loadSkinTags already chooses between the downloaded file and the assets, so this
                // catch retries with the assets only and then caches an empty list.
                cachedSkinTags = DatabaseHelper.loadSkinTags();
                skinTagCache.put(cachedSkinTags, "skinTags");
            } catch (Exception e) {
                try {
                    cachedSkinTags = DatabaseHelper.loadSkinTagsFromAssets();
                    skinTagCache.put(cachedSkinTags, "skinTags");
                } catch (Exception assetException) {
                    cachedSkinTags = new ArrayList<>();
                    skinTagCache.put(cachedSkinTags, "skinTags");
                }
            }
        }
        return cachedSkinTags;
    }
}
