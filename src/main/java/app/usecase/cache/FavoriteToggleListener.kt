package app.usecase.cache

import com.app.data.model.NMVideoModel

/** Told when the user likes or unlikes a video in a list. */
interface FavoriteToggleListener {
    fun onFavoriteToggled(t: NMVideoModel, isActive: Boolean)
}
