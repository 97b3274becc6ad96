package viewmodel

import androidx.lifecycle.LiveData
import app.usecase.UseCaseParams
import cache.CacheManager
import callback.HomeDataCallback
import com.app.data.model.NMHomeModel
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResult
import database.DatabaseRepository
import io.reactivex.Observable
import repository.ApiRepository

/**
 * The home page: loads the catalogue's home model through the cache rules of its config, and saves
 * the favourites the user toggles there.
 */
class HomeViewModel(
    repository: ApiRepository,
    private val database: DatabaseRepository,
    cacheManager: CacheManager
) : BaseListVM<NMHomeModel, ApiRepository>(repository, cacheManager) {
    private val videoEvents = SingleLiveEvent<NMVideoModel>()

    /** Each video whose favourite state was just changed. */
    fun getVideoClickEvents(): LiveData<NMVideoModel> = videoEvents

    fun loadHomeData(callback: HomeDataCallback<NMHomeModel>) {
        setCallback(callback)
        fetchHome(true, true, UseCaseParams())
    }

    fun fetchHome(showLoading: Boolean, useCache: Boolean, params: UseCaseParams) = load(!useCache, showLoading, params)

    override fun loadRemote(repository: ApiRepository, params: UseCaseParams): Observable<AppResult<NMHomeModel>> =
        repository.getHome()

    /** Marks the saved favourites among [list]. */
    fun prepareVideos(list: ArrayList<NMVideoModel>?) = database.markFavorites(list)

    /** Sets the favourite state of the video of [list] with [id]; returns its index, or -1. */
    fun indexOfVideo(list: ArrayList<NMVideoModel>?, id: Long, isFavorite: Boolean): Int =
        updateFavoriteIn(list, id, isFavorite)

    fun updateFavorite(video: NMVideoModel, isActive: Boolean) {
        disposables.add(database.saveFavorite(video, isActive, videoEvents))
    }
}
