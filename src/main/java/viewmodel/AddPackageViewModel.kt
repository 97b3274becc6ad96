package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.pkg.PackageRepository
import com.app.data.model.PackageModel
import com.app.data.repository.database.model.LocalM3uModel
import com.app.data.repository.database.model.LocalPackageModel
import com.app.domain.entity.AppResponse
import com.app.domain.entity.AppResult
import database.DatabaseRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import m3u.M3uCache

/**
 * The add-package form's steps: check the uri is new ([savedLive] -1 saved already, -3 new), fetch
 * an IPTV bundle's package ([packageResultLive]) and save it ([savedLive] with the new id), or
 * download an M3U list ([m3uListLive]) and save it with its entries ([saveResultLive]).
 * [responseLive] is 0 while a download or a long save runs and 1 after it.
 */
class AddPackageViewModel(
    private val database: DatabaseRepository,
    private val packageRepository: PackageRepository
) : ViewModel() {
    private val response = SingleLiveEvent<AppResponse>()
    private val saved = SingleLiveEvent<Long?>()
    private val packageResult = SingleLiveEvent<AppResult<PackageModel>?>()
    private val saveResult = SingleLiveEvent<Long?>()
    private val m3uList = SingleLiveEvent<ArrayList<LocalM3uModel>?>()
    private val disposables = CompositeDisposable()

    val responseLive: LiveData<AppResponse>
        get() = response
    val savedLive: LiveData<Long?>
        get() = saved
    val packageResultLive: LiveData<AppResult<PackageModel>?>
        get() = packageResult
    val saveResultLive: LiveData<Long?>
        get() = saveResult
    val m3uListLive: LiveData<ArrayList<LocalM3uModel>?>
        get() = m3uList

    /** -1 to [savedLive] when a package with [uri] is saved already, else -3 (-2 when the check failed). */
    fun checkBundle(uri: String) {
        disposables.add(
            Observable.fromCallable { if (database.hasPackage(uri)) -1L else -3L }
                .ioToMain()
                .subscribe({ saved.value = it }, {
                    it.printStackTrace()
                    saved.value = -2L
                })
        )
    }

    /** Fetches the IPTV bundle's package at [url]; a failure is a result with status 500. */
    fun saveUri(url: String) {
        disposables.add(loadResult({ packageRepository.getIptvApp(url) }, response, packageResult))
    }

    /** Saves the package of [m3uCache]; [savedLive] gets its new id, -1 when its uri is saved already, -2 on failure. */
    fun savePackage(m3uCache: M3uCache) {
        val pkg = m3uCache.localPackage
        disposables.add(
            Observable.fromCallable { database.insertPackage(pkg) }
                .ioToMain()
                .subscribe({ saved.value = it }, {
                    it.printStackTrace()
                    saved.value = -2L
                })
        )
    }

    /** Downloads and parses the M3U list at [url]; null when it could not be had. */
    fun saveM3uUri(url: String) {
        response.value = AppResponse(0)
        disposables.add(
            Observable.fromCallable { M3uCache(LocalPackageModel()).load(url) }
                .ioToMain()
                .subscribe({
                    response.value = AppResponse(1)
                    m3uList.value = it
                }, {
                    it.printStackTrace()
                    response.value = AppResponse(1)
                    m3uList.value = null
                })
        )
    }

    /** Saves the package of [m3uCache] and its entries; [saveResultLive] gets the new id, or -1. */
    fun parseM3u(m3uCache: M3uCache) {
        val pkg = m3uCache.localPackage
        val entries = ArrayList(m3uCache.list.orEmpty())
        response.value = AppResponse(0)
        disposables.add(
            Observable.fromCallable {
                val id = database.insertPackage(pkg)
                if (id > 0) {
                    try {
                        database.saveM3u(id, entries)
                    } catch (e: Exception) {
                        // A package without its entries is of no use.
                        database.deletePackage(id)
                        throw e
                    }
                }
                id
            }
                .ioToMain()
                .subscribe({
                    response.value = AppResponse(1)
                    saveResult.value = if (it > 0) it else -1L
                }, {
                    it.printStackTrace()
                    response.value = AppResponse(1)
                    saveResult.value = -1L
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
