package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * AppCompat's action-mode callback wrapper: wrappedCallback is the framework callback, context the
 * context, actionModes the framework action modes made so far, menus the wrapped menus, and
 * getActionModeWrapper() the framework action mode of a support one.
 */
public final class CallbackWrapper {
    public final ActionMode.Callback wrappedCallback;
    public final Context context;
    public final ArrayList<FrameworkActionMode> actionModes;
    public final SimpleArrayMap<Menu, Menu> menus;

    public CallbackWrapper(ActionMode.Callback callback, Context context) {
        this.wrappedCallback = callback;
        this.context = context;
        this.actionModes = new ArrayList<>();
        this.menus = new SimpleArrayMap<>();
    }

    /**
     * The framework action mode that stands for the support one, made once per mode.
     */
    public FrameworkActionMode getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        // Lookup is by identity of the support mode, so the same support mode always gets the same
        // framework wrapper back.
        for (FrameworkActionMode wrapper : actionModes) {
            if (wrapper.supportMode == mode) {
                return wrapper;
            }
        }
        // Made only on the first lookup of a mode. Nothing in this class removes entries, so the
        // list only grows.
        FrameworkActionMode wrapper = new FrameworkActionMode(context, mode);
        actionModes.add(wrapper);
        return wrapper;
    }
}
