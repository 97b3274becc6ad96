package app.network

import okhttp3.Interceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Builds the app's HTTP clients. When the system property `movieye.backend` names a base url
 * (e.g. http://127.0.0.1:8089), every request goes there instead, keeping its path and query: the
 * hosts written into the code then reach a local backend.
 */
class AppOkHttp @Inject constructor() {

    fun newClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        System.getProperty(BACKEND_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()?.let { backend ->
            builder.addInterceptor(Interceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .scheme(backend.scheme).host(backend.host).port(backend.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            })
        }
        return builder
    }

    companion object {
        const val BACKEND_PROPERTY = "movieye.backend"
    }
}
