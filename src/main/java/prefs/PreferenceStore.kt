package prefs

import android.content.Context
import android.content.SharedPreferences
import com.app.data.model.PackageModel
import database.DatabaseRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

/**
 * The app's settings and counters in SharedPreferences: remote-config values, ad click counters,
 * the current bundle's address ("url_endpoint"), flags. A missing value reads as 0, "" or false.
 * Whether any package is saved is the database's answer.
 */
@Singleton
class PreferenceStore @Inject constructor(context: Context, private val database: DatabaseRepository) {
    private val prefs: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String, type: KClass<T>, default: T? = null): T = when (type) {
        Int::class -> prefs.getInt(key, default as Int? ?: 0)
        Long::class -> prefs.getLong(key, default as Long? ?: 0L)
        Boolean::class -> prefs.getBoolean(key, default as Boolean? ?: false)
        Float::class -> prefs.getFloat(key, default as Float? ?: 0f)
        else -> prefs.getString(key, default as String? ?: "") ?: ""
    } as T

    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** Writes what is pending to disk now. */
    fun flush() {
        prefs.edit().commit()
    }

    /** Ads are on unless switched off. */
    fun isEnabled(): Boolean = get(KEY_ADS_ENABLED, Boolean::class, true)

    /** False for a premium user; nothing in the app sets one. */
    fun canShowAds(): Boolean = !get(KEY_PRO, Boolean::class)

    /** The banner shows once a package has been saved. */
    fun isSaveEnabled(): Boolean = get(KEY_BANNER, Boolean::class)

    fun setSaveEnabled(enabled: Boolean) = put(KEY_BANNER, enabled)

    /** Makes the package current: its address becomes the endpoint the catalogue loads from. */
    fun savePackage(pkg: PackageModel) = put(KEY_ENDPOINT, pkg.uri ?: "")

    /** Some package, a bundle or an M3U list, is saved. */
    fun hasPackage(): Boolean = database.getPackages().isNotEmpty()

    /** A bundle is current. */
    fun isValid(): Boolean = get(KEY_ENDPOINT, String::class).isNotEmpty()

    /** Forgets the current bundle when its package is no longer saved. */
    fun invalidate() {
        val endpoint = get(KEY_ENDPOINT, String::class)
        if (database.getPackages().none { it.uri == endpoint }) prefs.edit().remove(KEY_ENDPOINT).apply()
    }

    /** Forgets the package and what was loaded for it, keeping the settings and counters. */
    fun clear() {
        prefs.edit().remove(KEY_ENDPOINT).remove(KEY_BANNER).apply()
    }

    companion object {
        const val NAME = "movieye"
        const val KEY_ENDPOINT = "url_endpoint"
        private const val KEY_ADS_ENABLED = "ads_enabled"
        private const val KEY_PRO = "is_pro"
        private const val KEY_BANNER = "banner_enabled"
    }
}
