/*
 * Static query and loading helpers over the MLBBDatabase tables. They filter and sort battle
 * effects, preparations, skins and upgrade skins with the predicate classes, and look up per-hero
 * maps by id. They also work out where downloaded data files live on external storage and, when a
 * file is absent, read the bundled AES-encrypted copy from the app assets instead. Skin tag data
 * is decoded here from either source as a count followed by pairs of strings. Each table query
 * goes through MLBBDatabase.getInstance(), so the first such call loads every table if no instance
 * exists yet.
 */
package com.talletec.gfx.database;

import codec.DecodeCursor;
import codec.FieldReader;

import catalog.AssetType;
import catalog.DataFileNames;
import catalog.SwitchMapper;

import comparators.SkinComparator;

import filters.FilterPredicate;

import android.content.res.AssetManager;
import android.os.Environment;

import com.elfilibustero.mlbbdbc.models.Preparation;
import com.elfilibustero.mlbbdbc.models.TagSkin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import com.talletec.gfx.AppLoader;
import com.talletec.gfx.utils.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.io.FilesKt;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class DatabaseHelper {
    /**
     * Raw set of the boxed Integer ids 10, 9, 8, 7 and 1, filled once when the class loads; a
     * lookup must pass an Integer, because a Long or String with the same digits will not match.
     */
    public static final HashSet tagIds;

    static {
        final int[] ids = {10, 9, 8, 7, 1};
        tagIds = new HashSet<>();
        for (int id : ids) {
            tagIds.add(id);
        }
    }

    /**
     * Returns true only when key maps to a List. Its elements pass FilterPredicate(6), are mapped
     * by SwitchMapper(4) and are joined with commas, and the query is then tested
     * case-insensitively as a substring of that whole text, so a query containing a comma can
     * match across two neighbouring elements. A missing key or a non-list value gives false.
     */
    public static boolean listFieldContains(Map<String, Object> map, String key, String query) {
        if (map.containsKey(key)) {
            Object value = map.get(key);
            if (value instanceof List) {
                List<?> list = (List<?>)value;
                return DatabaseHelper.containsIgnoreCase((String) list.stream()
                    .filter(new FilterPredicate(6))
                    .map(new SwitchMapper(4))
                    .collect(Collectors.joining(",")), query);
            }
        }
        return false;
    }

    /**
     * A null string or query gives false. Both are lower-cased with the device's default locale
     * before the substring test, so an empty query matches any non-null string.
     */
    public static boolean containsIgnoreCase(final String string, final String query) {
        return string != null && query != null && string.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
    }

    /**
     * Linear scan of every preparation that keeps those whose type equals id and whose items list
     * is not empty, in table order; a new list is returned each call, empty when none match.
     */
    public static ArrayList getPreparationsById(final int id) {
        final ArrayList list = new ArrayList<>();
        Iterator iterator = MLBBDatabase.getInstance().getPreparations().iterator();
        while (iterator.hasNext()) {
            Preparation preparation = (Preparation) iterator.next();
            if (preparation.getType() == id && !preparation.items.isEmpty()) {
                list.add(preparation);
            }
        }
        return list;

    }

    /**
     * Keeps effects whose type equals id (IdPredicate kind 4), then sorts them in descending order
     * of the key that SwitchMapper(5) extracts.
     */
    public static List getBattleEffectsById(int id) {
        return (List) MLBBDatabase.getInstance().getEffects().stream()
            .filter(new IdPredicate(id, 4))
            .sorted(Comparator.comparing(new SwitchMapper(5)).reversed())
            .collect(Collectors.toList());
    }

    /**
     * Builds "<dir>/<base name>.mlbytes" for the asset type. The app's external "data" files
     * directory is preferred, but getExternalFilesDir returns null when shared storage is
     * unavailable, so a fixed path under the external storage root is used then. The file need not
     * exist; callers check with Config.fileExists.
     */
    public static String getDataFilePath(final AssetType assetType) {
        File externalFilesDir = AppLoader.appContext.getExternalFilesDir("data");
        if (externalFilesDir == null) {
            externalFilesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.talletec.gfx/files/data");
        }
        return externalFilesDir.getAbsolutePath() + "/" + DataFileNames.baseName(assetType.getName()) + ".mlbytes";
    }

    /**
     * Hero entries are keyed by the decimal string of the id, so hero 12 is found under "12".
     * Returns null when the table is null or empty or has no such key.
     */
    public static Map getHeroInfo(int heroId) {
        Map heroInfos = MLBBDatabase.getInstance().getHeroInfos();
        if (heroInfos != null && !heroInfos.isEmpty()) {
            return (Map)heroInfos.getOrDefault(String.valueOf(heroId), null);
        }
        return null;
    }

    /**
     * Keeps skins that pass FilterPredicate(4) and whose hero's "sortlabel" list has an entry
     * equal to sortLabel ignoring case (SkinPredicate kind 0), then sorts them with
     * SkinComparator(3); every skin tested costs a hero-info lookup.
     */
    public static List getSkinsBySortLabel(String sortLabel) {
        MLBBDatabase db = MLBBDatabase.getInstance();
        return (List) db.getSkins().stream()
            .filter(new FilterPredicate(4))
            .filter(new SkinPredicate(sortLabel, 0))
            .sorted(new SkinComparator(3))
            .collect(Collectors.toList());
    }

    /**
     * First narrows the table to this hero's skins, dropping any whose type is "Backup" in any
     * letter case, and sorts them with SkinComparator(7).
     */
    public static List getSkinVariants(int heroId, int skinId) {
        List heroSkins = (List) MLBBDatabase.getInstance()
            .getSkins()
            .stream()
            .filter(new IdPredicate(heroId, 3))
            .sorted(new SkinComparator(7))
            .collect(Collectors.toList());
        // Then keeps only skins whose category equals skinId; filtering preserves the order from
        // the sort above.
        return (List) heroSkins.stream()
            .filter(new IdPredicate(skinId, 2))
            .collect(Collectors.toList());
    }

    /**
     * Returns the first upgrade skin whose hero id equals heroId and whose skin id equals skinId,
     * or null when none does; the predicate arguments are id, second id, then kind 1.
     */
    public static UpgradeSkin findUpgradeSkin(int heroId, int skinId) {
        return (UpgradeSkin) MLBBDatabase.getInstance().getUpgradeSkins().stream()
            .filter(new UpgradeSkinPredicate(heroId, skinId, 1))
            .findFirst()
            .orElse(null);
    }

    // Decrypts a bundled data asset; the key bytes also serve as the IV.
    public static byte[] readDecryptedAsset(AssetType assetType)
        throws IOException, InvalidAlgorithmParameterException,
               InvalidKeyException, NoSuchAlgorithmException,
               NoSuchPaddingException {

        AssetManager assets = AppLoader.appContext.getAssets();
        String fileName = DataFileNames.baseName(assetType.getName());
        // Opens the asset from the "data/" folder under the same base name and extension that
        // getDataFilePath gives the downloaded file.
        InputStream inputStream = assets.open("data/" + fileName + ".mlbytes");

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PKCS5 padding is stripped when the stream ends, so the returned bytes are the plain
        // payload. AES takes a 16, 24 or 32 byte key and CBC needs an IV of exactly 16 bytes,
        // otherwise init throws; since one array serves as both, it must be 16 bytes long.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = "YOUR_AES_KEY_16B".getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        int b = 0;
        // Try-with-resources closes the cipher stream, and with it the asset stream. Bytes are
        // copied one at a time until read returns -1 at the end of the decrypted data.
        try (CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher)) {
            while ((b = cipherInputStream.read()) != -1) {
                outputStream.write(b);
            }
        }
        return outputStream.toByteArray();
    }

    public static ArrayList loadSkinTagsFromAssets()
        throws IOException, InvalidAlgorithmParameterException,
               InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        // The data holds a count, then two strings for each tag. The shared cursor advances past
        // every field it reads, so the reads must stay in this order. Java evaluates arguments
        // from left to right, so the first string read goes to the first TagSkin constructor
        // parameter. Empty data gives an empty list.
        byte[] data = readDecryptedAsset(AssetType.SKIN_TAG);
        ArrayList<TagSkin> tags = new ArrayList<>();

        if (data.length != 0) {
            DecodeCursor cursor = new DecodeCursor();
            int count = FieldReader.readNumber(data, cursor);
            for (int i = 0; i < count; i++) {
                TagSkin tag = new TagSkin(FieldReader.readString(data, cursor), FieldReader.readString(data, cursor));
                tags.add(tag);
            }
        }
        return tags;
    }

    public static ArrayList loadSkinTags()
        throws IOException, InvalidAlgorithmParameterException,
               InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        // Prefers the downloaded file and falls back to the bundled asset only when the file does
        // not exist. The file is parsed as it stands, without the AES step that the asset goes
        // through. Errors from reading or parsing the file reach the caller;
        // MLBBDatabase.getSkinTags then retries from the assets.
        String skinTagPath = DatabaseHelper.getDataFilePath(AssetType.SKIN_TAG);
        if (!Config.fileExists(skinTagPath)) {
            return loadSkinTagsFromAssets();
        }

        byte[] data = FilesKt.readBytes(new File(skinTagPath));
        ArrayList<TagSkin> tags = (ArrayList<TagSkin>)new ArrayList();

        if (data.length != 0) {
            DecodeCursor cursor = new DecodeCursor();
            int count = FieldReader.readNumber(data, cursor);
            for (int i = 0; i < count; i++) {
                TagSkin tag = new TagSkin(FieldReader.readString(data, cursor), FieldReader.readString(data, cursor));
                tags.add(tag);
            }
        }
        return tags;
    }
}
