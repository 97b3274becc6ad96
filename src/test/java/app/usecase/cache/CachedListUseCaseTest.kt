/*
 * Checks when CachedListUseCase asks the network and when it answers from CacheManager. The
 * RemoteSource counts its calls and can be switched to an empty or a 500 answer; otherwise it
 * calls getVideos on the local backend. Each load builds a fresh use case but shares the cache
 * manager, config and counters, so later loads in a test see what earlier ones cached. The
 * callback records each onDataLoaded as size, page, success and more.
 */
package app.usecase.cache

import app.network.AppOkHttp
import app.usecase.UseCaseParams
import cache.CacheManager
import callback.HomeDataCallback
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResult
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.valdetix.movieye.AppRunner
import prefs.PreferenceStore
import repository.ApiRepository
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class CachedListUseCaseTest {
    /**
     * JUnit makes one instance per test, so each test gets its own backend; the endpoint
     * preference below points ApiRepository at it.
     */
    private val backend = StubBackend.start(0)
    private val store = AppRunner.component().sharedPrefStorage().apply {
        put(PreferenceStore.KEY_ENDPOINT, backend.baseUrl())
    }
    private val repository = ApiRepository(AppOkHttp(), store)
    private val cacheManager = CacheManager()
    /**
     * Type 5 titled Featured; with isAlwaysRefresh false only force and allowEmpty decide whether
     * the network is asked.
     */
    private val config = FragmentConfigModel.Builder.create(5).setTitle("Featured").build().apply {
        isAlwaysRefresh = false
    }
    /**
     * Bumped and read by the remote source below; they keep their values across the loads of one
     * test.
     */
    private var remoteCalls = 0
    private var emptyAnswer = false
    private var failedAnswer = false
    private val callbacks = ArrayList<String>()

    @After
    fun tearDown() = backend.stop()

    /**
     * A fresh use case per load, all sharing cacheManager, so the cache carries over while force
     * and allowEmpty are set anew.
     */
    private fun useCase() = CachedListUseCase<NMVideoModel, ApiRepository>(repository, CacheUseCase(cacheManager)).apply {
        setFragmentConfig(config)
        setCallback(object : HomeDataCallback<NMVideoModel> {
            override fun onDataLoaded(datas: ArrayList<NMVideoModel>?, page: Int, success: Boolean, isMore: Boolean) {
                callbacks += "${datas?.size} page=$page success=$success more=$isMore"
            }
        })
        // failedAnswer wins over emptyAnswer; with neither set, the real getVideos call is made.
        remoteSource = object : CachedListUseCase.RemoteSource<NMVideoModel, ApiRepository> {
            override fun load(repository: ApiRepository, input: UseCaseParams): Observable<AppResult<NMVideoModel>> {
                remoteCalls++
                if (failedAnswer) return Observable.just(AppResult(500, "Server error"))
                if (emptyAnswer) return Observable.just(AppResult<NMVideoModel>(200, "OK").apply { datas = ArrayList() })
                return repository.getVideos(input)
            }
        }
    }

    /**
     * Every load asks for topic featured, which is part of the key that cached() reads: with no
     * keyword that key is "5:Featured:0:null:featured", since a null interpolates as "null".
     */
    private fun load(page: Int = 1, keyword: String? = null, force: Boolean = false, allowEmpty: Boolean = false) =
        useCase().apply { setForceRefresh(force); setAllowEmpty(allowEmpty) }
            .execute(UseCaseParams(page = page, topic = "featured", keyword = keyword)).blockingFirst()

    /** The cached list of the featured videos, or of those matching [keyword]. */
    private fun cached(keyword: String? = null) = cacheManager.get("5:Featured:0:$keyword:featured")

    @Test
    fun networkIsAskedOnlyWhenForcedOrWhenAnEmptyCacheMayBeFilled() {
        // Empty cache, not allowed to fill it: the (empty) cache answers, offline.
        var result = load()
        // In these asserts status 1 marks an answer from the cache, here the empty one; the
        // callback reports page 0 and null data for the requested page 1.
        assertEquals(1, result.status)
        assertEquals(0, remoteCalls)
        assertEquals("null page=0 success=false more=false", callbacks.last())

        // allowEmpty lets an empty cache be filled from the network: one call, ten videos, status
        // 200.
        result = load(allowEmpty = true)
        assertEquals(200, result.status)
        assertEquals(1, remoteCalls)
        assertEquals("10 page=0 success=true more=false", callbacks.last())

        // The cache now holds the page, so it answers.
        result = load(allowEmpty = true)
        // The page saved by the previous load now answers with its ten items, and no remote call
        // is made.
        assertEquals(1, result.status)
        assertEquals(10, result.datas!!.size)
        assertEquals(1, remoteCalls)

        // force skips the cache, taking remoteCalls to 2; isAlwaysRefresh does the same without
        // force, taking it to 3.
        load(force = true)
        assertEquals(2, remoteCalls)

        config.isAlwaysRefresh = true
        load()
        assertEquals(3, remoteCalls)

        // A cache-only or remote-less screen never asks, even when forced.
        config.isCacheOnly = true
        // Neither a cache-only config nor one with remote disabled lets force reach the network,
        // so the count stays at 3 across both loads.
        load(force = true)
        config.isCacheOnly = false
        config.isRemoteEnabled = false
        load(force = true)
        assertEquals(3, remoteCalls)
    }

    @Test
    fun laterPagesGoStraightToTheNetwork() {
        // Even a cache-only config sends page 2 to the network, and that page's three videos are
        // not written to the cache.
        config.isCacheOnly = true
        val result = load(page = 2)
        assertEquals(200, result.status)
        assertEquals(3, result.datas!!.size)
        assertEquals(1, remoteCalls)
        // A later page reports more=true, unlike the first page's more=false.
        assertEquals("3 page=2 success=true more=true", callbacks.single())
        assertNull(cached())

        // A failed later page is not reported as a success.
        failedAnswer = true
        // The 500 answer is returned as is, and the callback gets null data with success false,
        // while more stays true.
        assertEquals(500, load(page = 3).status)
        assertEquals("null page=3 success=false more=true", callbacks.last())
    }

    @Test
    fun cacheStandsInForAnEmptyOrFailedAnswer() {
        // A forced load fills the cache with the ten featured videos used below.
        load(force = true)
        assertEquals(10, cached()!!.size)

        // An empty answer: the cached list is shown instead, but only that list's.
        emptyAnswer = true
        // The empty 200 answer keeps its status but carries the ten cached videos; the night
        // search has no cached list of its own, so its data stays null.
        var result = load(force = true)
        assertEquals(200, result.status)
        assertEquals(10, result.datas!!.size)
        assertNull(load(keyword = "night", force = true).datas)

        // With isCacheFallback off, the empty answer is passed on unchanged: zero items.
        config.isCacheFallback = false
        result = load(force = true)
        assertEquals(0, result.datas!!.size)
        emptyAnswer = false

        // A failed request still fails, after the callback was given the cached list.
        config.isCacheFallback = true
        // With the backend gone the request fails; the callback still gets the ten cached videos
        // with success false, and then blockingFirst throws.
        backend.stop()
        try {
            load(force = true)
            fail("the network error is passed on")
        } catch (expected: RuntimeException) {
        }
        assertEquals("10 page=0 success=false more=false", callbacks.last())
    }

    @Test
    fun onlyNonEmptySuccessfulAnswersAreSavedUpToTheCacheSize() {
        // cacheSize 3 trims the saved list: ten videos fetched, three cached.
        config.cacheSize = 3
        load(force = true)
        assertEquals(3, cached()!!.size)

        config.cacheSize = 10
        // The night search is saved under its own key, both of its results fitting within the size
        // of 10.
        load(keyword = "night", force = true)
        assertEquals(2, cached("night")!!.size)
        // An empty answer leaves the cache as it was.
        emptyAnswer = true
        // An empty answer is not saved, so the featured entry keeps its three items.
        load(force = true)
        assertEquals(3, cached()!!.size)
        emptyAnswer = false

        // With caching off the ten fetched videos are not saved: the entry keeps three, not the
        // ten that cacheSize 10 would allow.
        config.setCacheEnabled(false)
        load(force = true)
        assertEquals(3, cached()!!.size)
    }
}
