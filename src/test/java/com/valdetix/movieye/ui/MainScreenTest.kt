/*
 * Robolectric UI tests of the main screen. Each test launches MainActivity through AppRunner, then
 * reads FragmentHome's view binding or the navigation drawer. Package rows go straight into
 * DatabaseRepository, and the endpoint goes into shared preferences, before each launch, so the
 * new activity starts from that state. When a test starts a StubBackend, it points AppOkHttp at it
 * with a system property. tearDown clears that property and stops the server so neither carries
 * into the next test.
 */
package com.valdetix.movieye.ui

import android.view.View
import androidx.core.view.GravityCompat
import app.network.AppOkHttp
import com.valdetix.movieye.AppRunner
import com.valdetix.movieye.R
import com.valdetix.movieye.ui.fragment.FragmentHome
import com.valdetix.movieye.ui.main.MainActivity
import android.content.Intent
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.app.data.repository.database.model.LocalPackageModel
import database.DatabaseRepository
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Nullable because only the tab test starts a server; the safe call in tearDown lets the
     * drawer test, which never sets it, finish cleanly.
     */
    private var backend: StubBackend? = null

    @After
    fun tearDown() {
        // System properties are JVM-wide, so a leftover backend URL would reach every later test
        // run in the same JVM.
        System.clearProperty(AppOkHttp.BACKEND_PROPERTY)
        backend?.stop()
    }

    /**
     * The cast throws ClassCastException if R.id.fragment_home holds anything other than a
     * FragmentHome, failing the test at once.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragment_home) as FragmentHome

    private fun tabs(main: MainActivity): List<String> {
        val tabLayout = home(main).viewBinding.tabLayout
        // Labels come back in display order, so callers can compare whole lists; the !! fails the
        // test if a tab below tabCount is missing.
        return (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() }
    }

    /**
     * The name and the URI get the same string; the tests pass isM3u as 1 for an M3U list and 0
     * for a bundle.
     */
    private fun savePackage(uri: String, isM3u: Int) =
        DatabaseRepository(RuntimeEnvironment.getApplication()).insertPackage(LocalPackageModel().also {
            it.name = uri
            it.uri = uri
            it.isM3u = isM3u
        })

    @Test
    fun tabsFollowTheSavedPackagesAndTheCurrentBundle() {
        // No package: the add screen with its button, no tabs.
        var main = AppRunner.launchToMain() as MainActivity
        var binding = home(main).viewBinding
        // With no saved package, the loading layout with its add button shows instead of the
        // pager.
        assertEquals(View.VISIBLE, binding.layoutLoading.root.visibility)
        assertEquals(View.GONE, binding.viewPager.visibility)
        assertEquals(View.VISIBLE, binding.btnFloatAdd.visibility)

        // An M3U package but no bundle: Packages and Favorites.
        savePackage("127.0.0.1/m3u/demo.m3u", 1)
        // A fresh launch is needed so the home reads the newly saved row; the earlier activity is
        // not reused.
        main = AppRunner.launchToMain() as MainActivity
        assertEquals(listOf("Packages", "Favorites"), tabs(main))
        binding = home(main).viewBinding
        assertEquals(View.GONE, binding.layoutLoading.root.visibility)
        assertEquals(View.GONE, binding.toolbarHome.searchView.visibility)

        // A current bundle: its catalogue's tabs too.
        backend = StubBackend.start(0)
        // Points AppOkHttp at the local server, while the saved package and url_endpoint use only
        // host and port, the same form PackagesTest sees the add form store.
        System.setProperty(AppOkHttp.BACKEND_PROPERTY, backend!!.baseUrl())
        val endpoint = "127.0.0.1:${backend!!.port()}"
        savePackage(endpoint, 0)
        AppRunner.component().sharedPrefStorage().put("url_endpoint", endpoint)
        main = AppRunner.launchToMain() as MainActivity
        // The three catalogue tabs come first, ahead of the two tabs that show whenever any
        // package exists.
        assertEquals(listOf("Home", "TV series", "Discover", "Packages", "Favorites"), tabs(main))
        assertEquals(View.VISIBLE, home(main).viewBinding.toolbarHome.searchView.visibility)
    }

    @Test
    fun drawerOpensFromTheMenuButtonAndItsItemsDoTheirActions() {
        val main = AppRunner.launchToMain() as MainActivity
        val drawer = main.viewBinding.drawerLayout
        home(main).viewBinding.toolbarHome.btnMenu.performClick()
        // Each pass draws a frame so the drawer animation can advance, for up to 2000; the
        // assertion after it reports a drawer that never opened.
        AppRunner.idleUntil(2000) { AppRunner.drawFrame(main); drawer.isDrawerOpen(GravityCompat.START) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val header = main.viewBinding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.tv_version)!!
        assertEquals("Version 1.0", header.text.toString())

        // Back closes the drawer first.
        main.onBackPressed()
        AppRunner.idleUntil(2000) { AppRunner.drawFrame(main); !drawer.isDrawerOpen(GravityCompat.START) }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // Still not finishing, so the first back press was taken by the drawer and did not close
        // the activity.
        assertFalse(main.isFinishing)

        val menu = main.viewBinding.navigationView.menu
        // Runs the menu action as if tapped and returns the next intent Robolectric recorded as
        // started, or null; each call takes one recorded intent, so the checks must follow the
        // order of the actions.
        fun select(id: Int): Intent? {
            menu.performIdentifierAction(id, 0)
            return shadowOf(main).nextStartedActivity
        }
        assertEquals("https://play.google.com/store/apps/details?id=com.valdetix.movieye", select(R.id.action_rate_me)!!.dataString)
        assertEquals(main.getString(R.string.url_telegram), select(R.id.action_support_us)!!.dataString)
        assertEquals(main.getString(R.string.url_policy), select(R.id.action_privacy_policy)!!.dataString)
        assertEquals(main.getString(R.string.url_tos), select(R.id.action_term_of_conditional)!!.dataString)
        // Sharing goes through a chooser, so its action is checked rather than a data URI.
        assertEquals(Intent.ACTION_CHOOSER, select(R.id.action_share)!!.action)
        val mail = select(R.id.action_contact_us)!!
        assertEquals("mailto:" + main.getString(R.string.contact_email), mail.dataString)
        assertEquals("Movieye - " + main.getString(R.string.title_contact_us), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Set by these outward actions; PlaybackTest shows that it makes the next resume reload
        // the open ad instead of showing it.
        assertTrue(main.skipOpenAd)

        // Without a package there are no such tabs, so the lists open over the home screen.
        select(R.id.action_packages)
        assertEquals("TAG_FRAGMENT_LIST_PACKAGES", main.fragmentSwitcher!!.getCurrentTag())
        select(R.id.action_favorite)
        assertEquals("TAG_FRAGMENT_LIST_FAV", main.fragmentSwitcher!!.getCurrentTag())
        // Back returns from favorites to the packages list, so the switcher keeps the earlier list
        // as its previous fragment.
        main.onBackPressed()
        assertEquals("TAG_FRAGMENT_LIST_PACKAGES", main.fragmentSwitcher!!.getCurrentTag())
    }
}
