// Stand-in for the ad SDK's AdListener, which is not served here. No ad network is reached,
// so nothing ever calls these back.
package com.google.android.gms.ads;

/**
 * Only these two callbacks exist here; the SDK's AdListener also declares onAdLoaded and
 * onAdOpened.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
