/*
 * Memoizes a Provider with double-checked locking on a volatile field; the delegate is called at
 * most once and dropped after.
 */
package factories;

import inject.Provider;

/**
 * Asks its delegate once, on the first get(), and returns that same instance to every caller after.
 */
public final class CachingProvider<T> implements Provider<T> {
    /**
     * A private sentinel stands for "not yet fetched", so a null result from the delegate is
     * cached too.
     */
    private static final Object UNSET = new Object();
    private volatile Provider<T> delegate;
    private volatile Object instance = UNSET;

    private CachingProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        return delegate instanceof CachingProvider ? delegate : new CachingProvider<>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is never read again once instance is set, so clearing it lets
                    // it be collected.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
