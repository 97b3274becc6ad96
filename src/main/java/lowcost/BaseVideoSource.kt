package lowcost

import app.network.AppOkHttp
import io.reactivex.Observable
import okhttp3.OkHttpClient

/** A video site read through its API: [loadVideo] turns a video page url into its model. */
abstract class BaseVideoSource<T : Any> {
    val client: OkHttpClient by lazy {
        AppOkHttp().newClientBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { headers.forEach { (k, v) -> header(k, v) } }.build())
        }.build()
    }

    open val headers: HashMap<String, String>
        get() = HashMap()

    abstract fun loadVideo(url: String): Observable<T>

    /** The video id: the last path segment of the url, or null when there is none. */
    fun extractId(url: String): String? =
        url.substringBefore('?').trimEnd('/').substringAfterLast('/', "").takeIf { it.isNotEmpty() }
}
