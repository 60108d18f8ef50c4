package store;

import android.content.Context;

/**
 * The metrics event store: the context it is opened in and its database file.
 */
public final class EventStore {
    public final Context context;
    public final String databasePath;

    public EventStore(Context context, String databasePath) {
        this.context = context;
        this.databasePath = databasePath;
    }
}
