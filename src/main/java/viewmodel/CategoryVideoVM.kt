/*
 * Lists the videos of one genre. The genre id set on its input goes into params.id before each
 * load, and each page comes from getVideos.
 */
package viewmodel

import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResult
import database.DatabaseRepository
import io.reactivex.Observable
import repository.ApiRepository

/** The videos of the genre its input names. */
class CategoryVideoVM(repository: ApiRepository, cacheManager: CacheManager, database: DatabaseRepository) :
    VideoVM<ApiRepository>(repository, cacheManager, database) {
    private val input = VideoPageModelInput()

    /**
     * The narrower return type lets screens reach setCategoryId.
     */
    override fun getInput(): VideoPageModelInput = input

    override fun loadRemote(repository: ApiRepository, params: UseCaseParams): Observable<AppResult<NMVideoModel>> =
        repository.getVideos(params)
}
