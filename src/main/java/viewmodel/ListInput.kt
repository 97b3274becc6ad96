package viewmodel

import app.usecase.UseCaseParams

/** What a list filters on; written into the request params before each load. A plain list has no filter. */
open class ListInput {
    open fun applyTo(params: UseCaseParams) {}
}

/** The season whose episodes are listed. */
class EpisodePageModelInput : ListInput() {
    private var seasonId = 0L

    fun loadEpisodes(seasonId: Long) {
        this.seasonId = seasonId
    }

    override fun applyTo(params: UseCaseParams) {
        params.id = seasonId
    }
}

/** The series whose seasons are listed. */
class SeasonPageModelInput : ListInput() {
    private var seriesId = 0L

    fun setSeriesId(id: Long) {
        seriesId = id
    }

    override fun applyTo(params: UseCaseParams) {
        params.id = seriesId
    }
}

/** The genre whose videos are listed. */
class VideoPageModelInput : ListInput() {
    private var categoryId = 0L

    fun setCategoryId(id: Long) {
        categoryId = id
    }

    override fun applyTo(params: UseCaseParams) {
        params.id = categoryId
    }
}

/** The M3U package whose entries are listed (as params.id), and the group they are cut to (as params.topic; null for all). */
class M3UInput : ListInput() {
    private var packageId = 0L
    private var groupName: String? = null

    fun setPackageId(id: Long) {
        packageId = id
    }

    fun setGroupName(name: String?) {
        groupName = name
    }

    override fun applyTo(params: UseCaseParams) {
        params.id = packageId
        params.topic = groupName
    }
}
