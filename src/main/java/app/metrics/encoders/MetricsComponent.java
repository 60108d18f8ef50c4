/*
 * Builds the object graph for a metrics runtime from an Android Context. The constructor wraps the
 * context in an InstanceFactory and uses it to feed a backend registry, an event store made from
 * schema and database-name factories, and a work scheduler factory. These then feed a scheduler,
 * an uploader and a work initializer, which together make the runtime provider. Every provider
 * field except executorProvider is set only when the constructor gets a non-null context.
 */
package app.metrics.encoders;

import android.content.Context;

import java.util.concurrent.Executor;

import backends.BackendRegistryFactory;
import backends.CreationContextFactory;
import factories.CachingProvider;
import factories.InstanceFactory;
import inject.Provider;
import scheduling.ConfigModule;
import scheduling.SchedulerFactory;
import scheduling.WorkSchedulerFactory;
import store.DatabaseNameFactory;
import store.EventStore;
import store.EventStoreFactory;
import store.SchemaFactory;
import uploader.UploaderFactory;
import uploader.WorkInitializerFactory;

public final class MetricsComponent extends RuntimeComponent {
    public Provider<EventStore> eventStoreProvider;
    /**
     * Its field initializer runs before the constructor body, so this provider is already set when
     * it is read into executor below.
     */
    public Provider<Executor> executorProvider = CachingProvider.of(ExecutorFactory.Holder.INSTANCE);
    public Provider<TransportRuntime> runtimeProvider;
    public InstanceFactory contextHolder;
    public Provider backendRegistryProvider;

    public MetricsComponent(Context context) {
        if (context != null) {
            InstanceFactory contextFactory = new InstanceFactory<>(context);
            this.contextHolder = contextFactory;
            CreationContextFactory creationContextFactory = new CreationContextFactory(contextFactory);
            this.backendRegistryProvider = CachingProvider.of(new BackendRegistryFactory(contextFactory, creationContextFactory));
            InstanceFactory storeContext = this.contextHolder;
            SchemaFactory schemaFactory = new SchemaFactory(storeContext);
            DatabaseNameFactory databaseNameFactory = new DatabaseNameFactory(storeContext);
            // The same event store provider is passed several times to the factories below, once
            // for each parameter slot that takes it.
            Provider eventStore = CachingProvider.of(new EventStoreFactory(schemaFactory, databaseNameFactory));
            this.eventStoreProvider = eventStore;
            ConfigModule configModule = new ConfigModule();
            InstanceFactory schedulerContext = this.contextHolder;
            WorkSchedulerFactory workSchedulerFactory = new WorkSchedulerFactory(schedulerContext, eventStore, configModule);
            Provider<Executor> executor = this.executorProvider;
            Provider backendRegistry = this.backendRegistryProvider;
            SchedulerFactory schedulerFactory = new SchedulerFactory(executor, backendRegistry, workSchedulerFactory, eventStore, eventStore);
            UploaderFactory uploaderFactory = new UploaderFactory(schedulerContext, backendRegistry, eventStore, workSchedulerFactory, executor, eventStore, eventStore);
            WorkInitializerFactory workInitializerFactory = new WorkInitializerFactory(executor, eventStore, workSchedulerFactory, eventStore);
            this.runtimeProvider = CachingProvider.of(new RuntimeFactory(schedulerFactory, uploaderFactory, workInitializerFactory));
            return;
        }
        // A null context reaches this throw before any provider other than executorProvider has
        // been set.
        throw new NullPointerException("instance cannot be null");
    }
}
