package m3u

import app.network.AppOkHttp
import com.app.data.repository.database.model.LocalM3uModel
import com.app.data.repository.database.model.LocalPackageModel
import okhttp3.Request
import java.io.IOException

/** The M3U playlist of the package being added: downloaded, then parsed into [list]. */
class M3uCache(val localPackage: LocalPackageModel) {
    var list: ArrayList<LocalM3uModel>? = null

    /** Downloads the playlist at [url] and parses it; throws IOException when it can't be had. */
    fun load(url: String): ArrayList<LocalM3uModel> {
        val request = Request.Builder().url(if (url.contains("://")) url else "http://$url").build()
        val text = AppOkHttp().newClientBuilder().build().newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
            it.body?.string() ?: ""
        }
        return parse(text)
    }

    companion object {
        private val ATTRIBUTE = Regex("([\\w-]+)=\"([^\"]*)\"")

        /** One entry for each #EXTINF line followed by a url line. */
        fun parse(text: String): ArrayList<LocalM3uModel> {
            val entries = ArrayList<LocalM3uModel>()
            var pending: LocalM3uModel? = null
            for (raw in text.lineSequence()) {
                val line = raw.trim()
                when {
                    line.startsWith("#EXTINF", ignoreCase = true) -> {
                        val info = line.substringAfter(':')
                        val attributes = ATTRIBUTE.findAll(info).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
                        // The title follows the first comma after the attributes.
                        val title = info.substring(ATTRIBUTE.findAll(info).lastOrNull()?.range?.last?.plus(1) ?: 0)
                            .substringAfter(',', "").trim()
                        pending = LocalM3uModel(title, attributes["tvg-logo"], attributes["group-title"])
                    }
                    line.isEmpty() || line.startsWith("#") -> {}
                    pending != null -> {
                        entries.add(pending.apply { url = line })
                        pending = null
                    }
                }
            }
            return entries
        }
    }
}
