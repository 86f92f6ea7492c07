/*
 * Adapts a dismissal listener that receives a FormError to Callback; onDismissed ignores the error
 * and always calls onResult.
 */
package com.talletec.gfx.managers;

import consent.FormError;

public final class CallbackAdapter {
    public final Callback callback;

    public CallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    public final void onDismissed(FormError formError) {
        callback.onResult();
    }
}
