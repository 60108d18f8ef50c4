package scheduling;

import java.util.concurrent.Executor;

import backends.BackendRegistry;
import store.EventStore;

/**
 * The parts sends are scheduled with: executor, backend registry, work scheduler, event store and its guard.
 */
public final class Scheduler {
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final EventStore guard;

    public Scheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, EventStore guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
