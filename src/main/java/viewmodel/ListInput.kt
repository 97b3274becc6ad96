package viewmodel

import app.usecase.UseCaseParams

/** What a list filters on, written into the request params before each load: an [id] (0, none, for a plain list). */
open class ListInput {
    protected var id = 0L

    open fun applyTo(params: UseCaseParams) {
        params.id = id
    }
}

/** The season whose episodes are listed. */
class EpisodePageModelInput : ListInput() {
    fun loadEpisodes(seasonId: Long) {
        id = seasonId
    }
}

/** The series whose seasons are listed. */
class SeasonPageModelInput : ListInput() {
    fun setSeriesId(id: Long) {
        this.id = id
    }
}

/** The genre whose videos are listed. */
class VideoPageModelInput : ListInput() {
    fun setCategoryId(id: Long) {
        this.id = id
    }
}

/** The M3U package whose entries are listed (as params.id), and the group they are cut to (as params.topic; null for all). */
class M3UInput : ListInput() {
    private var groupName: String? = null

    fun setPackageId(id: Long) {
        this.id = id
    }

    fun setGroupName(name: String?) {
        groupName = name
    }

    override fun applyTo(params: UseCaseParams) {
        super.applyTo(params)
        params.topic = groupName
    }
}
