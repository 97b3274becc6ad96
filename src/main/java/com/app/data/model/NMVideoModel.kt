package com.app.data.model

import com.app.domain.entity.BaseEntity
import com.valdetix.movieye.libs.ads.NativeAdHolder

/** A video; [genres] is the comma-separated genre names. A list's ad row is a model holding a [nativeAd]. */
class NMVideoModel() : BaseEntity() {
    var id: Long = 0
    var img: String? = null
    var des: String? = null
    var genres: String? = null
    var links: MutableList<LinkModel>? = null
    var isFavorite: Boolean = false
    @Transient
    var nativeAd: NativeAdHolder? = null
    @Transient
    var adPosition: Int = -1

    /** The ad row at [position] of a list. */
    constructor(position: Int) : this() {
        adPosition = position
    }

    companion object {
        @JvmField
        val CREATOR = BaseEntity.Creator(NMVideoModel::class.java)
    }
}
