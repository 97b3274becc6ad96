/*
 * Declares the Retrofit GET endpoints of the catalogue. Each call returns an Observable of an
 * AppResult wrapping one model type, so nothing is sent until it is subscribed. Listings are paged
 * by a page query, and seasons and episodes are asked for under the id of their series or season.
 */
package repository

import com.app.data.model.LinkModel
import com.app.data.model.NMCategoryModel
import com.app.data.model.NMEpisodeModel
import com.app.data.model.NMHomeModel
import com.app.data.model.NMSeasonModel
import com.app.data.model.NMSeriesModel
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The catalogue a bundle's backend serves under `<endpoint>/iptv/api/`. */
interface CatalogueApiService {
    @GET("home")
    fun getHome(): Observable<AppResult<NMHomeModel>>

    @GET("genres")
    fun getGenres(@Query("page") page: Int): Observable<AppResult<NMCategoryModel>>

    /**
     * A null genre, topic or keyword leaves that query parameter out of the url, so one call
     * serves both the plain and the filtered list.
     */
    @GET("videos")
    fun getVideos(
        @Query("page") page: Int,
        @Query("genre_id") genreId: Long?,
        @Query("topic") topic: String?,
        @Query("keyword") keyword: String?
    ): Observable<AppResult<NMVideoModel>>

    @GET("series")
    fun getSeries(@Query("page") page: Int, @Query("keyword") keyword: String?): Observable<AppResult<NMSeriesModel>>

    @GET("seasons")
    fun getSeasons(@Query("series_id") seriesId: Long, @Query("page") page: Int): Observable<AppResult<NMSeasonModel>>

    @GET("episodes")
    fun getEpisodes(@Query("season_id") seasonId: Long, @Query("page") page: Int): Observable<AppResult<NMEpisodeModel>>

    /**
     * Either link may be null, and Retrofit then sends only the other one.
     */
    @GET("link/decrypt")
    fun decryptLink(@Query("play") play: String?, @Query("download") download: String?): Observable<AppResult<LinkModel>>
}
