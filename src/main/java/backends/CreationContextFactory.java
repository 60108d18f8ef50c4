/*
 * Each get() builds a new CreationContext around the provided context's application context, so an
 * activity context is not what backends receive.
 */
package backends;

import android.content.Context;

import inject.Provider;

public final class CreationContextFactory implements Provider<CreationContext> {
    private final Provider<Context> contextProvider;

    public CreationContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CreationContext get() {
        return new CreationContext(contextProvider.get().getApplicationContext());
    }
}
