package base

import app.repository.Repository
import com.valdetix.movieye.libs.ads.NativeAdHolder
import utils.AdPolicy

/**
 * A list whose screens may carry native-ad rows: when the config enables ads and "freq_native_ad"
 * is above 0, an ad row follows every that many items. Ad rows are released with the screen.
 */
abstract class BaseAdListFragment<T : Any, R : Repository> : BaseListFragment<T, R>() {

    /** An ad row at [position], or null for none. */
    open fun createAdModel(position: Int, adType: String): T? = null

    abstract fun releaseAd(item: T)

    fun createNativeAd(adType: String): NativeAdHolder? = getMainActivity().getAdvertisement()?.createNativeAd()

    override fun prepareItems(list: ArrayList<T>, offset: Int): ArrayList<T> {
        val prefs = getMainActivity().prefs()
        val freq = prefs.get("freq_native_ad", Long::class).toInt()
        if (getFragmentConfig()?.isAdsEnabled != true || freq <= 0 || !AdPolicy.isNetworkAvailable(getMainActivity())) {
            return ArrayList(list)
        }
        val adType = prefs.get("ad_types", String::class, "admob")
        val rows = ArrayList<T>()
        list.forEachIndexed { index, item ->
            rows.add(item)
            if ((index + 1) % freq == 0) createAdModel(offset + rows.size, adType)?.let { rows.add(it) }
        }
        return rows
    }

    override fun onDestroy() {
        getItems()?.forEach { releaseAd(it) }
        super.onDestroy()
    }
}
