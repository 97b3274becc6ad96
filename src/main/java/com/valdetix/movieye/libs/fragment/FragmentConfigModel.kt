/*
 * Describes one list screen and carries it between screens. Builder starts a model of a fixed
 * content type, and Editor sets display options on that very instance. writeToParcel stores the
 * whole object as one Gson JSON string, and CREATOR, borrowed from BaseEntity, parses that string
 * back, so every field survives without per-field parcel code.
 */
package com.valdetix.movieye.libs.fragment

import android.os.Parcel
import android.os.Parcelable
import com.app.domain.entity.BaseEntity
import com.google.gson.Gson

/**
 * How a list screen shows and loads its content: the content [type] (4 search and new, 5 topic,
 * 6 genre, 7 favorites, 8 detail, 9 series, 10 seasons, 11 episodes, 12 M3U, ...), its chrome, and
 * its cache rules. Made through [Builder]; travels in a Bundle as "configure_model".
 */
class FragmentConfigModel private constructor(private val type: Int) : Parcelable {
    var title: String? = null
    var subtitle: String? = null
    var layoutMode: Int = LAYOUT_LIST
    var parentTag: String? = null
    var isLoadMoreEnabled: Boolean = true
    var isRefreshEnabled: Boolean = true
    var isBackEnabled: Boolean = false
    var isAdsEnabled: Boolean = false
    var isEmbedded: Boolean = false
    var startPage: Int = 1
    var isToolbarShown: Boolean = false
    var isSearchShown: Boolean = false
    var marginTop: Int = 0

    /**
     * The cache fields have no Editor setter, so they are set on the built model, and must be set
     * before it is parceled to reach the receiving screen.
     */
    var isCacheOnly: Boolean = false
    var isAlwaysRefresh: Boolean = true
    var isRemoteEnabled: Boolean = true
    var cacheSize: Int = DEFAULT_CACHE_SIZE
    var isCacheFallback: Boolean = true
    private var cacheEnabled: Boolean = true
    /**
     * Nothing here assigns offlineAllowed or pro after construction, so they read false unless the
     * model came back through CREATOR from JSON holding other values.
     */
    private var offlineAllowed: Boolean = false
    private var pro: Boolean = false
    private var forceRefresh: Boolean = false
    private var reload: Boolean = false

    val isCacheEnabled: Boolean
        get() = cacheEnabled

    val isForceRefresh: Boolean
        get() = forceRefresh

    val isReload: Boolean
        get() = reload

    fun getType(): Int = type

    fun setCacheEnabled(enabled: Boolean) {
        cacheEnabled = enabled
    }

    fun setForceRefresh(force: Boolean) {
        forceRefresh = force
    }

    fun setReload(reload: Boolean) {
        this.reload = reload
    }

    fun isOfflineAllowed(): Boolean = offlineAllowed

    fun isPro(): Boolean = pro

    override fun describeContents(): Int = 0

    /**
     * Gson includes private fields, so type and the private flags are in the string too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    /** Starts a config of a content type in one of the screen shapes. */
    object Builder {
        /**
         * Each call wraps a new model, so configs never share state even though Builder is a
         * single object.
         */
        fun create(type: Int) = Editor(FragmentConfigModel(type))

        /**
         * For example, createSimple(6) gives type 6 in LAYOUT_LIST with load-more and refresh both
         * off, while grid(6) keeps both on and sets layoutMode to 1.
         */
        fun createSimple(type: Int) = create(type).setLoadMoreEnabled(false).setRefreshEnabled(false)

        fun grid(type: Int) = create(type).setLayoutMode(LAYOUT_GRID)

        fun page(type: Int) = create(type).setLayoutMode(LAYOUT_PAGE)
    }

    class Editor(private val model: FragmentConfigModel) {
        fun setTitle(title: String?) = apply { model.title = title }
        fun setSubtitle(subtitle: String?) = apply { model.subtitle = subtitle }
        fun setLayoutMode(mode: Int) = apply { model.layoutMode = mode }
        fun setParentTag(tag: String?) = apply { model.parentTag = tag }
        fun setLoadMoreEnabled(enabled: Boolean) = apply { model.isLoadMoreEnabled = enabled }
        fun setRefreshEnabled(enabled: Boolean) = apply { model.isRefreshEnabled = enabled }
        fun setBackEnabled(enabled: Boolean) = apply { model.isBackEnabled = enabled }
        fun setAdsEnabled(enabled: Boolean) = apply { model.isAdsEnabled = enabled }
        fun setEmbedded(embedded: Boolean) = apply { model.isEmbedded = embedded }
        fun setStartPage(page: Int) = apply { model.startPage = page }
        fun showToolbar(show: Boolean) = apply { model.isToolbarShown = show }
        fun showSearch(show: Boolean) = apply { model.isSearchShown = show }
        fun marginTop(margin: Int) = apply { model.marginTop = margin }
        /**
         * Hands back the same model the Editor holds, not a copy, so a setter called after build
         * still changes it.
         */
        fun build(): FragmentConfigModel = model
    }

    companion object {
        const val LAYOUT_LIST = 0
        const val LAYOUT_GRID = 1
        const val LAYOUT_PAGE = 2
        const val DEFAULT_CACHE_SIZE = 50

        @JvmField
        val CREATOR = BaseEntity.Creator(FragmentConfigModel::class.java)
    }
}
