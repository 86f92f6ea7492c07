package widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Bridge: android.app.Dialog under the name the app's prompt extends.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
