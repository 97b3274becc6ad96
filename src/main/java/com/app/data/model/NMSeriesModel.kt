package com.app.data.model

import com.app.domain.entity.BaseEntity

/** A TV series. */
class NMSeriesModel : BaseEntity() {
    var id: Long = 0
    var img: String? = null
    var des: String? = null
    var numSeason: Int = 0

    companion object {
        @JvmField
        val CREATOR = BaseEntity.Creator(NMSeriesModel::class.java)
    }
}
