package viewmodel

import callback.HomeDataCallback
import io.reactivex.Observable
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
