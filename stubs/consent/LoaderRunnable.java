// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// Runnables by kind; kind 0 loads the form in its loader.
package consent;

public final class LoaderRunnable implements Runnable {
    public final FormLoader loader;
    public final int kind;

    public LoaderRunnable(FormLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.load();
    }
}
