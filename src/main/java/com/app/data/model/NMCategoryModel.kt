/*
 * Holds a genre's id and image. The second constructor also sets the inherited name, and
 * isSelected is marked transient.
 */
package com.app.data.model

import com.app.domain.entity.BaseEntity

/** A genre. */
class NMCategoryModel() : BaseEntity() {
    var id: Long = 0
    var img: String? = null
    @Transient
    var isSelected: Boolean = false

    constructor(id: Long, name: String) : this() {
        this.id = id
        this.name = name
    }

    companion object {
        @JvmField
        val CREATOR = BaseEntity.Creator(NMCategoryModel::class.java)
    }
}
