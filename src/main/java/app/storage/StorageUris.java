package app.storage;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import game.GameType;

/**
 * Where the game keeps its files on the primary storage: its folder Android/data/&lt;package&gt;, reached
 * as a path through Shizuku's shell, or as a document of the folder tree that the user granted to the
 * folder picker. Mode 0 grants the game's files folder, mode 1 (the new permission) the game's own
 * folder one level up; both trees hold the game folder files/dragon2017/assets, which the archives'
 * entries are written into.
 */
public final class StorageUris {
    /**
     * The authority of Android's external storage documents provider; document ids under it start
     * with "primary:".
     */
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String GAME_FOLDER = "files/dragon2017/assets";

    private StorageUris() {
    }

    private static String packageFolder(String packageName) {
        return "Android/data/" + packageName;
    }

    private static String treeDocumentId(GameType type, String packageName) {
        String folder = packageFolder(packageName);
        // Example for package p: mode 0 grants primary:Android/data/p/files, the new permission
        // grants primary:Android/data/p.
        return "primary:" + (type == GameType.NEW_PERMISSION ? folder : folder + "/files");
    }

    /** The tree URI that the folder picker opens at and that the user grants, for the given mode. */
    public static String getExternalFilesDir(GameType type, String packageName) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, treeDocumentId(type, packageName)).toString();
    }

    /** The game folder as a path on the primary storage (Shizuku mode). */
    public static String getGamePath(String packageName) {
        // Built from the external storage root, e.g.
        // /storage/emulated/0/Android/data/p/files/dragon2017/assets.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + packageFolder(packageName) + "/" + GAME_FOLDER;
    }

    /** The game folder as a document under the tree granted in the given mode. */
    public static Uri getGameUri(GameType type, String packageName) {
        Uri tree = Uri.parse(getExternalFilesDir(type, packageName));
        // The document id always starts at the package folder, so it lies inside either granted
        // tree: Android/data/p/files/dragon2017/assets.
        return DocumentsContract.buildDocumentUriUsingTree(tree, "primary:" + packageFolder(packageName) + "/" + GAME_FOLDER);
    }
}
