/*
 * Drives the launch screen: it reads ad and update settings from Firebase Remote Config, caches
 * them in prefs, may show an update prompt, then loads and shows a splash interstitial before
 * opening MainActivity. Online, control runs from onAfterCreate through fetchRemoteConfig,
 * onRemoteConfigComplete and checkUpdateThen, then loads the ad and shows it two seconds later;
 * offline, it skips the fetch and uses cached prefs. showInterstitialAd ends by calling the view
 * model, and each view model event runs checkAdAndProceed, which opens MainActivity directly or
 * through the welcome dialog and ad. The main-thread handler holds the delayed show calls, and
 * onDestroy clears them.
 */
package com.valdetix.movieye.ui.splash

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valdetix.movieye.libs.ads.AdMobAdvertisement
import com.valdetix.movieye.libs.ads.Advertisement
import app.ads.BaseViewBindingActivity
import com.app.domain.entity.AppResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.valdetix.movieye.R
import com.valdetix.movieye.ui.main.MainActivity
import databinding.ActivitySplashBinding
import dialogs.DialogManager
import helpers.AppVersion
import utils.Logger
import utils.AdPolicy
import utils.IntentUtils
import viewmodel.SplashViewModel
import java.util.Locale
import javax.inject.Inject

class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>() {

    @Inject
    lateinit var dialogManager: DialogManager

    private lateinit var viewModel: SplashViewModel
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private var interstitialAd: Advertisement? = null
    /**
     * Time in milliseconds of the first launch or of the last update prompt; checkUpdateThen
     * measures the 48-hour gap between update prompts from it.
     */
    private var pivotTime: Long = 0

    /**
     * Bound to the main looper so the delayed ad calls run on the UI thread; onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    // ---------------------------------------------------------
    // 🔹 INICIALIZACIÓN Y CONFIGURACIÓN
    // ---------------------------------------------------------

    override fun onAfterCreate() {
        super.onAfterCreate()

        viewModel = ViewModelProvider(this,getViewModelFactory()).get(SplashViewModel::class.java)
        // Every event from the view model starts the final step: show the welcome dialog and ad,
        // or go straight to MainActivity.
        viewModel.viewModelEvents().observe(this) { checkAdAndProceed() }

        viewModel.appResponses().observe(this) { handleAppResponse(it) }

        viewBinding.loadingView.visibility = View.VISIBLE

        // Online, the ad is loaded only after Remote Config completes; offline, the last cached
        // ad_types (default "admob") is used at once.
        if (AdPolicy.isNetworkAvailable(this)) {
            fetchRemoteConfig()
        } else {
            loadInterstitialAd()
            // Waits 2000 ms after starting the load before trying to show the ad.
            handler.postDelayed({ showInterstitialAd() }, 2000)
        }
    }

    override fun setupAds() {
        // Injection runs before super.setupAds, so dialogManager is set before anything later in
        // setup uses it.
        activityComponent = appComponent.activityComponentBuilder().activity(this).build()
        activityComponent.inject(this)

        super.setupAds()

        Logger.setEnabled(false)

        // A stored 0 means no pivot yet, so it is seeded with the current time; as a result no
        // update prompt can appear within 48 hours of the first launch.
        pivotTime = prefs().get("pivot_update_app", Long::class)
        if (pivotTime == 0L) {
            pivotTime = System.currentTimeMillis()
            prefs().put("pivot_update_app", pivotTime)
        }

        prefs().flush()

        configureRemoteConfig()
    }

    // ---------------------------------------------------------
    // 🔹 FLUJO PRINCIPAL - USUARIO PREMIUM
    // ---------------------------------------------------------

    private fun checkAdAndProceed() {
        // If prefs say ads can't be shown, the user counts as premium and goes straight to
        // MainActivity.
        val isPremium = !prefs().canShowAds()
        if (AdPolicy.isNetworkAvailable(this) && !isPremium) {
            // splash_click goes up by one on each call. With freq 3, calls 3, 6 and 9 show the
            // welcome flow. A freq of 0 turns it off, and the freq > 0 test runs first, so the
            // modulo never divides by zero.
            val freq = prefs().get("freq_splash_ad", Long::class).toInt()
            val clicks = prefs().get("splash_click", Int::class) + 1
            prefs().put("splash_click", clicks)

            if (freq > 0 && clicks % freq == 0) {
                showWelcomeDialog()
                return
            }
        }
        navigateToMain()
    }

    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    private fun navigateToMain() {
        // A failure here is only printed and the splash stays open.
        try {
            viewBinding.loadingView.visibility = View.GONE
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------------------------------------------------
    // 🔹 CONFIGURACIÓN DE PUBLICIDAD
    // ---------------------------------------------------------

    private fun configureRemoteConfig() {
        // Cached values are reused for up to 1800 s between server fetches, and a fetch times out
        // after 20 s.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1800)
            .setFetchTimeoutInSeconds(20).build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onRemoteConfigComplete(task.isSuccessful)
        }
    }

    private fun onRemoteConfigComplete(success: Boolean) {
        val adType = remoteConfig.getString("ad_types")
        if (success) {
            // Fresh values reach prefs only after the update check passes or the user cancels a
            // non-banned prompt; a ban or an accepted update ends the activity first.
            checkUpdateThen {
                prefs().put("ad_types", adType)
                prefs().put("freq_splash_ad", remoteConfig.getLong("freq_splash_ad"))
                prefs().put("freq_video_ad", remoteConfig.getLong("freq_video_ad"))
                prefs().put("freq_genre_ad", remoteConfig.getLong("freq_genre_ad"))
                prefs().put("freq_season_ad", remoteConfig.getLong("freq_season_ad"))
                prefs().put("freq_episode_ad", remoteConfig.getLong("freq_episode_ad"))
                prefs().put("freq_bundle_ad", remoteConfig.getLong("freq_bundle_ad"))
                prefs().put("freq_series_ad", remoteConfig.getLong("freq_series_ad"))
                prefs().put("freq_native_ad", remoteConfig.getLong("freq_native_ad"))
                prefs().put("freq_open_ad", remoteConfig.getLong("freq_open_ad"))
                prefs().put("player_img", remoteConfig.getString("player_img"))
                prefs().put("player_name", remoteConfig.getString("player_name"))
                prefs().put("player_pkg", remoteConfig.getString("player_pkg"))
                loadInterstitialAd()
                handler.postDelayed({ showInterstitialAd() }, 2000)
            }
        } else {
            // On a failed fetch the ad settings already in prefs are used unchanged.
            loadInterstitialAd()
            handler.postDelayed({ showInterstitialAd() }, 2000)
        }
    }

    // ---------------------------------------------------------
    // 🔹 GESTIÓN DE ANUNCIOS DE SPLASH
    // ---------------------------------------------------------

    private fun getAdUnitId(adType: String): String {
        // Any type other than the two listed gives an empty id.
        return when (adType) {
            "admob" -> "YOUR_ADMOB_ID"
            "facebook" -> "YOUR_FACEBOOK_ID"
            else -> ""
        }
    }

    private fun getInterstitialId(adType: String): String {
        // Any type other than admob or facebook falls back to the AppLovin interstitial id.
        return when (adType) {
            "admob" -> getString(R.string.amo_splash_interstitial_id)
            "facebook" -> getString(R.string.fb_splash_interstitial)
            else -> getString(R.string.applovin_splash_interstitial_id)
        }
    }

    private fun loadInterstitialAd() {
        val adType = prefs().get("ad_types", String::class, "admob")
        interstitialAd = Advertisement.create(
            this,
            adType,
            "",
            getInterstitialId(adType),
            adUnitId = getAdUnitId(adType)
        )
    }

    private fun showInterstitialAd() {
        val ad = interstitialAd
        // Only an AdMob ad is shown here, and the flow continues from its callback; any other
        // value, including null, continues at once without showing anything.
        if (ad is AdMobAdvertisement) {
            ad.showWithCallback {
                viewModel.onAdComplete()
            }
            return
        }
        viewModel.onAdComplete()
    }

    // ---------------------------------------------------------
    // 🔹 GESTIÓN DE RESPUESTAS DEL USUARIO / CONEXIÓN
    // ---------------------------------------------------------

    private fun handleAppResponse(response: AppResponse) {
        // State 0 shows the loader and state 2 opens MainActivity, warning first if offline; other
        // states do nothing.
        when (response.state) {
            0 -> viewBinding.loadingView.visibility = View.VISIBLE
            2 -> {
                if (!AdPolicy.isNetworkAvailable(this))
                    showMessage(R.string.info_lose_internet)
                navigateToMain()
            }
        }
    }

    // ---------------------------------------------------------
    // 🔹 DIÁLOGOS Y DECISIONES FINALES
    // ---------------------------------------------------------

    private fun showWelcomeDialog() {
        val adType = prefs().get("ad_types", String::class, "admob")
        val showWelcome = remoteConfig.getBoolean("show_welcome")

        // The welcome dialog appears only for facebook or applovin with show_welcome true;
        // otherwise the interstitial shows directly and MainActivity opens from its callback.
        if ((adType == "facebook" || adType == "applovin") && showWelcome) {
            val counter = prefs().get("open_clicks", Int::class)
            val lang = Locale.getDefault().language
            // The default locale picks the Remote Config keys: a language code starting with "es"
            // selects welcome_msg_es and welcome_btn_es, and anything else selects the _en keys.
            val isSpanish = lang.startsWith("es", ignoreCase = true)
            val msgKey = if (isSpanish) "welcome_msg_es" else "welcome_msg_en"
            val btnKey = if (isSpanish) "welcome_btn_es" else "welcome_btn_en"
            val message = remoteConfig.getString(msgKey)
            val icon = remoteConfig.getString("welcome_icon")
            val button = remoteConfig.getString(btnKey)

            prefs().put("open_clicks", counter + 1)
            dialogManager.show(message, icon, button) {
                interstitialAd?.show(true) { navigateToMain() }
            }
        } else {
            interstitialAd?.show(true) { navigateToMain() }
        }
    }

    private fun checkUpdateThen(onContinue: () -> Unit) {
        try {
            val sincePivot = System.currentTimeMillis() - pivotTime
            val isBanned = remoteConfig.getBoolean("isBanned")
            val newVersionCode = remoteConfig.getLong("version_code")
            val updateLink = remoteConfig.getString("link_update")
            val deviceVersionCode = AppVersion.getVersionCode(this)

            // A ban always prompts. Otherwise a prompt needs a newer remote code, a code above 0
            // and a gap of at least 2*24*60*60*1000 = 172,800,000 ms (48 h) since the pivot.
            // Example: device 10, remote 12, pivot three days ago gives a prompt.
            if (isBanned || (deviceVersionCode < newVersionCode && newVersionCode > 0 && sincePivot >= 2 * 24 * 60 * 60 * 1000)) {
                // Moving the pivot to now makes the next prompt wait another 48 hours.
                prefs().put("pivot_update_app", System.currentTimeMillis())
                val message = getString(R.string.info_update_new_app)

                // Accept opens the update link and closes the splash. Cancel continues if the app
                // isn't banned; if it is banned, it shows a message and closes.
                dialogManager.showConfirmDialog(
                    title = R.string.title_upgrade,
                    accept = R.string.title_accept,
                    cancel = R.string.title_cancel,
                    message = message,
                    onDo = {
                        IntentUtils.openUrl(this, updateLink)
                        finish()
                    },
                    onCancel = {
                        if (!isBanned) onContinue()
                        else {
                            showMessage(R.string.info_update_new_app)
                            finish()
                        }
                    }
                )
                // Returns so onContinue runs only from the dialog callbacks, never twice.
                return
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached after any exception above, so a bad config value can't stall the launch.
        onContinue()
    }

    override fun onDestroy() {
        // Drops pending delayed show calls so none runs after the activity is gone, then releases
        // the ad.
        handler.removeCallbacksAndMessages(null)
        interstitialAd?.destroy()
        super.onDestroy()
    }
}
