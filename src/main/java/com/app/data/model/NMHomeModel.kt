package com.app.data.model

/** The home feed. */
class NMHomeModel {
    var genres: ArrayList<NMCategoryModel>? = null
    var editorChoices: ArrayList<NMVideoModel>? = null
    var featuredMovies: ArrayList<NMVideoModel>? = null
    var newestMovies: ArrayList<NMVideoModel>? = null
    var series: ArrayList<NMSeriesModel>? = null

    /** Releases the native ads its rows hold once the feed is no longer shown. */
    fun onDestroy() {
        listOfNotNull(editorChoices, featuredMovies, newestMovies).flatten().forEach { it.nativeAd?.onDestroyAds() }
        series?.forEach { it.nativeAd?.onDestroyAds() }
    }
}
