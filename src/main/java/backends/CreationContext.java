package backends;

import android.content.Context;

/**
 * The application context backends are created with.
 */
public final class CreationContext {
    public final Context applicationContext;

    public CreationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
