package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.usecase.UseCaseParams
import app.usecase.cache.CacheUseCase
import app.usecase.cache.CachedListUseCase
import cache.CacheManager
import callback.HomeDataCallback
import com.app.data.model.NMHomeModel
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResponse
import com.app.domain.entity.AppResult
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import database.DatabaseRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import repository.ApiRepository

/**
 * The home page: loads the catalogue's home model through the cache rules of its config, and saves
 * the favourites the user toggles there.
 */
class HomeViewModel(
    private val repository: ApiRepository,
    private val database: DatabaseRepository,
    private val cacheManager: CacheManager
) : ViewModel() {
    val resultLiveData = MutableLiveData<AppResult<NMHomeModel>>()
    private val responseLive = SingleLiveEvent<AppResponse>()
    private val videoEvents = SingleLiveEvent<NMVideoModel>()
    private val disposables = CompositeDisposable()
    private var config: FragmentConfigModel? = null
    private var callback: HomeDataCallback<NMHomeModel>? = null

    fun bindConfig(config: FragmentConfigModel?) {
        this.config = config
    }

    fun currentConfig(): FragmentConfigModel? = config

    /** 0 when a load starts (only when it shows loading), 1 when it ends, -1 with the message when it failed. */
    fun getResponseState(): LiveData<AppResponse> = responseLive

    /** Each video whose favourite state was just changed. */
    fun getVideoClickEvents(): LiveData<NMVideoModel> = videoEvents

    fun loadHomeData(callback: HomeDataCallback<NMHomeModel>) {
        this.callback = callback
        fetchHome(true, true, UseCaseParams())
    }

    fun fetchHome(showLoading: Boolean, useCache: Boolean, params: UseCaseParams) {
        val config = config ?: FragmentConfigModel.Builder.create(0).setTitle(javaClass.name).build()
            .also { this.config = it }
        val useCase = CachedListUseCase<NMHomeModel, ApiRepository>(repository, CacheUseCase(cacheManager))
        useCase.setFragmentConfig(config)
        useCase.setForceRefresh(!useCache)
        useCase.setAllowEmpty(true)
        callback?.let { useCase.setCallback(it.onMainThread()) }
        useCase.remoteSource = object : CachedListUseCase.RemoteSource<NMHomeModel, ApiRepository> {
            override fun load(repository: ApiRepository, input: UseCaseParams) = repository.getHome()
        }

        if (showLoading) {
            responseLive.value = AppResponse(0)
        }
        disposables.add(
            Observable.defer { useCase.execute(params) }
                .ioToMain()
                .subscribe({
                    resultLiveData.value = it
                }, {
                    val message = it.message ?: it.toString()
                    resultLiveData.value = AppResult(500, message)
                    responseLive.value = AppResponse(-1, message)
                }, {
                    responseLive.value = AppResponse(1)
                })
        )
    }

    /** Marks the saved favourites among [list]. */
    fun prepareVideos(list: ArrayList<NMVideoModel>?) = database.markFavorites(list)

    /** Sets the favourite state of the video of [list] with [id]; returns its index, or -1. */
    fun indexOfVideo(list: ArrayList<NMVideoModel>?, id: Long, isFavorite: Boolean): Int =
        updateFavoriteIn(list, id, isFavorite)

    fun updateFavorite(video: NMVideoModel, isActive: Boolean) {
        disposables.add(database.saveFavorite(video, isActive, videoEvents))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
