/*
 * Feeds VideoVM with videos from ApiRepository.getVideos, choosing the topic from whether the
 * request carries a keyword.
 */
package viewmodel

import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResult
import database.DatabaseRepository
import io.reactivex.Observable
import repository.ApiRepository

/** The newest videos, or with a keyword the videos matching it. */
class TrendingVideoVM(repository: ApiRepository, cacheManager: CacheManager, database: DatabaseRepository) :
    VideoVM<ApiRepository>(repository, cacheManager, database) {

    override fun loadRemote(repository: ApiRepository, params: UseCaseParams): Observable<AppResult<NMVideoModel>> {
        // With a keyword that is null or empty the topic becomes "new"; with one such as "night"
        // it becomes null, replacing any topic the caller set, so only the keyword is left to
        // select videos.
        params.topic = if (params.keyword.isNullOrEmpty()) "new" else null
        return repository.getVideos(params)
    }
}
