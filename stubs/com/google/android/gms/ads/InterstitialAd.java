// Stand-in for the ad SDK's full-screen ad, which is not served here. No ad network is reached:
// a load never completes or fails, so no listener is called, and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here, while the SDK's InterstitialAd keeps it and throws if loadAd is
     * called before an id is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
