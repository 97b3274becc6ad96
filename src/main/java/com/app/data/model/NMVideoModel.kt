package com.app.data.model

import com.app.domain.entity.BaseEntity

/** A video; [genres] is the comma-separated genre names. */
class NMVideoModel() : BaseEntity() {
    var id: Long = 0
    var img: String? = null
    var des: String? = null
    var genres: String? = null
    var links: MutableList<LinkModel>? = null
    var isFavorite: Boolean = false

    companion object {
        @JvmField
        val CREATOR = BaseEntity.Creator(NMVideoModel::class.java)
    }
}
