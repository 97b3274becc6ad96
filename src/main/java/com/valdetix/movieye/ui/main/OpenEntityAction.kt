/*
 * Callable that maps a model's runtime type to the stacked fragment MainActivity shows for it;
 * openEntity runs it from the checkShowPopUpAds callback. Each branch calls showFragmentWithTag
 * with a content type, a fixed tag and a fragment class, and series and seasons also get a count
 * from QuantityUtils as subtitle. A model of any other type does nothing.
 */
package com.valdetix.movieye.ui.main

import com.app.data.model.NMCategoryModel
import com.app.data.model.NMSeasonModel
import com.app.data.model.NMSeriesModel
import com.app.data.model.NMVideoModel
import com.app.data.model.PackageModel
import com.app.domain.entity.BaseEntity
import com.valdetix.movieye.R
import common.QuantityUtils
import app.home.VideoDetailFragment
import app.home.EpisodeListFragment
import app.home.M3uVideoListFragment
import app.home.SeasonListFragment
import app.home.VideoListFragment

class OpenEntityAction(
    private val entity: BaseEntity, private val activity: MainActivity)
    : () -> Unit {
    override fun invoke() {
        // with(activity) lets the branches call MainActivity's internal showFragmentWithTag and
        // pass the activity as Context.
        with(activity){
            when (entity) {
                is NMVideoModel -> {
                    showFragmentWithTag(
                        entity,
                        8,
                        "TAG_FRAGMENT_DETAIL_VIDEO",
                        VideoDetailFragment::class.java.name
                    )
                }

                is NMCategoryModel -> {
                    showFragmentWithTag(
                        entity,
                        6,
                        "TAG_FRAGMENT_DETAIL_GENRE",
                        VideoListFragment::class.java.name
                    )
                }

                is NMSeriesModel -> {
                    // QuantityUtils.format receives numSeason together with singular and plural
                    // format resources.
                    val seasonTitle = QuantityUtils.format(
                        this,
                        entity.numSeason,
                        R.string.format_season,
                        R.string.format_seasons
                    )
                    showFragmentWithTag(
                        entity,
                        10,
                        "TAG_FRAGMENT_LIST_SEASONS",
                        SeasonListFragment::class.java.name,
                        seasonTitle
                    )
                }

                is NMSeasonModel -> {
                    val episodeTitle = QuantityUtils.format(
                        this,
                        entity.numEpisode,
                        R.string.format_episode,
                        R.string.format_episodes
                    )
                    showFragmentWithTag(
                        entity,
                        11,
                        "TAG_FRAGMENT_LIST_EPISODES",
                        EpisodeListFragment::class.java.name,
                        episodeTitle
                    )
                }

                is PackageModel -> {
                    // openPackage sends packages with a non-zero isM3u here.
                    showFragmentWithTag(
                        entity,
                        12,
                        "TAG_FRAGMENT_LIST_M3U",
                        M3uVideoListFragment::class.java.name
                    )
                }
            }
        }
    }
}
