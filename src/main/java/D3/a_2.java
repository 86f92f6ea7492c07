package D3;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import f.b_2;
import f.e_2;

/**
 * Bridge: androidx.appcompat.app.AlertDialog.Builder under the name the crash screen uses; its
 * parameters are in o, and e() builds the dialog from them (title, message, a positive button that
 * closes it, a neutral button).
 */
public final class a_2 {
    public final Object o;

    public a_2(Context context) {
        this.o = new b_2(context);
    }

    public e_2 e() {
        b_2 params = (b_2) o;
        return new e_2(new AlertDialog.Builder(params.a)
                .setTitle(params.d)
                .setMessage(params.f)
                .setPositiveButton(params.g, null)
                .setNeutralButton(params.h, params.i)
                .create());
    }
}
