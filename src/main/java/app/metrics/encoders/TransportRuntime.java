/*
 * The three fields are public and final, set once in the constructor with no checks, so a null
 * part passed in stays null; RuntimeFactory is what builds it.
 */
package app.metrics.encoders;

import scheduling.Scheduler;
import uploader.Uploader;
import uploader.WorkInitializer;

/**
 * The metrics runtime: its scheduler, uploader and work initializer.
 */
public final class TransportRuntime {
    public final Scheduler scheduler;
    public final Uploader uploader;
    public final WorkInitializer workInitializer;

    public TransportRuntime(Scheduler scheduler, Uploader uploader, WorkInitializer workInitializer) {
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.workInitializer = workInitializer;
    }
}
