/*
 * Robolectric tests of the package flows: adding through AddPackageFragment, the
 * PackageListFragment in the home tab and in the drawer, and filtering in M3uVideoListFragment. A
 * StubBackend serves the M3U playlist and the bundle, and setUp points AppOkHttp at it. Results
 * are checked in the database, the url_endpoint preference, toasts and the switcher's current
 * fragment. savePackages drives the add form twice and returns the saved rows for the list and
 * video tests. Asynchronous work is awaited with AppRunner.idleUntil on a condition rather than
 * fixed waits.
 */
package com.valdetix.movieye.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import app.home.AddPackageFragment
import app.home.PackageListFragment
import app.home.M3uVideoListFragment
import app.network.AppOkHttp
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.app.data.model.NMVideoModel
import com.app.data.model.PackageModel
import com.valdetix.movieye.AppRunner
import com.valdetix.movieye.R
import com.valdetix.movieye.libs.view.AppRecyclerView
import com.valdetix.movieye.ui.fragment.FragmentHome
import com.valdetix.movieye.ui.main.MainActivity
import database.DatabaseRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class PackagesTest {
    /**
     * Started in the constructor, and JUnit makes a new instance for each test method, so each
     * test gets its own server, which tearDown stops.
     */
    private val backend = StubBackend.start(0)
    /**
     * Built on the same application as the activity, so the test reads the rows the app writes.
     */
    private val database = DatabaseRepository(RuntimeEnvironment.getApplication())
    /**
     * Must be assigned, by a test or by savePackages, before home, current or row is used, or
     * lateinit throws.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        System.setProperty(AppOkHttp.BACKEND_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(AppOkHttp.BACKEND_PROPERTY)
        backend.stop()
    }

    private fun home() = main.supportFragmentManager.findFragmentById(R.id.fragment_home) as FragmentHome

    /**
     * Returns null when no fragment has the switcher's current tag; callers cast the result to the
     * screen they expect.
     */
    private fun current() = main.supportFragmentManager.findFragmentByTag(main.fragmentSwitcher!!.getCurrentTag())

    /** Row [index] of [list], laid out. */
    private fun row(list: AppRecyclerView, index: Int): View {
        // Rows are bound only after layout, which follows adapter updates, so this waits until the
        // holder for the index exists before reading its view.
        AppRunner.idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * The fields are filled before the click because the button handler reads them; the name
     * defaults to an empty string.
     */
    private fun submit(form: AddPackageFragment, uri: String, name: String = "") {
        form.viewBinding.edUri.setText(uri)
        form.viewBinding.edName.setText(name)
        form.viewBinding.btnAddPackage.performClick()
    }

    /**
     * Read as a String; the tests compare it with the empty string to mean no current bundle.
     */
    private fun endpoint() = AppRunner.component().sharedPrefStorage().get("url_endpoint", String::class)

    @Test
    fun addPackageChecksTheUrlThenSavesAnM3uListOrABundle() {
        main = AppRunner.launchToMain() as MainActivity
        home().viewBinding.btnFloatAdd.performClick()
        val form = current() as AddPackageFragment

        submit(form, "")
        // The message is built from format_empty_field with the URL field's title, so the full
        // text is compared instead of a resource id.
        assertEquals(main.getString(R.string.format_empty_field, main.getString(R.string.title_package_url)),
            ShadowToast.getTextOfLatestToast())
        submit(form, "not a url")
        assertTrue(AppRunner.toastShows(R.string.info_invalid_url_m3u))

        val playlist = "${backend.baseUrl()}/m3u/demo.m3u"
        // The current network is kept so it can be restored; with none active, the form reports
        // info_lose_internet instead of downloading.
        val connectivity = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        val network = main.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        submit(form, playlist)
        assertTrue(AppRunner.toastShows(R.string.info_lose_internet))
        // Restored at once, or every later submit would fail the same connectivity check.
        connectivity.setActiveNetworkInfo(network)

        // An M3U list is downloaded and saved with its entries; the form clears.
        submit(form, playlist, "Demo list")
        assertTrue(AppRunner.toastShows(R.string.info_save_package_success))
        val saved = database.getPackages().single()
        assertEquals(1, saved.isM3u)
        // All six playlist entries are stored under the new package's id.
        assertEquals(6, database.getM3u(saved.id, null, null, 1, 30).size)
        // A successful save clears the URI field.
        assertEquals("", form.viewBinding.edUri.text.toString())
        // The same URL a second time is refused as existing, with or without a name.
        submit(form, playlist)
        assertTrue(AppRunner.toastShows(R.string.info_bundle_existed))

        // A bundle signed for another address is refused.
        submit(form, "http://bundle.example.com")
        assertTrue(AppRunner.toastShows(R.string.info_save_package_error))
        // A refused bundle does not become the current endpoint.
        assertEquals("", endpoint())

        // The stand-in's own address: fetched, signed, saved, made current; the home reloads.
        submit(form, backend.baseUrl())
        assertTrue(AppRunner.toastShows(R.string.info_save_package_success))
        // The stored endpoint is host and port, not the full base URL that was typed.
        assertEquals("127.0.0.1:${backend.port()}", endpoint())
        assertEquals(2, database.getPackages().size)
        main.onBackPressed()
        // Leaving the form makes the home reload with the three catalogue tabs first.
        AppRunner.idleUntil { home().viewBinding.tabLayout.tabCount == 5 }
        assertEquals("Home", home().viewBinding.tabLayout.getTabAt(0)!!.text)
    }

    /** Saves the stand-in's bundle (current) and its M3U list, as the add form does. */
    private fun savePackages(): Pair<PackageModel, PackageModel> {
        main = AppRunner.launchToMain() as MainActivity
        home().viewBinding.btnFloatAdd.performClick()
        val form = current() as AddPackageFragment
        submit(form, "${backend.baseUrl()}/m3u/demo.m3u", "Demo list")
        assertTrue(AppRunner.toastShows(R.string.info_save_package_success))
        submit(form, backend.baseUrl())
        // The bundle save finishes asynchronously and its toast is not checked here, so this waits
        // for both rows and a non-empty endpoint.
        AppRunner.idleUntil { database.getPackages().size == 2 && endpoint().isNotEmpty() }
        main.onBackPressed()
        // partition puts the M3U row first, but the pair returned is swapped to (bundle, m3u), the
        // order callers destructure.
        val (m3u, bundle) = database.getPackages().partition { it.isM3u == 1 }
        return bundle.single() to m3u.single()
    }

    @Test
    fun packageListSwitchesOpensReloadsSharesAndDeletes() {
        val (bundle, m3u) = savePackages()
        // The Packages tab lists both.
        AppRunner.idleUntil { home().viewBinding.tabLayout.tabCount == 5 }
        // Index 3 is the Packages tab in the order Home, TV series, Discover, Packages, Favorites.
        home().viewBinding.tabLayout.getTabAt(3)!!.select()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<PackageListFragment>().single()
        AppRunner.idleUntil { tab.getItems()?.size == 2 }
        // The M3U list comes first, the order in which savePackages added the two.
        assertEquals(listOf(m3u.uri, bundle.uri), tab.getItems()!!.map { it.uri })

        // The current bundle: nothing happens.
        row(tab.viewBinding.recyclerView, 1).performClick()
        // The endpoint is unchanged after tapping the bundle that is already current.
        assertEquals(bundle.uri, endpoint())

        // The drawer's list; its M3U package opens its videos.
        main.prefs().put("url_endpoint", "")
        main.openPackages()
        val list = current() as PackageListFragment
        AppRunner.idleUntil { list.getItems()?.size == 2 }
        row(list.viewBinding.recyclerView, 1).performClick()
        AppRunner.idleUntil { endpoint() == bundle.uri }
        assertEquals(bundle.uri, endpoint())
        row(list.viewBinding.recyclerView, 0).performClick()
        AppRunner.idleUntil { current() is M3uVideoListFragment }
        // Back leaves the video list and returns to the drawer's package list for the menu checks.
        main.onBackPressed()

        // Opens a row's popup, requires the item to be visible, then calls the popup's listener
        // through its Robolectric shadow instead of clicking a real menu.
        fun menu(position: Int, item: Int) {
            row(list.viewBinding.recyclerView, position).findViewById<View>(R.id.btn_more)!!.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            val menuItem = popup.menu.findItem(item)
            assertTrue(menuItem.isVisible)
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(menuItem)
        }
        // Reload is offered for the M3U list only, after a confirm.
        row(list.viewBinding.recyclerView, 1).findViewById<View>(R.id.btn_more)!!.performClick()
        // The bundle row's popup hides reload; the M3U row at position 0 shows it.
        assertEquals(false, ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.action_reload).isVisible)
        menu(0, R.id.action_reload)
        // Reload waits for a confirm; this presses the dialog's positive button.
        AppRunner.latestDialog()!!.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(AppRunner.toastShows(R.string.info_reload_success))

        menu(1, R.id.action_share)
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real intent under EXTRA_INTENT, whose text starts with the
        // bundle's name.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(bundle.name!!))

        // Deleting the bundle forgets it as the endpoint and reloads the home screen.
        menu(1, R.id.action_delete)
        AppRunner.latestDialog()!!.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(AppRunner.toastShows(R.string.info_delete_successfully))
        // Only the M3U row is left.
        assertEquals(listOf(m3u.uri), database.getPackages().map { it.uri })
        assertEquals("", endpoint())
        // With only an M3U package, the home drops back to two tabs, as in MainScreenTest.
        AppRunner.idleUntil { home().viewBinding.tabLayout.tabCount == 2 }
        assertEquals(2, home().viewBinding.tabLayout.tabCount)
    }

    @Test
    fun m3uVideosAreFilteredByGroupAndKeywordAndOpenTheirDetail() {
        val (_, m3u) = savePackages()
        // Opening the M3U package entity shows its video list.
        main.openEntity(m3u)
        AppRunner.idleUntil { current() is M3uVideoListFragment }
        val videos = current() as M3uVideoListFragment
        AppRunner.idleUntil { videos.getItems()?.size == 6 }
        // The videos are laid out in a three-column grid.
        assertEquals(3, (videos.viewBinding.recyclerView.layoutManager as GridLayoutManager).spanCount)

        // The filter lists "All videos" and the groups; a group filters the list.
        val toolbar = videos.viewBinding.layoutToolbar.getChildAt(0)
        // The filter button shows only once the list's groups are known, so this waits for it.
        AppRunner.idleUntil { toolbar.findViewById<View>(R.id.layout_filter)!!.visibility == View.VISIBLE }
        toolbar.findViewById<View>(R.id.btn_filter)!!.performClick()
        val dialog = AppRunner.latestDialog()!!
        val options = dialog.getRecyclerView()
        AppRunner.idleUntil { options.findViewHolderForAdapterPosition(2) != null }
        // Four options: "All videos" plus three groups.
        assertEquals(4, options.adapter!!.itemCount)
        // The option at position 2 keeps two entries, all with genres "News".
        options.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppRunner.idleUntil { videos.getItems()?.size == 2 }
        assertEquals(setOf("News"), videos.getItems()!!.map { it.genres }.toSet())

        // The toolbar search filters by keyword; while it is open it takes the title's place.
        val search = toolbar.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_view)!!
        val title = toolbar.findViewById<View>(R.id.tv_title)!!
        val filter = toolbar.findViewById<View>(R.id.layout_filter)!!
        search.isIconified = false
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.INVISIBLE, filter.visibility)
        // Searches for the first remaining entry's name and submits it, narrowing the list to one
        // entry.
        search.setQuery(videos.getItems()!![0].name, true)
        AppRunner.idleUntil { videos.getItems()?.size == 1 }
        val entry: NMVideoModel = videos.getItems()!!.single()
        // Clearing the query and closing the search brings back the title and the filter.
        search.setQuery("", false)
        search.isIconified = true
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.VISIBLE, filter.visibility)

        // Its favorite toggle saves a favorite; tapping it opens its detail.
        row(videos.viewBinding.recyclerView, 0).findViewById<View>(R.id.btn_favorite)!!.performClick()
        // The favorite is saved asynchronously, so this waits for its id in the database.
        AppRunner.idleUntil { database.getFavoriteIds().contains(entry.id) }
        // Compared as a set, so this favorite must be the only one.
        assertEquals(setOf(entry.id), database.getFavoriteIds())
        row(videos.viewBinding.recyclerView, 0).performClick()
        AppRunner.idleUntil { main.fragmentSwitcher!!.getCurrentTag() == "TAG_FRAGMENT_DETAIL_VIDEO" }
        assertEquals("TAG_FRAGMENT_DETAIL_VIDEO", main.fragmentSwitcher!!.getCurrentTag())
    }
}
