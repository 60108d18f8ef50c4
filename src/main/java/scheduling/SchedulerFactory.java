/*
 * Builds a Scheduler from five parts, asking each provider and the work scheduler factory anew on
 * every get(); nothing is cached here, so sharing one Scheduler needs a caching wrapper such as
 * CachingProvider.
 */
package scheduling;

import java.util.concurrent.Executor;

import backends.BackendRegistry;
import inject.Provider;
import store.EventStore;

public final class SchedulerFactory implements Provider<Scheduler> {
    private final Provider<Executor> executorProvider;
    private final Provider<BackendRegistry> backendRegistryProvider;
    private final WorkSchedulerFactory workSchedulerFactory;
    private final Provider<EventStore> eventStoreProvider;
    /**
     * A second EventStore provider; its result becomes the Scheduler's guard field.
     */
    private final Provider<EventStore> guardProvider;

    public SchedulerFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> backendRegistryProvider, WorkSchedulerFactory workSchedulerFactory, Provider<EventStore> eventStoreProvider, Provider<EventStore> guardProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.workSchedulerFactory = workSchedulerFactory;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public Scheduler get() {
        // Arguments follow the Scheduler constructor's order; both EventStore arguments share a
        // type, so swapping them would still compile.
        return new Scheduler(executorProvider.get(), backendRegistryProvider.get(), workSchedulerFactory.get(), eventStoreProvider.get(), guardProvider.get());
    }
}
