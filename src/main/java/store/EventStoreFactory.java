/*
 * Builds a new EventStore on each get() from the application context that SchemaFactory gives and
 * the database file path from DatabaseNameFactory.
 */
package store;

import inject.Provider;

public final class EventStoreFactory implements Provider<EventStore> {
    private final SchemaFactory schemaFactory;
    private final DatabaseNameFactory databaseNameFactory;

    public EventStoreFactory(SchemaFactory schemaFactory, DatabaseNameFactory databaseNameFactory) {
        this.schemaFactory = schemaFactory;
        this.databaseNameFactory = databaseNameFactory;
    }

    @Override
    public EventStore get() {
        return new EventStore(schemaFactory.get(), databaseNameFactory.get());
    }
}
