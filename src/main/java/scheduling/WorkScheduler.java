package scheduling;

import android.content.Context;

import store.EventStore;

/**
 * The parts uploads of stored events are scheduled with: context, event store and settings.
 */
public final class WorkScheduler {
    public final Context context;
    public final EventStore eventStore;
    public final ConfigModule config;

    public WorkScheduler(Context context, EventStore eventStore, ConfigModule config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
