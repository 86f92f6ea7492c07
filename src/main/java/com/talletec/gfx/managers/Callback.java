/*
 * A one-method hook with no arguments and no result, which CallbackAdapter invokes.
 */
package com.talletec.gfx.managers;

public interface Callback {
    void onResult();
}
