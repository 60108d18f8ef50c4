package factories;

import inject.Provider;

/**
 * Provides the one instance it was built with.
 */
public final class InstanceFactory<T> implements Provider<T> {
    private final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
