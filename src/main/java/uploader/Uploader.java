/*
 * Immutable holder for the collaborators its constructor receives: an Android context, a backend
 * registry, a work scheduler, an executor and three EventStore references (eventStore, guard,
 * metricsStore). It does no work itself. Each field keeps exactly the instance passed in, with no
 * checks, so a null argument stays null.
 */
package uploader;

import android.content.Context;

import java.util.concurrent.Executor;

import backends.BackendRegistry;
import scheduling.WorkScheduler;
import store.EventStore;

/**
 * The parts stored events are uploaded with: context, backend registry, stores, work scheduler and executor.
 */
public final class Uploader {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Executor executor;
    public final EventStore guard;
    public final EventStore metricsStore;

    public Uploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, Executor executor, EventStore guard, EventStore metricsStore) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.metricsStore = metricsStore;
    }
}
