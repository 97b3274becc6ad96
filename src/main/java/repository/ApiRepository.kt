/*
 * Builds a Retrofit CatalogueApiService for the endpoint stored in PreferenceStore and forwards
 * each catalogue call to it, returning RxJava observables of AppResult. api() reads the stored
 * endpoint on every call and rebuilds the service when it differs from the cached one, so saving
 * another package switches the catalogue on the next request. Most methods pass UseCaseParams
 * fields through unchanged. getVideos is the exception: it sends an id of zero or less as null, so
 * the filter is left out.
 */
package repository

import app.network.AppOkHttp
import app.repository.Repository
import app.usecase.UseCaseParams
import com.app.data.model.LinkModel
import com.app.data.model.NMCategoryModel
import com.app.data.model.NMEpisodeModel
import com.app.data.model.NMHomeModel
import com.app.data.model.NMSeasonModel
import com.app.data.model.NMSeriesModel
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import prefs.PreferenceStore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject
import javax.inject.Singleton

/** The network repository: the catalogue of the bundle whose address is the saved "url_endpoint". */
@Singleton
class ApiRepository @Inject constructor(
    private val appOkHttp: AppOkHttp,
    private val preferenceStore: PreferenceStore
) : Repository {
    /**
     * The endpoint the cached service was built for; api() compares it with the stored value on
     * each call.
     */
    private var endpoint: String? = null
    private var service: CatalogueApiService? = null

    /** The service for the current endpoint, rebuilt when the endpoint changes. */
    @Synchronized
    private fun api(): CatalogueApiService {
        // The method holds the instance lock, so concurrent callers see endpoint and service
        // change together and only one rebuild happens at a time.
        val current = preferenceStore.get(PreferenceStore.KEY_ENDPOINT, String::class)
        if (service == null || current != endpoint) {
            val base = if (current.startsWith("http")) current else "https://$current"
            service = Retrofit.Builder()
                .baseUrl("$base/iptv/api/")
                .client(appOkHttp.newClientBuilder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CatalogueApiService::class.java)
            endpoint = current
        }
        // Never null here: the branch above assigns service whenever it was null.
        return service!!
    }

    fun getHome(): Observable<AppResult<NMHomeModel>> = api().getHome()

    /**
     * Genres are paged by input.page only; no other parameter is sent.
     */
    fun getGenres(input: UseCaseParams): Observable<AppResult<NMCategoryModel>> = api().getGenres(input.page)

    /** Videos of a genre (input.id), a topic, or a search keyword. */
    fun getVideos(input: UseCaseParams): Observable<AppResult<NMVideoModel>> =
        api().getVideos(input.page, input.id.takeIf { it > 0 }, input.topic, input.keyword)

    fun getSeries(input: UseCaseParams): Observable<AppResult<NMSeriesModel>> = api().getSeries(input.page, input.keyword)

    fun getSeasons(input: UseCaseParams): Observable<AppResult<NMSeasonModel>> = api().getSeasons(input.id, input.page)

    fun getEpisodes(input: UseCaseParams): Observable<AppResult<NMEpisodeModel>> = api().getEpisodes(input.id, input.page)

    fun decryptLink(link: LinkModel): Observable<AppResult<LinkModel>> =
        api().decryptLink(link.linkPlay, link.linkDownload)
}
