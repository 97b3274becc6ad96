/*
 * Lists the episodes of one season. The id given to its input by loadEpisodes goes into params.id
 * before each load, and pages come from getEpisodes.
 */
package viewmodel

import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.NMEpisodeModel
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import repository.ApiRepository

/** The episodes of the season its input names. */
class EpisodeViewModel(repository: ApiRepository, cacheManager: CacheManager) :
    BaseListVM<NMEpisodeModel, ApiRepository>(repository, cacheManager) {
    /**
     * Until loadEpisodes is called, the id stays 0.
     */
    private val input = EpisodePageModelInput()

    override fun getInput(): EpisodePageModelInput = input

    override fun loadRemote(repository: ApiRepository, params: UseCaseParams): Observable<AppResult<NMEpisodeModel>> =
        repository.getEpisodes(params)
}
