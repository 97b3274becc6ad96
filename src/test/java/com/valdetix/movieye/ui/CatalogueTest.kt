/*
 * Runs the app end to end against the local backend. Each test saves a package for the backend's
 * address, launches through the splash into MainActivity, and then drives tabs, search, list rows
 * and buttons. It waits with AppRunner.idleUntil for data to load. Helpers find fragments by type
 * or by the fragment switcher's current tag, wait for rows to be bound, and drop native-ad rows
 * when counting videos. The tests cover the home feed and its empty state, the genres tab, series
 * down to an episode's detail, paging, favourites kept in step across lists, and the detail
 * screen's actions.
 */
package com.valdetix.movieye.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.CategoryFragment
import app.home.EpisodeListFragment
import app.home.HomeFragment
import app.home.SeasonListFragment
import app.home.SeriesFragment
import app.home.VideoDetailFragment
import app.home.VideoListFragment
import app.network.AppOkHttp
import com.app.data.model.NMVideoModel
import com.app.data.repository.database.model.LocalPackageModel
import com.google.android.material.chip.Chip
import com.valdetix.movieye.AppRunner
import com.valdetix.movieye.R
import com.valdetix.movieye.libs.view.AppRecyclerView
import com.valdetix.movieye.ui.fragment.FragmentHome
import com.valdetix.movieye.ui.main.MainActivity
import database.DatabaseRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * One backend per test instance; tearDown clears the property and stops it.
     */
    private val backend = StubBackend.start(0)
    /**
     * Used to save the package before launch and to read the favourite ids directly.
     */
    private val database = DatabaseRepository(RuntimeEnvironment.getApplication())
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        System.clearProperty(AppOkHttp.BACKEND_PROPERTY)
        backend.stop()
    }

    /** The app with the stand-in's bundle saved and current. */
    private fun launch(endpoint: String = "127.0.0.1:${backend.port()}") {
        if (endpoint.endsWith(":${backend.port()}")) System.setProperty(AppOkHttp.BACKEND_PROPERTY, backend.baseUrl())
        database.insertPackage(LocalPackageModel().also { it.uri = endpoint })
        AppRunner.component().sharedPrefStorage().put("url_endpoint", endpoint)
        // launchToMain follows the splash to the screen it opens; the cast fails if that screen is
        // not MainActivity.
        main = AppRunner.launchToMain() as MainActivity
    }

    private fun home() = main.supportFragmentManager.findFragmentById(R.id.fragment_home) as FragmentHome

    /**
     * single() fails unless exactly one fragment of type F is attached to the activity's manager.
     */
    private inline fun <reified F> page(): F = main.supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun tab(index: Int) {
        home().viewBinding.tabLayout.getTabAt(index)!!.select()
        // The predicate never holds, so this just turns the looper for 500 ms while the tab's page
        // settles.
        AppRunner.idleUntil(500) { false }
    }

    /**
     * The fragment the switcher shows now, looked up by its tag.
     */
    private fun current() = main.supportFragmentManager.findFragmentByTag(main.fragmentSwitcher!!.getCurrentTag())

    private fun row(list: AppRecyclerView, index: Int): View {
        // Waits for the row to be bound; if it is not bound within the wait, the !! below throws.
        AppRunner.idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Counts videos only: rows carrying a native ad are dropped.
     */
    private fun items(list: VideoListFragment) = list.getItems().orEmpty().filter { it.nativeAd == null }

    /** Waits for the stacked list the app opens, and its first page. */
    private inline fun <reified F : base.BaseListFragment<*, *>> opened(size: Int): F {
        // The size counts every item, ad rows included: a featured first page of ten videos with
        // an ad after every fifth gives 12.
        AppRunner.idleUntil { (current() as? F)?.getItems()?.size == size }
        return current() as F
    }

    private fun search(keyword: String) {
        home().viewBinding.toolbarHome.searchView.apply {
            // The view is expanded before the query is set, and submit true sends the keyword as a
            // search.
            isIconified = false
            setQuery(keyword, true)
        }
    }

    @Test
    fun homeFeedShowsGenresSliderAndSections() {
        launch()
        val feed = page<HomeFragment>()
        // Waits for the genre chips: All, then the four genres.
        AppRunner.idleUntil { feed.binding.chipGroup.childCount == 5 }
        val chips = (0 until 5).map { feed.binding.chipGroup.getChildAt(it) as Chip }
        assertEquals(listOf("All", "Action", "Comedy", "Drama", "Documentary"), chips.map { it.text.toString() })

        // The editor's choices slide every ten seconds, one dot each.
        assertEquals(3, feed.binding.dotsContainer.childCount)
        // The pager starts on the first of three choices and moves on after ten seconds of looper
        // time.
        assertEquals(0, feed.binding.editorPager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, feed.binding.editorPager.currentItem)

        // Featured (13 videos) offers "view all", New release (6) and Trending series (3) do not.
        val sections = (0 until feed.binding.sectionContainer.childCount).map { feed.binding.sectionContainer.getChildAt(it) }
        // The !! fails if a section row lacks the button.
        val viewAll = sections.map { it.findViewById<View>(R.id.btn_view_all)!! }
        // Only the first section, Featured with 13 videos, shows view all; it opens a list whose
        // first page holds ten.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), viewAll.map { it.visibility })
        viewAll[0].performClick()
        assertEquals(10, items(opened<VideoListFragment>(10)).size)
        // Back returns to the feed so that its chips can be clicked.
        main.onBackPressed()

        // A genre shows its videos in the embedded list; "All" brings the feed back.
        chips[1].performClick()
        // A genre shows the child container; the wait is for its embedded list's seven videos.
        assertEquals(View.VISIBLE, feed.binding.layoutChildContainer.visibility)
        AppRunner.idleUntil { feed.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().firstOrNull()?.getItems()?.size == 7 }
        assertEquals(7, feed.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().single().getItems()!!.size)
        chips[0].performClick()
        // All restores the feed content and hides the container.
        assertEquals(View.VISIBLE, feed.binding.contentLayout.visibility)
        assertEquals(View.GONE, feed.binding.layoutChildContainer.visibility)

        // Pull to refresh loads the feed again.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        feed.binding.swipeRefresh.isRefreshing = true
        (listener.get(feed.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRunner.idleUntil { !feed.binding.swipeRefresh.isRefreshing }
        // After the reload there are still five chips, not ten, and the feed content shows.
        assertEquals(5, feed.binding.chipGroup.childCount)
        assertEquals(View.VISIBLE, feed.binding.contentLayout.visibility)
    }

    @Test
    fun homeWithoutDataShowsTheEmptyState() {
        // Port 1 leaves the backend property unset, so no feed data arrives and the empty layout
        // shows title_no_data.
        launch(endpoint = "127.0.0.1:1")
        val feed = page<HomeFragment>()
        AppRunner.idleUntil { feed.binding.emptyLayout.txtMessage.text.toString() == main.getString(R.string.title_no_data) }
        assertEquals(View.VISIBLE, feed.binding.emptyLayout.root.visibility)
        assertEquals(main.getString(R.string.title_no_data), feed.binding.emptyLayout.txtMessage.text.toString())
    }

    @Test
    fun discoverListsGenresThatOpenTheirVideos() {
        launch()
        // Tab 2 holds the genre grid.
        tab(2)
        val discover = page<CategoryFragment>()
        AppRunner.idleUntil { discover.getItems()?.size == 4 }
        // Four genres in a two-column grid.
        assertEquals(2, (discover.viewBinding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        row(discover.viewBinding.recyclerView, 0).performClick()
        // The first genre opens a list of its seven videos under the genre-detail tag, titled
        // Action.
        val genre = opened<VideoListFragment>(7)
        assertEquals("TAG_FRAGMENT_DETAIL_GENRE", main.fragmentSwitcher!!.getCurrentTag())
        assertEquals("Action", genre.getScreenTitle())
    }

    @Test
    fun seriesAreSearchedAndOpenSeasonsEpisodesAndDetail() {
        launch()
        // Tab 1 holds the series list: three series, then one after searching for kitchen.
        tab(1)
        val series = page<SeriesFragment>()
        AppRunner.idleUntil { series.getItems()?.size == 3 }
        search("kitchen")
        AppRunner.idleUntil { series.getItems()?.size == 1 }
        assertEquals("Kitchen Wars", series.getItems()!!.single().name)

        row(series.viewBinding.recyclerView, 0).performClick()
        // Each level opens as a stacked list whose subtitle counts its items: two seasons, then
        // two episodes.
        val seasons = opened<SeasonListFragment>(2)
        assertEquals("2 seasons", seasons.viewBinding.layoutToolbar.findViewById<TextView>(R.id.subtitle)!!.text.toString())
        row(seasons.viewBinding.recyclerView, 0).performClick()
        val episodes = opened<EpisodeListFragment>(2)
        assertEquals("2 episodes", episodes.viewBinding.layoutToolbar.findViewById<TextView>(R.id.subtitle)!!.text.toString())
        row(episodes.viewBinding.recyclerView, 0).performClick()
        AppRunner.idleUntil { current() is VideoDetailFragment }
        val detail = current() as VideoDetailFragment
        // The detail's title only has to end with the episode name, so any prefix before it is
        // allowed.
        assertTrue(detail.viewBinding.tvName.text.toString().endsWith(episodes.getItems()!![0].name!!))
    }

    @Test
    fun videoListsPageSearchAndKeepFavoritesInStep() {
        launch()
        // Ad frequency 5 is stored before the list opens.
        main.prefs().put("freq_native_ad", 5L)
        // Featured, with ad rows after every fifth video, then the next page as the list scrolls.
        main.openListByTitle(R.string.title_featured_video, 5)
        // Ten videos plus two ad rows.
        val featured = opened<VideoListFragment>(12)
        assertEquals(2, featured.getItems()!!.count { it.nativeAd != null })
        // Scrolling far past the end makes the list load its next page, bringing the featured
        // videos to all 13.
        featured.viewBinding.recyclerView.scrollBy(0, 100000)
        AppRunner.idleUntil { items(featured).size == 13 }
        assertEquals(13, items(featured).size)

        // Search by the keyword typed in the home search view.
        main.onBackPressed()
        // Searching from the home toolbar opens a list of the two matching videos, in this order.
        search("night")
        val found = opened<VideoListFragment>(2)
        assertEquals(listOf("Night Runner", "Night Shift"), found.getItems()!!.map { it.name })
        // The open search view takes the title's place; closing it brings the title back.
        val toolbar = home().viewBinding.toolbarHome
        // While the search view is open the title layout is hidden; clearing the query and
        // iconifying the view shows it again.
        assertEquals(View.GONE, toolbar.layoutTitle.visibility)
        toolbar.searchView.setQuery("", false)
        toolbar.searchView.isIconified = true
        assertEquals(View.VISIBLE, toolbar.layoutTitle.visibility)

        // Liking a video in one list marks it in the others and fills the Favorites tab.
        main.openListByTitle(R.string.title_new_release, 4)
        val newest = opened<VideoListFragment>(6)
        // The like is made in the New release list, on a video that is also among the night search
        // results.
        val video: NMVideoModel = newest.getItems()!!.first { it.name == "Night Shift" }
        // Finds the video's row by its index among the current items, ad rows included, and clicks
        // its favourite button; a second click on the same video undoes the like.
        fun like(video: NMVideoModel) =
            row(newest.viewBinding.recyclerView, newest.getItems()!!.indexOf(video)).findViewById<View>(R.id.btn_favorite)!!.performClick()
        like(video)
        // The search list's copy of the video turns favourite without being touched.
        AppRunner.idleUntil { found.getItems()!!.first { it.id == video.id }.isFavorite }
        assertTrue(found.getItems()!!.first { it.id == video.id }.isFavorite)
        // The Favorites tab's list is the one whose config type is 7.
        val favorites = main.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>()
            .single { it.getFragmentConfig()!!.getType() == 7 }
        AppRunner.idleUntil { favorites.getItems()?.size == 1 }
        assertEquals(video.id, favorites.getItems()!!.single().id)

        // A second like joins it; each unlike takes its video out, down to none.
        val other = newest.getItems()!!.first { it.id != video.id && it.nativeAd == null }
        // Two likes give two favourites; liking each video again removes it, so the count goes 2,
        // 1, 0.
        like(other)
        AppRunner.idleUntil { favorites.getItems()?.size == 2 }
        assertEquals(setOf(video.id, other.id), favorites.getItems()!!.map { it.id }.toSet())
        like(video)
        AppRunner.idleUntil { favorites.getItems()?.size == 1 }
        assertEquals(other.id, favorites.getItems()!!.single().id)
        like(other)
        AppRunner.idleUntil { favorites.getItems()?.isEmpty() == true }
        assertEquals(0, favorites.getItems()!!.size)
    }

    @Test
    fun videoDetailBindsLikesSharesAndGoesBack() {
        launch()
        main.openListByTitle(R.string.title_featured_video, 5)
        // The first page holds ten items.
        val featured = opened<VideoListFragment>(10)
        row(featured.viewBinding.recyclerView, 0).performClick()
        AppRunner.idleUntil { current() is VideoDetailFragment }
        val detail = current() as VideoDetailFragment
        val video = featured.getItems()!![0]
        assertEquals(video.name, detail.viewBinding.tvName.text.toString())
        assertEquals(video.des, detail.viewBinding.tvDescription.text.toString())
        // The genres string is split on commas, giving one chip per genre in the same order.
        assertEquals(video.genres!!.split(","), (0 until detail.viewBinding.chipGroupGenres.childCount)
            .map { (detail.viewBinding.chipGroupGenres.getChildAt(it) as Chip).text.toString() })
        // The header image was asked for: its background gave way to the transparent one.
        assertEquals(R.drawable.bg_transparent, shadowOf(detail.viewBinding.imgHeaderBg.background).createdFromResId)

        val like = detail.viewBinding.layoutActionBar.btnFavorite
        // The first click saves the favourite, which shows in the database and in the list's own
        // first item; the second click removes it, leaving no ids.
        like.performClick()
        AppRunner.idleUntil { database.getFavoriteIds().contains(video.id) }
        assertTrue(featured.getItems()!![0].isFavorite)
        like.performClick()
        AppRunner.idleUntil { !database.getFavoriteIds().contains(video.id) }
        assertEquals(emptySet<Long>(), database.getFavoriteIds())

        detail.viewBinding.layoutActionBar.btnShare.performClick()
        // Share starts a chooser whose wrapped intent carries text that begins with the video
        // name.
        val share = shadowOf(main).nextStartedActivity
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(video.name!!))

        detail.viewBinding.layoutActionBar.btnBack.performClick()
        // Back returns to the list the detail was opened from, under its view-more tag.
        assertEquals("TAG_FRAGMENT_LIST_VIEW_MORE", main.fragmentSwitcher!!.getCurrentTag())
    }
}
