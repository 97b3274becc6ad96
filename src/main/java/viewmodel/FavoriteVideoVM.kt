/*
 * Lists the favourite videos from the device database instead of the network, while keeping the
 * paging and caching flow of the base list.
 */
package viewmodel

import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResult
import database.DatabaseRepository
import io.reactivex.Observable
import repository.ApiRepository

/** The favourite videos saved on the device; no network. */
class FavoriteVideoVM(repository: ApiRepository, cacheManager: CacheManager, database: DatabaseRepository) :
    VideoVM<ApiRepository>(repository, cacheManager, database) {

    override fun loadRemote(repository: ApiRepository, params: UseCaseParams): Observable<AppResult<NMVideoModel>> =
        Observable.fromCallable {
            // All favourites come on the first page.
            AppResult<NMVideoModel>(200, "OK").apply {
                // Each favourite is flagged isFavorite before it is returned. A page above 1 gets
                // an empty list, so later pages add nothing.
                datas = if (params.page > 1) ArrayList() else database.getFavorites().onEach { it.isFavorite = true }
            }
        }
}
