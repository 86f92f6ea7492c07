package n2;

import android.content.Context;

import com.google.android.gms.appset.AppSet;

// Adapts com.google.android.gms.appset.AppSet.getClient: the app set id as Play services gives it.
public final class g {
    public final Context context;
    public final b2.f_2 availability;

    public g(Context context, b2.f_2 availability) {
        this.context = context;
        this.availability = availability;
    }

    public A2.s_2 b() {
        return new A2.s_2(AppSet.getClient(context).getAppSetIdInfo());
    }
}
