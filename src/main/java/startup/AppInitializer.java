/*
 * Process-wide singleton that runs Initializer classes named in metadata. discoverComponents
 * filters metadata keys into Initializer classes, then calls initializeComponent on each.
 * initializeComponent builds an Initializer, recursively initialises its dependencies first, calls
 * create with the application context and caches the result by class. A visited set shared through
 * the recursion detects cycles, and initializedValues ensures each class is created at most once
 * per process.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.talletec.gfx.R;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide singleton that builds Initializer classes, runs their dependencies first and
 * caches each result by class.
 */
public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    /**
     * Accumulates across discoverComponents calls and is never cleared.
     */
    public final HashSet<Class<? extends Initializer<?>>> discoveredClasses;
    public final HashMap<Class<?>, Object> initializedValues;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet<>();
        this.initializedValues = new HashMap<>();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final Object initializeComponent(Class<?> componentClass, HashSet<Class<?>> visited) {
        Object initializedValue;
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            // visited holds the classes on the current recursion path. Example: A depends on B and
            // B depends on A; A is added, then B, then B's dependency A is found in visited and
            // this throws.
            if (visited.contains(componentClass)) {
                throw new IllegalStateException("Cannot initialize " + componentClass.getName() + ". Cycle detected.");
            }
            // A cached class returns its stored value without constructing a new Initializer.
            if (!this.initializedValues.containsKey(componentClass)) {
                visited.add(componentClass);
                try {
                    // Requires a no-argument constructor.
                    Initializer<?> initializer = (Initializer<?>) componentClass.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!this.initializedValues.containsKey(dependency)) {
                                initializeComponent(dependency, visited);
                            }
                        }
                    }
                    initializedValue = initializer.create(this.context);
                    // Removed once created, so a class reached by two separate paths (A→C and B→C)
                    // is not mistaken for a cycle; the second visit hits the cache.
                    visited.remove(componentClass);
                    this.initializedValues.put(componentClass, initializedValue);
                } catch (Throwable th) {
                    // Any failure is wrapped, including a cycle error from a nested call, which
                    // therefore arrives wrapped once per enclosing level.
                    throw new StartupException(th);
                }
            } else {
                initializedValue = this.initializedValues.get(componentClass);
            }
            return initializedValue;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Only metadata keys whose value equals the string resource are treated as class names. Of
     * those, Initializer implementations are collected and then all initialised. Null metadata
     * does nothing.
     */
    public final void discoverComponents(Bundle metadata) {
        String packageName = this.context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                // One visited set serves every top-level call, which works because each call
                // leaves it empty on success.
                HashSet<Class<?>> set = new HashSet<>();
                for (String key : metadata.keySet()) {
                    // Keys whose value is missing or not that exact string are skipped, since
                    // equals(null) is false.
                    if (packageName.equals(metadata.getString(key, null))) {
                        Class<?> componentClass = Class.forName(key);
                        // Classes that load but are not Initializers are skipped silently; a class
                        // that cannot be found aborts with StartupException.
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            this.discoveredClasses.add((Class<? extends Initializer<?>>) componentClass);
                        }
                    }
                }
                // Also revisits classes from earlier calls, which just return their cached values.
                Iterator<Class<? extends Initializer<?>>> it = this.discoveredClasses.iterator();
                while (it.hasNext()) {
                    Class<? extends Initializer<?>> clazz = it.next();
                    initializeComponent(clazz, set);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}
