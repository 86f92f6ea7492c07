package appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The app set id kept by the app itself when Play services can't give one: a random id made once
 * and kept in the app's preferences, scoped to this app.
 */
public final class LocalAppSetIdClient {
    public static LocalAppSetIdClient instance;
    private final SharedPreferences preferences;

    public LocalAppSetIdClient(Context context) {
        this.preferences = context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two first calls on one instance can't make and store different ids.
     */
    public synchronized Task getAppSetIdInfo() {
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes in the background, but the in-memory preferences already hold the id
            // for the next read.
            preferences.edit().putString("id", id).apply();
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
