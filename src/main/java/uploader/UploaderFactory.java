/*
 * Provider that builds a new Uploader on every get() call. It holds one provider per constructor
 * argument, except for the work scheduler, which comes from a WorkSchedulerFactory. Whether two
 * Uploaders share a collaborator depends only on what each provider returns.
 */
package uploader;

import android.content.Context;

import java.util.concurrent.Executor;

import backends.BackendRegistry;
import inject.Provider;
import scheduling.WorkSchedulerFactory;
import store.EventStore;

public final class UploaderFactory implements Provider<Uploader> {
    private final Provider<Context> contextProvider;
    private final Provider<BackendRegistry> backendRegistryProvider;
    private final Provider<EventStore> eventStoreProvider;
    /**
     * Held as the concrete WorkSchedulerFactory rather than a Provider, but it is asked for its
     * value in the same way, through get().
     */
    private final WorkSchedulerFactory workSchedulerFactory;
    private final Provider<Executor> executorProvider;
    private final Provider<EventStore> guardProvider;
    private final Provider<EventStore> metricsStoreProvider;

    public UploaderFactory(Provider<Context> contextProvider, Provider<BackendRegistry> backendRegistryProvider, Provider<EventStore> eventStoreProvider, WorkSchedulerFactory workSchedulerFactory, Provider<Executor> executorProvider, Provider<EventStore> guardProvider, Provider<EventStore> metricsStoreProvider) {
        this.contextProvider = contextProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.workSchedulerFactory = workSchedulerFactory;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.metricsStoreProvider = metricsStoreProvider;
    }

    @Override
    public Uploader get() {
        // Each provider is asked again on every call, in the constructor's parameter order. The
        // three EventStore providers are separate, so guard and metricsStore are the same object
        // as eventStore only if those providers return it.
        return new Uploader(contextProvider.get(), backendRegistryProvider.get(), eventStoreProvider.get(), workSchedulerFactory.get(), executorProvider.get(), guardProvider.get(), metricsStoreProvider.get());
    }
}
