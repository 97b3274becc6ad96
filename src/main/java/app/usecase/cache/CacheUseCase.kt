package app.usecase.cache

import app.usecase.UseCase
import app.usecase.UseCaseParams
import cache.CacheManager
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Reads and writes the cached list of the screen its [FragmentConfigModel] describes, for the query
 * executed last (keyed by the config's type and title and the query's id, keyword and topic). A
 * forced refresh reads nothing; what is saved is cut to the config's cacheSize.
 */
class CacheUseCase<T : Any> @Inject constructor(
    private val cacheManager: CacheManager
) : UseCase<UseCaseParams, ArrayList<T>>() {

    private var fragmentConfig: FragmentConfigModel? = null
    private var forceRefresh = false
    private var query = ""

    fun setFragmentConfig(config: FragmentConfigModel?) {
        fragmentConfig = config
    }

    fun setForceRefresh(force: Boolean) {
        forceRefresh = force
    }

    private fun key(): String? = fragmentConfig?.let { "${it.getType()}:${it.title}:$query" }

    override fun execute(input: UseCaseParams): Observable<ArrayList<T>> {
        query = "${input.id}:${input.keyword}:${input.topic}"
        return Observable.fromCallable { if (forceRefresh) ArrayList() else getCachedDatas() ?: ArrayList() }
    }

    fun saveDatas(datas: ArrayList<T>) {
        val key = key() ?: return
        val size = fragmentConfig!!.cacheSize
        cacheManager.put(key, ArrayList(datas.take(size)))
    }

    @Suppress("UNCHECKED_CAST")
    fun getCachedDatas(): ArrayList<T>? = key()?.let { cacheManager.get(it) as ArrayList<T>? }
}
