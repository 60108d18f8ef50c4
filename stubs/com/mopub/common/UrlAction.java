// Stand-in for the MoPub SDK's com.mopub.common.UrlAction (MoPub is not served): only what
// CloseListener, ActionClickListener and ConnectsClickListener reach.
package com.mopub.common;

/**
 * The ways a full-screen ad may handle a clicked URL.
 */
public enum UrlAction {
    OPEN_NATIVE_BROWSER
}
