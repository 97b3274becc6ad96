// STAND-IN for the app's ad wrapper over the AdMob / Facebook Audience Network / AppLovin SDKs,
// which are not served here. No ad is ever loaded or shown: every callback runs at once, on the
// calling thread, reporting "not shown" where it takes a flag. The public counters let tests see
// what the app asked for.
package com.valdetix.movieye.libs.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

open class Advertisement(
    val activity: Activity,
    val type: String,
    val bannerId: String,
    val interstitialId: String,
    val adUnitId: String = "",
    val nativeId: String = "",
    val nativeLayoutRes: Int = 0,
    val rootNativeLayoutRes: Int = 0,
    val nativePlacementId: String = ""
) {
    /** Interstitials asked for, through showInterstitial, show or showWithCallback. */
    var interstitialRequests = 0
        protected set

    /** Banner slots filled by attachBanner (a container was given). */
    var bannerAttachments = 0
        private set

    var destroyed = false
        private set

    /** Shows nothing; the callback, if any, runs at once. */
    open fun show(flag: Boolean = false, callback: (() -> Unit)? = null) {
        interstitialRequests++
        callback?.invoke()
    }

    /** Shows nothing; the callback runs at once with false (not shown). */
    open fun showInterstitial(callback: (isSuccess: Boolean) -> Unit) {
        interstitialRequests++
        callback(false)
    }

    /**
     * Adds one empty View (0 px high, tag "banner") to the container, so a caller can see the slot
     * was filled, then runs the callback at once. With no container only the callback runs.
     */
    open fun attachBanner(container: RelativeLayout?, b: Boolean, callback: () -> Unit) {
        if (container != null) {
            val slot = View(container.context)
            slot.tag = "banner"
            container.addView(slot, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
            bannerAttachments++
        }
        callback()
    }

    /** A native ad placeholder that holds no ad. */
    open fun createNativeAd(): NativeAdHolder = NativeAdHolder()

    open fun destroy() {
        destroyed = true
    }

    companion object {
        /** An [AdMobAdvertisement] for type "admob", else a plain [Advertisement]. */
        fun create(
            activity: Activity,
            type: String,
            bannerId: String,
            interstitialId: String,
            adUnitId: String = "",
            nativeId: String = "",
            nativeLayoutRes: Int = 0,
            rootNativeLayoutRes: Int = 0,
            nativePlacementId: String = ""
        ): Advertisement = if (type == "admob") {
            AdMobAdvertisement(
                activity, type, bannerId, interstitialId, adUnitId, nativeId,
                nativeLayoutRes, rootNativeLayoutRes, nativePlacementId
            )
        } else {
            Advertisement(
                activity, type, bannerId, interstitialId, adUnitId, nativeId,
                nativeLayoutRes, rootNativeLayoutRes, nativePlacementId
            )
        }
    }
}
