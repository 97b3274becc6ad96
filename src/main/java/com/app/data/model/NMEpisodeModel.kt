package com.app.data.model

import com.app.domain.entity.BaseEntity

/** An episode of a season. */
class NMEpisodeModel : BaseEntity() {
    var id: Long = 0
    var seasonId: Long = 0
    var img: String? = null
    var links: MutableList<LinkModel>? = null

    /** The episode as a video to open, named after its season. */
    fun convertToVideoModel(season: NMSeasonModel?): NMVideoModel = NMVideoModel().also {
        it.id = id
        it.name = listOfNotNull(season?.series, season?.name, name).joinToString(" - ")
        it.img = img
        it.links = links
    }

    companion object {
        @JvmField
        val CREATOR = BaseEntity.Creator(NMEpisodeModel::class.java)
    }
}
