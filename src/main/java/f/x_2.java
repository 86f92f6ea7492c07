package f;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import M.V_2;

/**
 * The parts of AppCompat's activity delegate that its action-mode callback touches: the sub-decor
 * (N), the window (y), the action-mode popup (J) and the runnable that shows it (K), the action-mode
 * view (I_3) with its running fade (L), and the current action mode (H). H() is called once the
 * mode changed, to bring the back-press handling up to date; this part keeps none of its own.
 */
public class x_2 {
    public ViewGroup N;
    public Window y;
    public PopupWindow J;
    public Runnable K;
    public View I_3;
    public V_2 L;
    public Object H;

    public void H() {
    }
}
