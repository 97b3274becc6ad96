package viewmodel

import androidx.lifecycle.MutableLiveData
import callback.HomeDataCallback
import com.app.domain.entity.AppResponse
import com.app.domain.entity.AppResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs the work on the io scheduler and delivers its results on the main thread. */
internal fun <V : Any> Observable<V>.ioToMain(): Observable<V> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * The use cases call their callback on the io thread; the screens touch their views in it, so it is
 * handed on to the main thread (ahead of the result the same load then delivers there). A missing
 * list is passed as an empty one, since some screens declare the list non-null.
 */
internal fun <T> HomeDataCallback<T>.onMainThread(): HomeDataCallback<T> =
    HomeDataCallback { datas, page, success, isMore ->
        val list = datas ?: ArrayList()
        AndroidSchedulers.mainThread().scheduleDirect { onDataLoaded(list, page, success, isMore) }
    }

/**
 * Runs [request] off the main thread between a [response] of 0 and one of 1, and gives its result to
 * [target], or a result with status 500 and the error's message when it failed.
 */
internal fun <T> loadResult(
    request: () -> Observable<AppResult<T>>,
    response: MutableLiveData<AppResponse>,
    target: MutableLiveData<in AppResult<T>>
): Disposable {
    response.value = AppResponse(0)
    return Observable.defer(request)
        .ioToMain()
        .subscribe({
            response.value = AppResponse(1)
            target.value = it
        }, {
            it.printStackTrace()
            response.value = AppResponse(1)
            target.value = AppResult(500, it.message ?: it.toString())
        })
}
