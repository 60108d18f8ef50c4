/*
 * Closes a fullscreen ad when its closeable layout reports a close, by destroying the controller
 * held as target and then finishing that controller's activity.
 */
package app.ui.listeners;

import com.mopub.common.CloseableLayout;
import com.mopub.mobileads.FullscreenAdController;

public final class CloseListener implements CloseableLayout.OnCloseListener {
    public final Object target;

    @Override
    public final void onClose() {
        FullscreenAdController fullscreenAdController = (FullscreenAdController) target;
        // The controller is destroyed before its activity finishes.
        fullscreenAdController.destroy();
        fullscreenAdController.activity.finish();
    }

    public CloseListener(Object obj) {
        this.target = obj;
    }
}
