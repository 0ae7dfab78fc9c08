// Stand-in for Google Mobile Ads' MobileAds, which needs Google Play services on a device. It only
// keeps the id that it was initialised with.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }
}
