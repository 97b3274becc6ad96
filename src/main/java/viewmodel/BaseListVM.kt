package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.Repository
import app.usecase.UseCaseParams
import app.usecase.cache.CacheUseCase
import app.usecase.cache.CachedListUseCase
import cache.CacheManager
import callback.HomeDataCallback
import com.app.domain.entity.AppResponse
import com.app.domain.entity.AppResult
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The view model of a list screen: loads pages of [T] from [repository] through the cache rules of
 * its [FragmentConfigModel] and posts each page to [categoryLive]. Subclasses say where a page
 * comes from ([loadRemote]) and what it filters on ([getInput]).
 */
abstract class BaseListVM<T : Any, R : Repository>(
    protected val repository: R,
    private val cacheManager: CacheManager
) : ViewModel() {
    val categoryLive = MutableLiveData<AppResult<T>>()
    protected val responseLive = SingleLiveEvent<AppResponse>()
    protected val disposables = CompositeDisposable()
    private val input = ListInput()
    private var config: FragmentConfigModel? = null
    private var callback: HomeDataCallback<T>? = null

    fun getResult(): MutableLiveData<AppResult<T>> = categoryLive

    /** 0 when a load starts (only when it shows loading), 1 when it ends, -1 with the message when it failed. */
    fun getResponse(): LiveData<AppResponse> = responseLive

    open fun getInput(): ListInput = input

    fun bindConfig(config: FragmentConfigModel?) {
        this.config = config
    }

    fun getConfig(): FragmentConfigModel? = config

    fun setCallback(callback: HomeDataCallback<T>) {
        this.callback = callback
    }

    fun loadData(refresh: Boolean, showLoading: Boolean, keyword: String?) =
        load(refresh, showLoading, UseCaseParams(page = 1, keyword = keyword))

    /**
     * Loads the page [params] asks for, filtered by [getInput]. The config's force-refresh and
     * reload flags count for this load only and are cleared.
     */
    fun load(refresh: Boolean, showLoading: Boolean, params: UseCaseParams) {
        getInput().applyTo(params)
        // Without a bound config the cache is keyed by this class, so lists never share one.
        val config = config ?: FragmentConfigModel.Builder.create(0).setTitle(javaClass.name).build()
            .also { this.config = it }
        val useCase = CachedListUseCase<T, R>(repository, CacheUseCase(cacheManager))
        useCase.setFragmentConfig(config)
        useCase.setForceRefresh(refresh || config.isForceRefresh || config.isReload)
        config.setForceRefresh(false)
        config.setReload(false)
        useCase.setAllowEmpty(true)
        callback?.let { useCase.setCallback(it.onMainThread()) }
        useCase.remoteSource = object : CachedListUseCase.RemoteSource<T, R> {
            override fun load(repository: R, input: UseCaseParams) = loadRemote(repository, input)
        }

        if (showLoading) {
            responseLive.value = AppResponse(0)
        }
        disposables.add(
            Observable.defer { useCase.execute(params) }
                .ioToMain()
                .subscribe({
                    categoryLive.value = it
                }, {
                    val message = it.message ?: it.toString()
                    categoryLive.value = AppResult(500, message)
                    responseLive.value = AppResponse(-1, message)
                }, {
                    responseLive.value = AppResponse(1)
                })
        )
    }

    /** One page of the list from the source, as the use case's remote source. */
    protected abstract fun loadRemote(repository: R, params: UseCaseParams): Observable<AppResult<T>>

    override fun onCleared() {
        disposables.clear()
    }
}
