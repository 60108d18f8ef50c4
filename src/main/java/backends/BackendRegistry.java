package backends;

import android.content.Context;

/**
 * Where the metrics backends are looked up: the app's context and the context backends are created with.
 */
public final class BackendRegistry {
    public final Context context;
    public final CreationContext creationContext;

    public BackendRegistry(Context context, CreationContext creationContext) {
        this.context = context;
        this.creationContext = creationContext;
    }
}
