package com.app.data.model

import com.app.domain.entity.BaseEntity

/** A season of a series; [series] is the series' name. */
class NMSeasonModel : BaseEntity() {
    var id: Long = 0
    var seriesId: Long = 0
    var img: String? = null
    var des: String? = null
    var series: String? = null
    var numEpisode: Int = 0

    companion object {
        @JvmField
        val CREATOR = BaseEntity.Creator(NMSeasonModel::class.java)
    }
}
