package uploader;

import java.util.concurrent.Executor;

import scheduling.WorkScheduler;
import store.EventStore;

/**
 * The parts the uploads of stored events are rescheduled with on start.
 */
public final class WorkInitializer {
    public final Executor executor;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final EventStore guard;

    public WorkInitializer(Executor executor, EventStore eventStore, WorkScheduler workScheduler, EventStore guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }
}
