package app.internal;

/**
 * A provider that asks its factory once, on first use, and then keeps giving that value.
 */
public final class DoubleCheck implements ScopedProvider {
    private final ScopedProvider factory;
    /**
     * Volatile, so a value written under the lock is seen in full by readers that skip the lock.
     */
    private volatile Object value;

    private DoubleCheck(ScopedProvider factory) {
        this.factory = factory;
    }

    public static ScopedProvider of(ScopedProvider factory) {
        // An existing DoubleCheck is returned as is, so wrapping twice never adds a second layer.
        return factory instanceof DoubleCheck ? factory : new DoubleCheck(factory);
    }

    @Override
    public Object get() {
        Object result = value;
        // A null result from the factory is not remembered, so the factory is asked again on the
        // next call.
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = factory.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
