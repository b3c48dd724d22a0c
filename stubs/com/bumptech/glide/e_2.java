// Stand-in for Glide's static holder: the preloaded native ad views.
package com.bumptech.glide;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class e_2 {
    public static MaxNativeAdView k;
    public static MaxNativeAdView m;

    private e_2() {
    }
}
