// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// This builds a form error.
package consent;

public final class FormErrorBuilder {
    public final int code;
    public final String message;

    public FormErrorBuilder(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError build() {
        return new FormError(code, message);
    }
}
