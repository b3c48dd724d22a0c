package com.entertaiment.funnymixer.merge.emoji.ui.component.merge

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.applovin.mediation.nativeAds.MaxNativeAdView
import d6.f_2

// The merge screen: its content is a plain container that shows the native ad.
class MergeEmojiActivity : Activity() {
    lateinit var adContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adContainer = FrameLayout(this)
        setContentView(adContainer)
    }

    fun showNativeAd(adView: MaxNativeAdView) = f_2(adContainer).i(adView)
}
