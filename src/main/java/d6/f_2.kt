/*
 * Replaces every child of container a with the given native ad view.
 */
package d6

import android.view.ViewGroup
import com.applovin.mediation.nativeAds.MaxNativeAdView

// A screen's native-ad container.
class f_2(val a: ViewGroup) {
    fun i(adView: MaxNativeAdView) {
        a.removeAllViews()
        a.addView(adView)
    }
}
