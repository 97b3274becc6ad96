package utils

import android.os.Build

object ChannelHelper {
    /** Notification channels exist from Android 8.0 (API 26). */
    fun supportsChannels(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
