package viewmodel

import androidx.lifecycle.LiveData
import app.repository.Repository
import cache.CacheManager
import com.app.data.model.NMVideoModel
import database.DatabaseRepository

/**
 * A list of videos whose favourite state the user can change. Each video whose state was just
 * changed is emitted by [getVideoLiveData], so the other lists can update it.
 */
abstract class VideoVM<R : Repository>(
    repository: R,
    cacheManager: CacheManager,
    protected val database: DatabaseRepository
) : BaseListVM<NMVideoModel, R>(repository, cacheManager) {
    private val videoLive = SingleLiveEvent<NMVideoModel>()

    fun getVideoLiveData(): LiveData<NMVideoModel> = videoLive

    /** Marks the saved favourites among [list]. */
    fun applyFavorites(list: ArrayList<NMVideoModel>?) = database.markFavorites(list)

    fun setFavorite(video: NMVideoModel, isFavorite: Boolean) {
        disposables.add(database.saveFavorite(video, isFavorite, videoLive))
    }

    /** Sets the favourite state of the item of [list] with [id]; returns its index, or -1. */
    fun updateFavorite(list: ArrayList<NMVideoModel>?, id: Long, isFavorite: Boolean): Int =
        updateFavoriteIn(list, id, isFavorite)

    fun updateFavoriteState(list: ArrayList<NMVideoModel>?, id: Long, isFavorite: Boolean): Int =
        updateFavorite(list, id, isFavorite)
}
