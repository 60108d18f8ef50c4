/*
 * Builds a WorkScheduler from the context and event store its providers give on each get(), plus
 * one fixed ConfigModule.
 */
package scheduling;

import android.content.Context;

import inject.Provider;
import store.EventStore;

public final class WorkSchedulerFactory implements Provider<WorkScheduler> {
    private final Provider<Context> contextProvider;
    private final Provider<EventStore> eventStoreProvider;
    /**
     * Held directly rather than through a provider, so every WorkScheduler built gets this same
     * settings object.
     */
    private final ConfigModule configModule;

    public WorkSchedulerFactory(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, ConfigModule configModule) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configModule = configModule;
    }

    @Override
    public WorkScheduler get() {
        return new WorkScheduler(contextProvider.get(), eventStoreProvider.get(), configModule);
    }
}
