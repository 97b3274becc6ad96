package viewmodel

import androidx.lifecycle.LiveData
import app.usecase.UseCaseParams
import cache.CacheManager
import com.app.data.model.PackageModel
import com.app.data.repository.database.model.LocalPackageModel
import com.app.domain.entity.AppResponse
import com.app.domain.entity.AppResult
import database.DatabaseRepository
import io.reactivex.Observable
import java.io.IOException
import m3u.M3uCache

/**
 * The saved packages. [getStatus] tells how a package action ended: 1 reloaded, 2 deleted, -1
 * failed.
 */
class ListPackageVM(repository: DatabaseRepository, cacheManager: CacheManager) :
    BaseListVM<PackageModel, DatabaseRepository>(repository, cacheManager) {
    private val status = SingleLiveEvent<Int>()

    fun getStatus(): LiveData<Int> = status

    /** Downloads and parses the M3U package at [uri] again and replaces its saved entries. */
    fun reloadPackage(id: Long, uri: String) {
        responseLive.value = AppResponse(0)
        disposables.add(
            Observable.fromCallable {
                val entries = M3uCache(LocalPackageModel()).load(uri)
                // An empty playlist would wipe the package, so it counts as a failure.
                if (entries.isEmpty()) throw IOException("No entries in $uri")
                repository.saveM3u(id, entries)
            }
                .ioToMain()
                .subscribe({
                    responseLive.value = AppResponse(1)
                    status.value = 1
                }, {
                    it.printStackTrace()
                    responseLive.value = AppResponse(1)
                    status.value = -1
                })
        )
    }

    fun deletePackage(id: Long) {
        disposables.add(
            Observable.fromCallable { repository.deletePackage(id) }
                .ioToMain()
                .subscribe({ status.value = 2 }, {
                    it.printStackTrace()
                    status.value = -1
                })
        )
    }

    override fun loadRemote(repository: DatabaseRepository, params: UseCaseParams): Observable<AppResult<PackageModel>> =
        Observable.fromCallable {
            // All packages come on the first page.
            AppResult<PackageModel>(200, "OK").apply {
                datas = if (params.page > 1) ArrayList() else repository.getPackages()
            }
        }
}
