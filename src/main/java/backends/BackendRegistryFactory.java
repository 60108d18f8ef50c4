/*
 * Each get() builds a new BackendRegistry from the context its provider gives and a new
 * CreationContext from CreationContextFactory.
 */
package backends;

import android.content.Context;

import inject.Provider;

public final class BackendRegistryFactory implements Provider<BackendRegistry> {
    private final Provider<Context> contextProvider;
    private final CreationContextFactory creationContextFactory;

    public BackendRegistryFactory(Provider<Context> contextProvider, CreationContextFactory creationContextFactory) {
        this.contextProvider = contextProvider;
        this.creationContextFactory = creationContextFactory;
    }

    @Override
    public BackendRegistry get() {
        return new BackendRegistry(contextProvider.get(), creationContextFactory.get());
    }
}
