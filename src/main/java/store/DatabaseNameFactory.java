package store;

import android.content.Context;

import inject.Provider;

/**
 * Provides the path of the store's database file in the app's database directory.
 */
public final class DatabaseNameFactory implements Provider<String> {
    public static final String NAME = "metrics_events";
    private final Provider<Context> contextProvider;

    public DatabaseNameFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return contextProvider.get().getDatabasePath(NAME).getPath();
    }
}
