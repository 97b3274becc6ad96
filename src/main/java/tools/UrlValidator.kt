package tools

import java.net.URI

/** Checks what the user types as a package address. */
object UrlValidator {
    private val HOST = Regex("^[A-Za-z0-9]([A-Za-z0-9.-]*[A-Za-z0-9])?(:\\d{1,5})?$")

    /** An http(s) url, or a bare host[:port][/path], with a host of letters, digits, dots and dashes. */
    fun isValid(url: String): Boolean {
        val uri = runCatching { URI(if (url.contains("://")) url else "http://$url") }.getOrNull() ?: return false
        if (uri.scheme !in listOf("http", "https")) return false
        val authority = uri.rawAuthority ?: return false
        return HOST.matches(authority) && authority.contains('.')
    }

    /** The host and path of a url with a file path, without scheme and "www."; null when there is no path. */
    fun normalize(url: String): String? {
        val uri = runCatching { URI(if (url.contains("://")) url else "http://$url") }.getOrNull() ?: return null
        val path = uri.path?.trimEnd('/')
        if (path.isNullOrEmpty()) return null
        return (uri.host ?: return null).removePrefix("www.") + path
    }
}
