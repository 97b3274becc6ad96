package source

import app.network.AppOkHttp
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request

/** A video site whose pages are read as text: [loadModel] turns a page url into a model. */
abstract class BaseVideoSource<T : Any> {
    protected val client: OkHttpClient by lazy { AppOkHttp().newClientBuilder().build() }

    open fun getHeaders(): HashMap<String, String> = HashMap()

    abstract fun loadModel(url: String): Observable<T>

    /** The page's text, or null when it can't be had. */
    fun fetchHtml(url: String): String? = runCatching {
        val request = Request.Builder().url(url).apply { getHeaders().forEach { (k, v) -> header(k, v) } }.build()
        client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
    }.getOrNull()
}
