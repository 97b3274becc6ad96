/*
 * Loads one page of a list. Pages after the first come straight from the pluggable RemoteSource.
 * The first page comes from CacheUseCase, with the FragmentConfigModel flags deciding whether to
 * go to the network. Successful results are written back to the cache, empty ones can be filled
 * from it, and every outcome is reported to the HomeDataCallback. Before execute, fragmentConfig
 * must be set for the first page, and remoteSource must be set whenever the network is used,
 * because both are dereferenced with !!.
 */
package app.usecase.cache

import com.app.domain.entity.AppResult
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import app.repository.Repository
import app.usecase.UseCase
import app.usecase.UseCaseParams
import callback.HomeDataCallback
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 缓存型列表 UseCase（T 为列表实体类型）
 *
 * - 首页先从缓存取数据（CacheUseCase），按配置决定是否走网络（RemoteSource）
 * - 缓存为空且允许时回退到网络，避免首屏空列表
 */
class CachedListUseCase<T : Any, R : Repository> @Inject constructor(
    private val repository: R,
    private val cacheUseCase: CacheUseCase<T>
) : UseCase<UseCaseParams, AppResult<T>>() {

    private var forceRefresh: Boolean = false

    private var allowEmpty: Boolean = false
    private var fragmentConfig: FragmentConfigModel? = null

    private var callback: HomeDataCallback<T>? = null
    var remoteSource: RemoteSource<T, R>? = null

    interface RemoteSource<T : Any, R : Repository> {
        fun load(repository: R, input: UseCaseParams): Observable<AppResult<T>>
    }

    fun setFragmentConfig(config: FragmentConfigModel) {
        this.fragmentConfig = config
        cacheUseCase.setFragmentConfig(config)
    }

    fun setAllowEmpty(allowEmpty: Boolean) {
        this.allowEmpty = allowEmpty
    }

    fun setCallback(callback: HomeDataCallback<T>) {
        this.callback = callback
    }

    fun setForceRefresh(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
        cacheUseCase.setForceRefresh(forceRefresh)
    }

    override fun execute(input: UseCaseParams): Observable<AppResult<T>> {
        // 分页不回缓存
        if (input.page > 1) {
            // Later pages skip the cache completely: nothing is saved, and the callback gets the
            // real page number with a final flag of true.
            return remoteSource!!.load(repository, input)
                .doOnNext { result ->
                    callback?.onDataLoaded(result.datas, input.page, result.status == STATUS_SUCCESS, true)
                }
        }

        // 先尝试缓存
        cacheUseCase.setFragmentConfig(fragmentConfig)
        cacheUseCase.setForceRefresh(forceRefresh)

        return cacheUseCase.execute(input)
            .flatMap { cachedDatas ->
                val hasCache = cachedDatas.isNotEmpty()

                // 按配置决定是否回退网络
                val shouldFallbackToRemote =
                    !fragmentConfig!!.isCacheOnly &&
                    (forceRefresh || (allowEmpty && !hasCache) || fragmentConfig!!.isAlwaysRefresh) && fragmentConfig!!.isRemoteEnabled

                // The network is used only if the config is not cache-only and remote is enabled,
                // and at least one of these holds: forceRefresh, isAlwaysRefresh, or allowEmpty
                // with an empty cache. For example, a non-empty cache with no refresh flag set is
                // returned wrapped as a not-connected "Offline" result.
                if (shouldFallbackToRemote) {
                    remoteSource!!.load(repository, input)
                } else {
                    Observable.just(AppResult<T>(STATUS_NOT_CONNECTED, "Offline").apply { datas = cachedDatas })
                }
            }
            .doOnNext { result ->
                // 网络结果写入缓存
                if (result.status == STATUS_SUCCESS && result.isNotEmpty()) {
                    // The cache-built Offline result also passes through here. Its status is not
                    // success, so it is never saved back. Saving needs caching enabled and a
                    // positive cacheSize. An empty result gets a clone of the cached list, so the
                    // callback never holds the cache's own list instance.
                    if (fragmentConfig!!.isCacheEnabled && (fragmentConfig!!.cacheSize > 0)) {
                        cacheUseCase.saveDatas(result.datas!!)
                    }
                } else if (fragmentConfig!!.isCacheFallback && (result.datas == null || result.datas!!.size == 0)) {
                    // 无数据时用缓存补上
                    result.datas =
                        cacheUseCase.getCachedDatas()?.clone() as? ArrayList<T>
                }
                callback?.onDataLoaded(result.datas, 0, result.status == STATUS_SUCCESS, false)
            }
            .doOnError {
                // The error still reaches subscribers, because doOnError does not consume it. The
                // callback just gets a copy of the cached list first.
                if (fragmentConfig!!.isCacheFallback) {
                    val cachedDatas = cacheUseCase.getCachedDatas()
                    callback?.onDataLoaded(
                        cachedDatas?.clone() as? ArrayList<T>, 0, STATUS_ERROR, false
                    )
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Also clears the wrapped cache use case.
        cacheUseCase.onCleared()
    }

    private companion object {
        const val STATUS_SUCCESS = 200
        const val STATUS_ERROR = false
        const val STATUS_NOT_CONNECTED = 1
    }
}
