// STAND-IN for the app's AdMob ad wrapper (the Google Mobile Ads SDK is not served here). No ad is
// ever loaded or shown: load's and showWithCallback's callbacks run at once, on the calling thread.
package com.valdetix.movieye.libs.ads

import android.app.Activity

class AdMobAdvertisement(
    activity: Activity,
    type: String,
    bannerId: String,
    interstitialId: String,
    adUnitId: String = "",
    nativeId: String = "",
    nativeLayoutRes: Int = 0,
    rootNativeLayoutRes: Int = 0,
    nativePlacementId: String = ""
) : Advertisement(
    activity, type, bannerId, interstitialId, adUnitId, nativeId,
    nativeLayoutRes, rootNativeLayoutRes, nativePlacementId
) {
    /** Loads nothing; the callback runs at once. */
    fun load(callback: () -> Unit) {
        callback()
    }

    /** Shows nothing; the callback (ad closed) runs at once. */
    fun showWithCallback(callback: () -> Unit) {
        interstitialRequests++
        callback()
    }
}
