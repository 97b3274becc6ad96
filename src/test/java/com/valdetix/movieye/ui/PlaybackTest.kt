/*
 * Robolectric tests of video playback and of the ad counters in MainActivity. launch saves a
 * bundle package for the local StubBackend, makes it the url_endpoint and starts the activity.
 * video loads entries through ApiRepository, play opens VideoDetailFragment and reads the link
 * chooser's titles, and pick taps one and returns the started intent. Player intents are checked
 * for data, type, package and extras. Ads are checked through counters on the advertisement and
 * open-ad objects and the click counts in preferences.
 */
package com.valdetix.movieye.ui

import android.content.Intent
import android.widget.TextView
import app.home.VideoDetailFragment
import app.network.AppOkHttp
import app.usecase.UseCaseParams
import com.afollestad.materialdialogs.list.getRecyclerView
import com.app.data.model.NMCategoryModel
import com.app.data.model.NMEpisodeModel
import com.app.data.model.NMSeasonModel
import com.app.data.model.NMSeriesModel
import com.app.data.model.NMVideoModel
import com.app.data.model.PackageModel
import com.app.data.repository.database.model.LocalPackageModel
import com.google.gson.Gson
import com.valdetix.movieye.AppRunner
import com.valdetix.movieye.R
import com.valdetix.movieye.ui.main.MainActivity
import database.DatabaseRepository
import org.junit.After
import repository.ApiRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Created per test instance, so each test has its own server, which tearDown stops.
     */
    private val backend = StubBackend.start(0)
    private lateinit var main: MainActivity

    @After
    fun tearDown() {
        System.clearProperty(AppOkHttp.BACKEND_PROPERTY)
        backend.stop()
    }

    /**
     * Each test calls this first, since it sets main and the backend property that the helpers
     * below rely on.
     */
    private fun launch() {
        System.setProperty(AppOkHttp.BACKEND_PROPERTY, backend.baseUrl())
        val endpoint = "127.0.0.1:${backend.port()}"
        // Only the URI is set, the host-and-port form that also goes into url_endpoint.
        DatabaseRepository(RuntimeEnvironment.getApplication()).insertPackage(LocalPackageModel().also { it.uri = endpoint })
        AppRunner.component().sharedPrefStorage().put("url_endpoint", endpoint)
        main = AppRunner.launchToMain() as MainActivity
    }

    /** The catalogue's video [id], as the app loads it. */
    private fun video(id: Long): NMVideoModel {
        val api = ApiRepository(AppOkHttp(), main.prefs())
        // Entries from pages 1 and 2 are combined, and single throws unless exactly one of them
        // has the id.
        return (1..2).flatMap { api.getVideos(UseCaseParams(page = it)).blockingFirst().datas!! }.single { it.id == id }
    }

    /** Opens the video's detail, taps its play area and gives the titles the chooser offers. */
    private fun play(video: NMVideoModel): List<String> {
        main.openEntity(video)
        AppRunner.idleUntil { main.supportFragmentManager.fragments.any { it is VideoDetailFragment } }
        // last() is taken because detail fragments from earlier plays in the same test can still
        // be in the manager.
        val detail = main.supportFragmentManager.fragments.filterIsInstance<VideoDetailFragment>().last()
        detail.viewBinding.layoutClickPlay.performClick()
        val options = AppRunner.latestDialog()!!.getRecyclerView()
        // Waits until the final row is bound so every title can be read by position.
        AppRunner.idleUntil { options.findViewHolderForAdapterPosition(options.adapter!!.itemCount - 1) != null }
        return (0 until options.adapter!!.itemCount).map {
            options.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_title)!!.text.toString()
        }
    }

    private fun pick(index: Int): Intent? {
        val options = AppRunner.latestDialog()!!.getRecyclerView()
        options.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return AppRunner.nextStarted(main)
    }

    @Test
    fun aChosenLinkIsResolvedAndHandedToThePlayer() {
        launch()
        // A chosen player package is set as the intent's package; with an empty value the intent
        // below has none.
        main.prefs().put("player_pkg", "org.example.player")
        // Titles: the link's own, else its language with a running number.
        assertEquals(listOf("Server 1", "Spanish #1"), play(video(101)))
        // Index 1 is the Spanish link, so the data points at its -es file.
        var intent = pick(1)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("video/*", intent.type)
        assertEquals("org.example.player", intent.`package`)
        assertEquals("${backend.baseUrl()}/media/101-es.mp4", intent.dataString)
        assertEquals("Night Runner", intent.getStringExtra("title"))
        // This link has no download link, so that extra is absent.
        assertFalse(intent.hasExtra("link_download"))
        assertTrue(main.skipOpenAd)

        // A protected link is decrypted by the backend first.
        main.onBackPressed()
        assertEquals(listOf("Protected"), play(video(103)))
        intent = pick(0)!!
        assertEquals("${backend.baseUrl()}/media/103.mp4", intent.dataString)
        // Both the play link and the download link come back decrypted.
        assertEquals("${backend.baseUrl()}/media/103-dl.mp4", intent.getStringExtra("link_download"))

        // An XVid link is resolved from its page: play link, referer and user agent.
        main.onBackPressed()
        main.prefs().put("player_pkg", "")
        play(video(104))
        intent = pick(0)!!
        assertEquals("${backend.baseUrl()}/media/xvid-1.mp4", intent.dataString)
        assertEquals("${backend.baseUrl()}/xvid/xv1", intent.getStringExtra("referer"))
        assertTrue(intent.getStringExtra("user_agent")!!.startsWith("Mozilla/5.0"))
        assertNull(intent.`package`)

        // Stop flags go along as extras; a link with neither play nor download link is dropped.
        main.onBackPressed()
        // Video 105 shows a single title, so its other link was dropped.
        assertEquals(listOf("Vietnamese #1"), play(video(105)))
        main.onBackPressed()
        play(video(108))
        intent = pick(0)!!
        assertTrue(intent.getBooleanExtra("stop_download", false))
        assertTrue(intent.getBooleanExtra("stop_chromecast", false))
        // Video 108's own user agent is passed along instead of the browser-style one.
        assertEquals("StubAgent/1.0", intent.getStringExtra("user_agent"))
    }

    @Test
    fun unplayableOrRefusedLinksShowTheirMessage() {
        launch()
        // Built with Gson, with no backend call; an empty play link and a blank download link
        // leave nothing to offer, so the info_link_error toast shows instead of a chooser.
        val noLinks = Gson().fromJson("""{"id":1,"name":"X","links":[{"linkPlay":"","linkDownload":" "}]}""", NMVideoModel::class.java)
        main.showLinkChooser(noLinks)
        assertTrue(AppRunner.toastShows(R.string.info_link_error))

        val refused = Gson().fromJson("""{"id":2,"name":"Y","links":[{"title":"Bad","linkPlay":"@@@","isNeedDecrypt":true}]}""", NMVideoModel::class.java)
        main.showLinkChooser(refused)
        val options = AppRunner.latestDialog()!!.getRecyclerView()
        AppRunner.idleUntil { options.findViewHolderForAdapterPosition(0) != null }
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The backend refuses this link, and its message is shown as a toast; no activity starts.
        AppRunner.idleUntil { ShadowToast.getTextOfLatestToast() == "Link cannot be decrypted" }
        assertEquals("Link cannot be decrypted", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun openingEntitiesCountsClicksAndAsksForAnInterstitialEveryNth() {
        launch()
        val prefs = main.prefs()
        val ads = main.getAdvertisement()!!
        // Each entity type is paired with the key part used in its freq_ and _click preferences.
        val entities = listOf(
            NMVideoModel() to "video", NMEpisodeModel() to "episode", NMCategoryModel() to "genre",
            NMSeriesModel() to "series", NMSeasonModel() to "season", PackageModel() to "bundle"
        )
        for ((entity, key) in entities) {
            // At frequency 2, four opens count four clicks and give two interstitial requests.
            prefs.put("freq_${key}_ad", 2L)
            var actions = 0
            val before = ads.interstitialRequests
            // The action runs on every open, with or without an ad.
            repeat(4) { main.checkShowPopUpAds(entity) { actions++ } }
            assertEquals(4, actions)
            assertEquals(4, prefs.get("${key}_click", Int::class))
            // The key is the assertion message, naming the entity type that failed.
            assertEquals(key, 2, ads.interstitialRequests - before)
        }
        // 0 or less: never.
        prefs.put("freq_video_ad", 0L)
        val before = ads.interstitialRequests
        main.checkShowPopUpAds(NMVideoModel()) {}
        assertEquals(before, ads.interstitialRequests)
    }

    @Test
    fun openAdFollowsItsFrequencyUnlessTheAppSentTheUserAway() {
        launch()
        // At frequency 2, the first resume shows nothing and the second shows the open ad.
        main.prefs().put("freq_open_ad", 2L)
        val openAd = main.openAd!!
        // Pauses and resumes the activity through the Robolectric controller, which runs the
        // resume logic that counts toward the open ad.
        fun resume() = AppRunner.controller.pause().resume()
        resume()
        assertEquals(0, openAd.shows)
        resume()
        assertEquals(1, openAd.shows)
        // After a menu action (here: share) the next resume only reloads the ad.
        main.handleMenuSelection(main.viewBinding.navigationView.menu.findItem(R.id.action_share))
        val loads = openAd.loads
        resume()
        resume()
        assertEquals(1, openAd.shows)
        assertTrue(openAd.loads > loads)

        // The banner goes into an empty banner container only.
        main.prefs().setSaveEnabled(true)
        main.loadBanner()
        main.loadBanner()
        // The second call adds nothing because the container already holds a banner.
        assertEquals(1, main.viewBinding.appBarMain.layoutAds.childCount)
    }
}
