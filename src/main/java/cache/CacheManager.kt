package cache

import javax.inject.Inject
import javax.inject.Singleton

/** The lists loaded this session, kept by key so a screen can show them again without the network. */
@Singleton
class CacheManager @Inject constructor() {
    private val lists = HashMap<String, ArrayList<*>>()

    @Synchronized
    fun get(key: String): ArrayList<*>? = lists[key]

    @Synchronized
    fun put(key: String, list: ArrayList<*>) {
        lists[key] = list
    }

    @Synchronized
    fun clear() = lists.clear()
}
