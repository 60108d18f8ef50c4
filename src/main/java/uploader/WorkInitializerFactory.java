/*
 * Provider that builds a new WorkInitializer on every get() call from four sources: an executor,
 * two EventStore providers and a WorkSchedulerFactory.
 */
package uploader;

import java.util.concurrent.Executor;

import inject.Provider;
import scheduling.WorkSchedulerFactory;
import store.EventStore;

public final class WorkInitializerFactory implements Provider<WorkInitializer> {
    private final Provider<Executor> executorProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final WorkSchedulerFactory workSchedulerFactory;
    private final Provider<EventStore> guardProvider;

    public WorkInitializerFactory(Provider<Executor> executorProvider, Provider<EventStore> eventStoreProvider, WorkSchedulerFactory workSchedulerFactory, Provider<EventStore> guardProvider) {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.workSchedulerFactory = workSchedulerFactory;
        this.guardProvider = guardProvider;
    }

    @Override
    public WorkInitializer get() {
        // Every provider is queried afresh per call. Whether the eventStore and guard arguments
        // are the same object depends on what their providers return.
        return new WorkInitializer(executorProvider.get(), eventStoreProvider.get(), workSchedulerFactory.get(), guardProvider.get());
    }
}
