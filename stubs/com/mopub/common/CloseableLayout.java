// Stand-in for the MoPub SDK's com.mopub.common.CloseableLayout (MoPub is not served): only the
// close callback type CloseListener implements.
package com.mopub.common;

public final class CloseableLayout {
    private CloseableLayout() {
    }

    public interface OnCloseListener {
        void onClose();
    }
}
