/*
 * Fetches package info from a host that the caller supplies on each call. Every getIptvApp call
 * builds a new Retrofit service with this app's OkHttp client and stores it in packageApiService.
 * It then sends a signature hashed from the host, this app's package name and a fixed suffix.
 */
package app.repository.pkg

import android.content.Context
import com.app.data.model.PackageModel
import com.app.data.repository.pkg.PackageApiService
import com.app.domain.entity.AppResult
import app.repository.Repository
import app.util.HashUtils
import app.network.AppOkHttp
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.Observable

class PackageRepository @Inject constructor(
    private val context: Context,
    private val appOkHttp: AppOkHttp
) : Repository {
    var packageApiService: PackageApiService? = null

    companion object

    fun createApiService(url: String): PackageApiService {
        val prefBaseUrl = if (url.startsWith("http")) url else "https://$url"
        val suffixBaseUrl = "/iptv/api/"
        val baseUrl = prefBaseUrl + suffixBaseUrl

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(appOkHttp.newClientBuilder().build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(PackageApiService::class.java)
    }

    fun getIptvApp(url: String): Observable<AppResult<PackageModel>> {
        packageApiService = createApiService(url)

        // Stripping the scheme makes the http and https forms of the same host sign the same text.
        // If HashUtils returns null, an empty string is sent as the hash.
        val name = url.replace("http://", "").replace("https://", "")
        val signSource = "$name${context.packageName}YOUR_SIGN_SALT"
        val hash = HashUtils.hash(signSource) ?: ""
        return packageApiService!!.getIptvApp(hash, context.packageName, "android")
    }
}
