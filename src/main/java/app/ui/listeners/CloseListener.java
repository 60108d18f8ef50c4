package app.ui.listeners;

import com.google.android.material.navigation.NavigationBarView;
import com.mopub.common.CloseableLayout;
import com.mopub.common.UrlAction;
import com.mopub.mobileads.FullscreenAdController;

import java.util.EnumSet;

/**
 * Close handler whose target must be a FullscreenAdController, or the cast throws.
 */
public final class CloseListener implements CloseableLayout.OnCloseListener {
    public final Object target;

    @Override
    public final void onClose() {
        FullscreenAdController fullscreenAdController = (FullscreenAdController) target;
        EnumSet<UrlAction> enumSet = FullscreenAdController.x;
        // The controller is destroyed before a.finish() is called.
        fullscreenAdController.destroy();
        fullscreenAdController.a.finish();
    }

    public CloseListener(Object obj) {
        this.target = obj;
    }
}
