package f;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Bridge: the texts and buttons of an alert dialog (the builder's parameters of
 * androidx.appcompat.app.AlertDialog.Builder) as the crash screen fills them in.
 */
public final class b_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;

    public b_2(Context context) {
        this.a = context;
    }
}
