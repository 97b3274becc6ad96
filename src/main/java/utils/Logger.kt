/*
 * Passes debug and info messages to Log while enabled and drops them once disabled.
 */
package utils

import android.util.Log

/** The app's logger. */
object Logger {
    /**
     * Logging is on until setEnabled(false) is called.
     */
    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun debug(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        if (enabled) Log.i(tag, msg)
    }
}
