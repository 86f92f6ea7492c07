package androidx.fragment.app;

import android.content.Context;

/**
 * What the app reads of a fragment's host: the context o that starts activities for the fragment,
 * and q, the host's fragment manager (J() runs its pending transactions).
 */
public final class t_2 {
    public final Context o;
    public final Manager q;

    public t_2(Context o) {
        this.o = o;
        this.q = o instanceof FragmentActivity ? new Manager(((FragmentActivity) o).getSupportFragmentManager()) : null;
    }

    public static final class Manager {
        public final FragmentManager manager;

        public Manager(FragmentManager manager) {
            this.manager = manager;
        }

        public void J() {
            this.manager.executePendingTransactions();
        }
    }
}
