// Stand-in for the ad SDK's entry point, which is not served here: there is no network to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
