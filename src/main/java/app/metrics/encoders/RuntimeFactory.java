/*
 * Builds a TransportRuntime from three injected factories. Each get() asks every factory for its
 * part and wraps the parts in a new runtime object.
 */
package app.metrics.encoders;

import inject.Provider;
import scheduling.SchedulerFactory;
import uploader.UploaderFactory;
import uploader.WorkInitializerFactory;

public final class RuntimeFactory implements Provider<TransportRuntime> {
    private final SchedulerFactory schedulerFactory;
    private final UploaderFactory uploaderFactory;
    private final WorkInitializerFactory workInitializerFactory;

    public RuntimeFactory(SchedulerFactory schedulerFactory, UploaderFactory uploaderFactory, WorkInitializerFactory workInitializerFactory) {
        this.schedulerFactory = schedulerFactory;
        this.uploaderFactory = uploaderFactory;
        this.workInitializerFactory = workInitializerFactory;
    }

    @Override
    public TransportRuntime get() {
        // The arguments go in the order the TransportRuntime constructor expects: scheduler,
        // uploader, work initializer.
        return new TransportRuntime(schedulerFactory.get(), uploaderFactory.get(), workInitializerFactory.get());
    }
}
