package app.metrics.encoders;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import inject.Provider;

/**
 * Provides a new single-thread executor on each get(); callers cache it.
 */
public final class ExecutorFactory implements Provider<Executor> {
    @Override
    public Executor get() {
        return Executors.newSingleThreadExecutor();
    }

    public static final class Holder {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();
    }
}
