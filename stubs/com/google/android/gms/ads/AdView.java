// Stand-in for the ad SDK's banner view, which is not served here. It is an empty View, so the
// layouts can hold it; no ad network is reached, so a load shows nothing and calls no listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends a plain View here, whereas the SDK's AdView is a ViewGroup, so it holds no children and
 * reads no ad size or unit id from attrs.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
