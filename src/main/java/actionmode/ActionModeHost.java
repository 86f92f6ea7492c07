package actionmode;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The parts of AppCompat's activity delegate that its action-mode callback touches: the sub-decor,
 * the window, the action-mode popup and the runnable that shows it, the action-mode view with its
 * running fade, and the current action mode. updateBackInvokedCallbackState() is called once the
 * mode changed, to bring the back-press handling up to date; this part keeps none of its own.
 */
public class ActionModeHost {
    public ViewGroup subDecor;
    public Window window;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public View actionModeView;
    /**
     * Set to null by FadeOutListener once the fade-out ends, so a non-null value means a fade is
     * still attached.
     */
    public ViewPropertyAnimatorCompat fadeAnim;
    public Object actionMode;

    /**
     * Empty in this class. The action-mode callback calls it after each change of actionMode, so
     * back handling can follow the new mode.
     */
    public void updateBackInvokedCallbackState() {
    }
}
