package com.app.data.model

import com.app.domain.entity.BaseEntity
import com.valdetix.movieye.libs.ads.NativeAdHolder

/** A TV series. A list's ad row is a model holding a [nativeAd]. */
class NMSeriesModel() : BaseEntity() {
    var id: Long = 0
    var img: String? = null
    var des: String? = null
    var numSeason: Int = 0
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
        val CREATOR = BaseEntity.Creator(NMSeriesModel::class.java)
    }
}
