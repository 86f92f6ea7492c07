package com.talletec.gfx;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;

import com.talletec.gfx.database.MLBBDatabase;

import rikka.sui.Sui;

import prefs.PreferenceStore;

import tasks.TaskRunnable;

import java.util.Iterator;

public class AppLoader extends Application {
    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before the rest of startup so that later steps can read it.
        appContext = getApplicationContext();
        // Forces night mode 2 and reapplies it to every live delegate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // From API 28, each process that uses WebView needs its own data directory. Only processes
        // whose name differs from the package get a suffix, and any failure leaves the default
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                String processName = null;
                if (activityManager != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses().iterator();
                    while (true) {
                        if (!processes.hasNext()) {
                            break;
                        }
                        ActivityManager.RunningAppProcessInfo next = processes.next();
                        if (next.pid == android.os.Process.myPid()) {
                            processName = next.processName;
                            break;
                        }
                    }
                }
                if (processName != null && !getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Exception unused) {
            }
        }
        FirebaseApp.initializeApp(this);
        Sui.init(getPackageName());
        Context context = appContext;
        PreferenceStore store = new PreferenceStore(27);
        // Preferences are assigned before the instance is published. The file is named after the
        // package plus "_preferences", e.g. "com.talletec.gfx_preferences".
        PreferenceStore.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        PreferenceStore.instance = store;
        // Runs on its own thread, and the database lookup below doesn't wait for it.
        new Thread(new TaskRunnable(this, 17)).start();
        MLBBDatabase.getInstance();
    }
}
