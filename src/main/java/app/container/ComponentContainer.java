package app.container;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

// Adapts com.google.firebase.components.ComponentContainer: getAll is setOf.
public interface ComponentContainer extends com.google.firebase.components.ComponentContainer {
    default Set getAll(app.components.Qualified type) {
        return setOf(type.qualified);
    }

    static ComponentContainer of(com.google.firebase.components.ComponentContainer container) {
        if (container instanceof ComponentContainer) {
            return (ComponentContainer) container;
        }
        return new ComponentContainer() {
            @Override
            public <T> T get(Qualified<T> type) {
                return container.get(type);
            }

            @Override
            public <T> Set<T> setOf(Qualified<T> type) {
                return container.setOf(type);
            }

            @Override
            public <T> Provider<T> getProvider(Qualified<T> type) {
                return container.getProvider(type);
            }

            @Override
            public <T> Deferred<T> getDeferred(Qualified<T> type) {
                return container.getDeferred(type);
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> type) {
                return container.setOfProvider(type);
            }
        };
    }
}
