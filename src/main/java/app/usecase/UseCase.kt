package app.usecase

import io.reactivex.Observable

/** One piece of app logic: [execute] turns an input into a stream of results. */
abstract class UseCase<I, O> {
    abstract fun execute(input: I): Observable<O>

    open fun onCleared() {}
}
