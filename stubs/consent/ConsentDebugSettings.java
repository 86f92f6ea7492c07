// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// Its debug settings: whether this device is a test device, and the builder they were built with.
package consent;

public final class ConsentDebugSettings {
    public final Object builder;
    private final boolean testDevice;

    public ConsentDebugSettings(Object builder, boolean testDevice) {
        this.builder = builder;
        this.testDevice = testDevice;
    }

    public boolean isTestDevice() {
        return testDevice;
    }
}
