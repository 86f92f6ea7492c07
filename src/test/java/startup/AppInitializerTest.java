/*
 * Checks startup discovery. Metadata entries whose value is "androidx.startup" are started and
 * others are ignored. Each component's dependencies run before it, and a component already created
 * is not created again. A component that depends on itself fails with StartupException. Every
 * creation is recorded in one static list shared by all components.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Bundle;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import app.work.DelayedWorkTracker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Shared by every component below and by the whole test class, so a test must clear it before
     * counting creations.
     */
    static final List<String> created = new ArrayList<>();

    public static class Storage implements Initializer<String> {
        @Override
        public String create(Context context) {
            // Reports inherits this method, and getClass gives the runtime class, so a Reports
            // instance records "Reports", not "Storage".
            String name = getClass().getSimpleName();
            created.add(name);
            return name;
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Reports extends Storage {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Storage.class);
        }
    }

    public static class Loop implements Initializer<Object> {
        @Override
        public Object create(Context context) {
            return null;
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Depends on itself, so initializing it forms a cycle, which the test expects to fail.
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void discoveredComponentsStartAfterTheirDependenciesOnce() {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Bundle metadata = new Bundle();
        metadata.putString(Reports.class.getName(), "androidx.startup");
        metadata.putString(Loop.class.getName(), "not a startup entry");
        initializer.discoverComponents(metadata);
        assertEquals(List.of("Storage", "Reports"), created);

        // Discovery has already created Reports, so this returns its stored result without
        // creating anything, and the count stays at 2.
        assertEquals("Reports", initializer.initializeComponent(Reports.class, new HashSet<>()));
        assertEquals(2, created.size());
        assertThrows(StartupException.class, () -> initializer.initializeComponent(Loop.class, new HashSet<>()));

        assertEquals("WM-DelayedWorkTracker", DelayedWorkTracker.TAG);
    }
}
