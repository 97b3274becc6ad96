package app.util

import java.security.MessageDigest

object HashUtils {
    /** Lowercase hex MD5 of the text's UTF-8 bytes, or null when the digest is unavailable. */
    fun hash(text: String): String? = runCatching {
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }.getOrNull()
}
