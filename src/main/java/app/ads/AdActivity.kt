/*
 * Base activity that wires an Advertisement into the screen lifecycle. setupAds builds the
 * Advertisement from the stored ad type before the base class signals readiness, onAdsReady
 * attaches the banner and shows the ad, and onDestroy releases it. Interstitial pop-ups are gated
 * by a per-key click counter kept in prefs, so only every Nth qualifying click shows one. One type
 * string selects the banner, interstitial, native and layout ids together, so the ids passed to
 * create all follow that same type. Subclasses supply the banner container and may react through
 * onAdLoaded.
 */
package app.ads

import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import utils.AdPolicy
import utils.Logger
import com.app.data.model.NMCategoryModel
import com.app.data.model.NMEpisodeModel
import com.app.data.model.NMSeasonModel
import com.app.data.model.NMSeriesModel
import com.app.data.model.NMVideoModel
import com.app.data.model.PackageModel
import com.app.domain.entity.BaseEntity
import com.facebook.ads.AdSettings
import com.valdetix.movieye.R
import com.valdetix.movieye.libs.ads.AdMobAdvertisement
import com.valdetix.movieye.libs.ads.Advertisement
import com.valdetix.movieye.libs.ads.PopUpAd
import java.util.HashMap

abstract class AdActivity<T : ViewBinding> : BaseViewBindingActivity<T>() {

    private var bannerContainer: RelativeLayout? = null

    private var advertisement: Advertisement? = null
    /**
     * Set to true once an interstitial from checkShowPopUpAds has shown successfully; nothing in
     * this class sets it back to false.
     */
    var isPopUpShown = false
    private var popUpAd: PopUpAd? = null

    override fun setupAds() {
        // Must run before super.setupAds, which can call onAdsReady at once; otherwise
        // advertisement would still be null there and nothing would load.
        initAdvertisement()
        super.setupAds()
    }

    override fun onAdsReady() {
        super.onAdsReady()
        // The AdMob variant has to finish its load before the banner is attached and the ad shown,
        // so both steps move into its callback; other types do them immediately.
        if (advertisement is AdMobAdvertisement) {
            (advertisement as AdMobAdvertisement).load {
                loadBanner()
                getAdvertisement()?.show()
            }
        } else {
            loadBanner()
            advertisement?.show()
        }
    }

    /**
     * True when clickCount is a multiple of a positive freq: clickCount 6 with freq 3 gives true,
     * and 7 gives false. A freq of 0 or below always gives false, and a clickCount of 0 gives true
     * for any positive freq.
     */
    fun isEveryNth(clickCount: Int, freq: Int): Boolean {
        return freq > 0 && clickCount % freq == 0
    }

    /**
     * Runs the frequency check and, when it allows a pop-up, shows an interstitial. callback runs
     * after the interstitial reports back, whether it succeeded or not, or right away when the
     * check refuses.
     */
    fun checkShowPopUpAds(entity: BaseEntity? = null, freq: Long = 0, key: String? = null, callback: (() -> Unit)? = null) {
        checkShowPopUpAdsWithOriginalCallback(entity, freq, key) {
            if (it) {
                getAdvertisement()?.showInterstitial { isSuccess ->
                    Logger.debug("IPTV", "=======>checkShowPopUpAds isSuccess=$isSuccess")
                    if (isSuccess) {
                        isPopUpShown = true
                        getPopUpAd()?.show()
                    }
                    callback?.invoke()
                }
            } else {
                callback?.invoke()
            }
        }
    }

    /**
     * Decides whether a pop-up is due and reports it once through callback as true or false. An
     * entity replaces freq and key with the values from buildFrequencyParams. The counter under
     * key is bumped only when ads are enabled, freq is positive and the network is available; with
     * freq 3 the stored count goes 1, 2, 3, and only the third call reports true. With no key the
     * count stays 0, which isEveryNth accepts whenever freq is positive.
     */
    fun checkShowPopUpAdsWithOriginalCallback(
        entity: BaseEntity? = null,
        freq: Long = 0,
        key: String? = null,
        callback: ((isAllowShow: Boolean) -> Unit)? = null
    ) {
        var freqValue: Int = freq.toInt()
        var adsKey = key;
        if (entity != null) {
            val params = buildFrequencyParams(entity);
            freqValue = (params["freq"] as Long).toInt();
            adsKey = params["key"] as String;
        }
        val isEnable = prefs().isEnabled()
        if (isEnable && freqValue > 0 && AdPolicy.isNetworkAvailable(this)) {
            var clickCount = 0
            if (adsKey != null) {
                clickCount = prefs().get(adsKey, Int::class) + 1
                prefs().put(adsKey, clickCount)
            }
            Logger.debug("IPTV", "=======>freq=$freqValue===>key=$adsKey==>click=$clickCount")
            if (isEveryNth(clickCount, freqValue)) {
                callback?.invoke(isEnable)
                return
            }
        }
        callback?.invoke(false)
    }

    open fun getBannerContainer(): RelativeLayout? = null

    open fun onAdLoaded() {

    }

    fun getAdvertisement(): Advertisement? {
        return advertisement
    }

    /**
     * Unknown or null types fall through to the applovin banner id, the same fallback the
     * interstitial and native id getters use.
     */
    fun getBannerId(type: String?): String {
        val adId: String = if (type == "admob") {
            getString(R.string.amo_banner_id)
        } else if (type == "facebook") {
            getString(R.string.fb_banner)
        } else {
            getString(R.string.applovin_banner_id)
        }
        return adId;
    }

    /**
     * Maps each supported model type to its click-counter key and to the frequency stored under
     * its own pref; any other entity yields an empty map.
     */
    fun buildFrequencyParams(entity: BaseEntity): HashMap<String, Any?> {
        val params: HashMap<String, Any?> = hashMapOf();
        when (entity) {
            is NMVideoModel -> {
                params["key"] = "video_click"
                params["freq"] = prefs().get("freq_video_ad", Long::class)
            }
            is NMEpisodeModel -> {
                params["key"] = "episode_click"
                params["freq"] = prefs().get("freq_episode_ad", Long::class)
            }
            is NMCategoryModel -> {
                params["key"] = "genre_click"
                params["freq"] = prefs().get("freq_genre_ad", Long::class)
            }
            is NMSeriesModel -> {
                params["key"] = "series_click"
                params["freq"] = prefs().get("freq_series_ad", Long::class)
            }
            is NMSeasonModel -> {
                params["key"] = "season_click"
                params["freq"] = prefs().get("freq_season_ad", Long::class)
            }
            is PackageModel -> {
                params["key"] = "bundle_click"
                params["freq"] = prefs().get("freq_bundle_ad", Long::class)
            }
        }
        return params;
    }

    fun getInterstitialId(type: String?): String {
        val adId: String = if (type == "admob") {
            getString(R.string.amo_inapp_interstitial_id)
        } else if (type == "facebook") {
            getString(R.string.fb_interstitial)
        } else {
            getString(R.string.applovin_in_app_interstitial_id)
        }
        return adId;
    }

    fun getNativeId(type: String?): String {
        val adId: String = if (type == "admob") {
            getString(R.string.amo_native_id)
        } else if (type == "facebook") {
            getString(R.string.fb_native)
        } else {
            getString(R.string.applovin_native_id)
        }
        return adId;
    }

    @LayoutRes
    fun getNativeLayoutRes(type: String?): Int {
        return when (type) {
            "admob" -> R.layout.item_admob_native_ads
            "facebook" -> R.layout.item_grid_native_fb
            else -> 0
        }
    }

    fun getPopUpAd(): PopUpAd? {
        return popUpAd;
    }

    @LayoutRes
    fun getRootNativeLayoutRes(type: String?): Int {
        val layoutRes = when (type) {
            "admob" -> R.layout.item_admob_root_native_ads
            "facebook" -> R.layout.item_fb_root_native_ads
            else -> R.layout.item_applovin_root_native_ads
        }
        return layoutRes
    }

    /**
     * Fixed placement strings for admob and facebook; other types get an empty string.
     */
    fun getNativePlacementId(type: String?): String {
        val adId: String = if (type == "admob") {
            "9E07C2A7437447A5BDCB9460D1F69F39"
        } else if (type == "facebook") {
            "916d7c0f-24d4-48cf-a7b7-d95a2560d910"
        } else {
            ""
        }
        return adId;
    }

    fun initAdvertisement() {
        AdSettings.addTestDevice("916d7c0f-24d4-48cf-a7b7-d95a2560d910")

        // The stored network type, which defaults to admob when none is saved, selects every id
        // and layout passed to create.
        val type = prefs().get(
            "ad_types",
            String::class,
            "admob"
        )
        // the fifth parameter keeps its default value
        advertisement = Advertisement.create(
            this,
            type,
            getBannerId(type),
            getInterstitialId(type),
            nativeId = getNativeId(type),
            nativeLayoutRes = getNativeLayoutRes(type),
            rootNativeLayoutRes = getRootNativeLayoutRes(type),
            nativePlacementId = getNativePlacementId(type)
        )
    }

    fun loadBanner() {
        bannerContainer = getBannerContainer();
        // -1 stands for a missing container, so a banner is attached only when a container exists
        // and is still empty. This keeps repeated onAdsReady calls from adding a second banner.
        val childCount = bannerContainer?.childCount ?: -1
        if (childCount == 0) {
            advertisement?.attachBanner(bannerContainer, true) {
                onAdLoaded()
            }
        }
    }

    fun setPopUpAd(popUpAd: PopUpAd?) {
        this.popUpAd = popUpAd
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the advertisement created in setupAds once the base teardown has run.
        advertisement?.destroy()
    }

    companion object
}
