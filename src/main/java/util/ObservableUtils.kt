package util

import io.reactivex.Observable

object ObservableUtils {
    /** An Observable that runs [block] when subscribed and emits its result. */
    fun <T : Any> create(block: () -> T): Observable<T> = Observable.fromCallable(block)
}
