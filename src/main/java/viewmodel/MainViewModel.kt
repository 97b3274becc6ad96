package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.xvid.XVidRepository
import cache.CacheManager
import com.app.data.model.LinkModel
import com.app.data.repository.lowcost.model.XVidModel
import com.app.domain.entity.AppResponse
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import repository.ApiRepository

/**
 * The main screen's work: resolving a link before it plays (decrypting it, reading an XVid page)
 * and reloading all data. [response] is 0 while a link is resolved and 1 after it, -1 when an
 * XVid page gave no stream.
 */
class MainViewModel @Inject constructor(
    private val repository: ApiRepository,
    private val cacheManager: CacheManager
) : ViewModel() {
    private val xVidRepository = XVidRepository()
    private val decryptedLink = SingleLiveEvent<AppResult<LinkModel>>()
    private val xVidModel = SingleLiveEvent<XVidModel>()
    private val response = SingleLiveEvent<AppResponse>()
    private val refreshEvent = SingleLiveEvent<Boolean>()
    private val disposables = CompositeDisposable()

    fun decryptedLink(): LiveData<AppResult<LinkModel>> = decryptedLink

    fun xVidModel(): LiveData<XVidModel> = xVidModel

    fun response(): LiveData<AppResponse> = response

    fun refreshEvent(): LiveData<Boolean> = refreshEvent

    /** Forgets the cached lists and asks the screens to load again. */
    fun reloadData() {
        cacheManager.clear()
        refreshEvent.value = true
    }

    /** The decrypted link; a failure is a result with status 500 and the error's message. */
    fun decryptLink(link: LinkModel) {
        disposables.add(loadResult({ repository.decryptLink(link) }, response, decryptedLink))
    }

    /** Reads the stream of the XVid page at [url]; the page is the stream's referer. */
    fun loadXVidDetail(url: String) {
        response.value = AppResponse(0)
        disposables.add(
            Observable.defer { xVidRepository.loadModel(url) }
                .ioToMain()
                .subscribe({
                    if (it.uri.isEmpty()) {
                        response.value = AppResponse(-1)
                    } else {
                        response.value = AppResponse(1)
                        it.referer = url
                        xVidModel.value = it
                    }
                }, {
                    it.printStackTrace()
                    response.value = AppResponse(-1, it.message)
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
