/*
 * Static helpers around the settings held in PreferenceStore and around running a directory
 * listing through Shizuku. The package name and permission level are read from and written to
 * shared preferences with defaults, and the remote config is a JSON map kept under
 * "remote_config". shellOutputContains starts a remote process and drains its stdout and stderr on
 * two StreamPumper threads, each of which calls copyLines. It then compares each output line with
 * a search string.
 */
package com.talletec.gfx.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuRemoteProcess;

import json.GsonProvider;
import prefs.PreferenceStore;

public abstract class Config {
    /**
     * The first entry equals the default that getPackageName returns.
     */
    public static final String[] PACKAGE_NAMES = {"com.mobile.legends", "com.mobiin.gp", "com.mobile.legends.usa", "com.mobilelegends.hwag", "com.vng.mlbbvn"};
    public static final String[] CATEGORIES = {"Tank", "Fighter", "Assassin", "Mage", "Marksman", "Support"};

    public static boolean isShizukuReady() {
        // It needs both a live binder and a granted permission; pingBinder is false when the
        // Shizuku service is not running.
        return Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isShizukuInstalled(Context context) {
        // Scans every installed application by package name; flag 0 asks for no extra metadata.
        for (var packageInfo : context.getPackageManager().getInstalledApplications(0))
            if (packageInfo.packageName.equals("moe.shizuku.privileged.api"))
                return true;
        return false;
    }

    public static String getPackageName() {
        return PreferenceStore.preferences.getString("package_name", "com.mobile.legends");
    }

    public static int getPermission() {
        // Returns 0 when no value has been saved through setPermission.
        return PreferenceStore.preferences.getInt("permission", 0);
    }

    public static String capitalize(String string) {
        // Empty input gives an empty string; null input throws.
        if (string.isEmpty()) return "";
        var firstChar = string.charAt(0);
        // Only the first character is changed: "mage" becomes "Mage", and "Tank" is returned as it
        // is.
        if (Character.isUpperCase(firstChar)) return string;
        return String.valueOf(Character.toUpperCase(firstChar)) + string.substring(1);
    }

    public static void setPermission(int newPermission) {
        PreferenceStore.preferences.edit().putInt("permission", newPermission).apply();
    }

    public static boolean fileExists(String path) {
        // Checks through this app's own file access, not through Shizuku.
        return new File(path).exists();
    }

    // Runs "ls" with the directory as working directory and looks for an exact entry
    public static boolean shellOutputContains(String directory, String outputToSearch) throws IOException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException {
        var args = new String[] { "sh", "-c", "ls" };
        var env = (String[]) null;
        // Shizuku's newProcess is private in its API 13, hence the reflection.
        var newProcess = Shizuku.class.getDeclaredMethod("newProcess", String[].class, String[].class, String.class);
        newProcess.setAccessible(true);
        // The directory is a path, not shell text, so it is passed as it is.
        var processResources = (ShizukuRemoteProcess) newProcess.invoke(null, args, env, directory);
        List<String> list;
        // A null process is treated as an empty listing, so the result is false.
        if (processResources == null) {
            list = new ArrayList<>();
        } else {
            var output = new StringWriter();
            var error = new StringWriter();
            // Mode 0 pumps stdout and mode 1 pumps stderr; reading both at once keeps either pipe
            // from filling and stalling the process before waitFor.
            var outputThread = new Thread(new StreamPumper(processResources, output, 0));
            var errorThread = new Thread(new StreamPumper(processResources, error, 1));
            outputThread.start();
            errorThread.start();
            // Joining both threads first makes sure all output is in the writers before the exit
            // code and texts are used.
            outputThread.join();
            errorThread.join();
            int exitCode = processResources.waitFor();
            // A non-zero exit raises IOException carrying the collected stderr text.
            if (exitCode != 0)
                throw new IOException("Command execution failed with exit code: " + exitCode + "\n" + error.toString());
            // copyLines ends every line with a newline and split drops trailing empty strings, so
            // "a\nb\n" gives [a, b].
            list = Arrays.asList(output.toString().split("\n"));
        }
        // The match is exact and case sensitive on whole entry names, so "files" does not match
        // "files2".
        for (var it : list)
            if (it.equals(outputToSearch))
                return true;
        return false;
    }

    public static void copyLines(InputStream inputStream, StringWriter writer) {
        // Uses the platform default charset and closes the reader when done; a read error ends the
        // copy quietly and keeps the lines already appended.
        try (var reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Locks on the writer so that lines appended from different threads do not
                // interleave; in shellOutputContains each thread has its own writer.
                synchronized (writer) {
                    writer.append(line).append("\n");
                }
            }
        } catch (IOException ignored) {}
    }

    public static Map getRemoteConfig() {
        // With nothing stored, "{}" is parsed, so the result is an empty map rather than null.
        var json = PreferenceStore.preferences.getString("remote_config", "{}");
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        return (Map) GsonProvider.getInstance().fromJson(json, TypeToken.get(type));
    }
}
