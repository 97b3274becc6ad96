// STAND-IN for the app's AdMob app-open ad (the Google Mobile Ads SDK is not served here). No ad is
// ever loaded or shown: show(onClose) runs onClose at once, on the calling thread. The counters let
// tests see what the app asked for.
package com.valdetix.movieye.libs.ads

import android.app.Activity

class PopUpAd(val activity: Activity, val adUnitId: String) {
    var loads = 0
        private set
    var shows = 0
        private set
    var cancels = 0
        private set

    fun load() {
        loads++
    }

    fun show() {
        shows++
    }

    /** Shows nothing; onClose runs at once. */
    fun show(onClose: () -> Unit) {
        shows++
        onClose()
    }

    fun cancel() {
        cancels++
    }
}
