package store;

import android.content.Context;

import inject.Provider;

/**
 * Provides the context the store's schema is opened in: the application context.
 */
public final class SchemaFactory implements Provider<Context> {
    private final Provider<Context> contextProvider;

    public SchemaFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
        return contextProvider.get().getApplicationContext();
    }
}
