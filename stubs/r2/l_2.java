// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// Runnables by kind; kind 0 loads the form in its loader.
package r2;

public final class l_2 implements Runnable {
    public final b_2 loader;
    public final int kind;

    public l_2(b_2 loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.a();
    }
}
