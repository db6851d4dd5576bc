// Stand-in for the ads SDK's listener type (the SDK can't be had here): the callbacks a banner
// reports through, each doing nothing unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad has loaded. */
    public void onAdLoaded() {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }
}
