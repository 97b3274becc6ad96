/*
 * Callback passed to the open ad's show; invoking it reloads that ad.
 */
package com.valdetix.movieye.ui.main

class CloseAdAction(private val activity: MainActivity):() -> Unit {
    override fun invoke() {
        activity.openAd?.load()
    }
}
