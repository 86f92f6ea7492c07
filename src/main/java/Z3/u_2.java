package Z3;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * One holder for two library parts that share its fields. As Firebase Messaging's service starter
 * (the single instance k()): r queues the messages for the messaging service, o caches the
 * service's class name, m() tells whether the app holds the wake-lock permission. As AppCompat's
 * action-mode callback wrapper: o is the framework callback, p the context, r the wrapped menus,
 * and g() the framework action mode of a support one.
 */
public final class u_2 {
    private static u_2 instance;
    public Object o;
    public Object p;
    public Object q;
    public Object r;

    private u_2() {
        this.r = new ArrayDeque();
    }

    public u_2(android.view.ActionMode.Callback callback, Context context) {
        this.o = callback;
        this.p = context;
        this.q = new ArrayList();
        this.r = new q.l_2();
    }

    public static synchronized u_2 k() {
        if (instance == null) {
            instance = new u_2();
        }
        return instance;
    }

    public boolean m(Context context) {
        if (q == null) {
            q = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        return (Boolean) q;
    }

    /**
     * The framework action mode that stands for the support one, made once per mode.
     */
    public i.e_2 g(i.a_2 mode) {
        ArrayList<i.e_2> wrappers = (ArrayList<i.e_2>) q;
        for (i.e_2 wrapper : wrappers) {
            if (wrapper.mode == mode) {
                return wrapper;
            }
        }
        i.e_2 wrapper = new i.e_2((Context) p, mode);
        wrappers.add(wrapper);
        return wrapper;
    }
}
