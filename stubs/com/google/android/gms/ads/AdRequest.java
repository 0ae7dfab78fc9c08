// Stand-in for Google Mobile Ads' AdRequest, which needs Google Play services on a device.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
