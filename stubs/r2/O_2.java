// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// This builds a form error.
package r2;

import result.CallbackResult;

public final class O_2 {
    public final int code;
    public final String message;

    public O_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public CallbackResult a() {
        return new CallbackResult(code, message);
    }
}
