/*
 * Supplies BaseListVM with season pages: each loadRemote call forwards the params to
 * ApiRepository.getSeasons, and getInput hands back one SeasonPageModelInput kept for the model's
 * whole life.
 */
package viewmodel

import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.NMSeasonModel
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import repository.ApiRepository

/** The seasons of the series its input names. */
class SeasonVM(repository: ApiRepository, cacheManager: CacheManager) :
    BaseListVM<NMSeasonModel, ApiRepository>(repository, cacheManager) {
    /**
     * Kept in a field, so getInput returns the same instance on every call.
     */
    private val input = SeasonPageModelInput()

    override fun getInput(): SeasonPageModelInput = input

    override fun loadRemote(repository: ApiRepository, params: UseCaseParams): Observable<AppResult<NMSeasonModel>> =
        repository.getSeasons(params)
}
