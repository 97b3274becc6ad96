// STAND-IN for the app's native ad holder (no ad SDK is served here): it holds no ad and shows
// nothing; onDestroyAds only marks it destroyed.
package com.valdetix.movieye.libs.ads

open class NativeAdHolder {
    var destroyed = false
        private set

    open fun onDestroyAds() {
        destroyed = true
    }
}
