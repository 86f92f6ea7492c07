package X0;

/**
 * ui.ToastUtil under the name some screens call it by.
 */
public final class ToastUtil extends ui.ToastUtil {
    private ToastUtil() {
    }
}
