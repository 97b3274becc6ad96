/*
 * Robolectric tests of the splash screen's start-up path. Each test launches through AppRunner,
 * then checks three things: which activity starts next, which dialog appears and what ends up in
 * the shared preferences. Remote-config values come from a throwaway local HTTP server whose base
 * URL goes into the movieye.backend system property. A test that serves nothing checks the
 * fallback values instead.
 */
package com.valdetix.movieye.ui

import android.content.Intent
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.valdetix.movieye.AppRunner
import com.valdetix.movieye.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Null until serveRemoteConfig runs. The second test replaces it midway, so tearDown only
     * stops whichever server is current at the end.
     */
    private var server: HttpServer? = null
    private val prefs = AppRunner.component().sharedPrefStorage()

    @After
    fun tearDown() {
        // Clearing the property and stopping the server after each test keeps served values from
        // leaking into a later test that expects the defaults.
        System.clearProperty("movieye.backend")
        server?.stop(0)
    }

    /** Serves these remote-config values to the app. */
    private fun serveRemoteConfig(values: Map<String, Any>) {
        // Port 0 lets the system choose a free port, which is read back from server.address below.
        // Every request to /remote-config gets the same JSON of the given values.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/remote-config") { exchange ->
                val body = Gson().toJson(values).toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("movieye.backend", "http://127.0.0.1:${server!!.address.port}")
    }

    /**
     * Only the target class name is compared, so a null intent or one without a component gives
     * false.
     */
    private fun isMain(intent: Intent?) = intent?.component?.className == MainActivity::class.java.name

    @Test
    fun withoutRemoteConfigTheDefaultsLeadToTheMainScreen() {
        val splash = AppRunner.launch()
        assertTrue(isMain(AppRunner.nextStarted(splash)))
        assertTrue(splash.isFinishing)
        // Nothing was served here, so ad_types is expected to hold its fallback value.
        assertEquals("admob", FirebaseRemoteConfig.getInstance().getString("ad_types"))
    }

    @Test
    fun updateIsAskedForWhenBannedOrWhenNewerAndTwoDaysPassed() {
        // A newer version within two days of the first launch: no prompt, and the values are kept.
        serveRemoteConfig(mapOf("version_code" to 99, "freq_video_ad" to 4, "link_update" to "https://example.com/app"))
        var splash = AppRunner.launch()
        assertTrue(isMain(AppRunner.nextStarted(splash)))
        // The served freq_video_ad of 4 is expected to be stored even though no prompt appeared.
        assertEquals(4L, prefs.get("freq_video_ad", Long::class))

        // Two days later: the prompt; cancelling it goes on to the main screen.
        prefs.put("pivot_update_app", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L)
        // Three days back is 3 × 24 × 3600 × 1000 = 259,200,000 ms before now, which is past the
        // two-day window, so this launch is expected to prompt.
        splash = AppRunner.launch()
        var dialog = AppRunner.latestDialog()!!
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        assertTrue(isMain(AppRunner.nextStarted(splash)))

        // Banned: accepting leaves for the store link.
        server!!.stop(0)
        // No version_code is served this time, so the banned flag alone has to bring up the
        // prompt.
        serveRemoteConfig(mapOf("isBanned" to true, "link_update" to "https://example.com/app"))
        splash = AppRunner.launch()
        dialog = AppRunner.latestDialog()!!
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val store = AppRunner.nextStarted(splash)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://example.com/app", store.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun welcomeShowsOnEveryNthLaunchByTheSplashFrequency() {
        serveRemoteConfig(mapOf("freq_splash_ad" to 2, "ad_types" to "facebook", "show_welcome" to true,
            "welcome_msg_en" to "Hello there", "welcome_btn_en" to "Go"))
        var splash = AppRunner.launch()
        assertTrue(isMain(AppRunner.nextStarted(splash)))
        // splash_click counts launches. With freq_splash_ad of 2, the first launch (count 1) shows
        // no welcome dialog and the second (count 2) does.
        assertEquals(1, prefs.get("splash_click", Int::class))
        assertNull(ShadowDialog.getLatestDialog())

        splash = AppRunner.launch()
        val dialog = AppRunner.latestDialog()!!
        assertEquals(2, prefs.get("splash_click", Int::class))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(isMain(AppRunner.nextStarted(splash)))
        // open_clicks is expected to reach 1 only once the welcome dialog's positive button is
        // clicked.
        assertEquals(1, prefs.get("open_clicks", Int::class))
    }
}
