/*
 * Lists the catalogue's genres page by page. It keeps the base input, so params.id stays 0, and
 * each page comes from getGenres.
 */
package viewmodel

import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.NMCategoryModel
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import repository.ApiRepository

/** The genres of the catalogue. */
class CategoryViewModel(repository: ApiRepository, cacheManager: CacheManager) :
    BaseListVM<NMCategoryModel, ApiRepository>(repository, cacheManager) {

    override fun loadRemote(repository: ApiRepository, params: UseCaseParams): Observable<AppResult<NMCategoryModel>> =
        repository.getGenres(params)
}
