package viewmodel

import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.NMSeriesModel
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import repository.ApiRepository

/** The series of the catalogue, or those matching the search keyword. */
class SeriesViewModel(repository: ApiRepository, cacheManager: CacheManager) :
    BaseListVM<NMSeriesModel, ApiRepository>(repository, cacheManager) {

    override fun loadRemote(repository: ApiRepository, params: UseCaseParams): Observable<AppResult<NMSeriesModel>> =
        repository.getSeries(params)
}
