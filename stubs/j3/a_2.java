// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// Its debug settings: whether this device is a test device, and the builder they were built with.
package j3;

public final class a_2 {
    public final Object builder;
    private final boolean testDevice;

    public a_2(Object builder, boolean testDevice) {
        this.builder = builder;
        this.testDevice = testDevice;
    }

    public boolean isTestDevice() {
        return testDevice;
    }
}
