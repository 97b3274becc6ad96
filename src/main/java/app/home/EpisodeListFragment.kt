/*
 * Shows the episodes of one season as a linear list, with its own empty-list message. The season
 * is restored from saved state under the key "model", and its id is handed to the episode view
 * model's input when the view model is created. Tapping an episode turns it into a video model
 * that carries the season's description and image, then hands it to the main activity to open.
 */
package app.home

import adapter.EpisodeAdapter
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import adapter.BaseListAdapter
import adapter.OnItemClickListener
import com.app.data.model.NMEpisodeModel
import com.app.data.model.NMSeasonModel
import com.valdetix.movieye.R
import base.BaseListFragment
import repository.ApiRepository
import viewmodel.EpisodePageModelInput
import viewmodel.EpisodeViewModel

class EpisodeListFragment : BaseListFragment<NMEpisodeModel, ApiRepository>() {
    /**
     * Set only from restored state; while null the episode load uses id 0 and opened episodes get
     * empty description and image.
     */
    private var season: NMSeasonModel? = null

    override fun initViewModel() {
        // The view model is scoped to this fragment, and the load request goes through its input,
        // cast to EpisodePageModelInput.
        setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory())[EpisodeViewModel::class.java])

        (getViewModel().getInput() as EpisodePageModelInput).loadEpisodes(season?.id ?: 0L)
    }

    override fun createAdapter(list: ArrayList<NMEpisodeModel>): BaseListAdapter<NMEpisodeModel> {
        val adapter = EpisodeAdapter(getMainActivity(), list)
        adapter.setOnItemClickListener(object : OnItemClickListener<NMEpisodeModel> {
            override fun onItemClick(model: NMEpisodeModel) {
                // The description and image from the conversion are replaced with the season's,
                // falling back to empty strings when there is no season.
                val videoModel = model.convertToVideoModel(season)
                videoModel.des = season?.des ?: ""
                videoModel.img = season?.img ?: ""

                getMainActivity().openEntity(videoModel)
            }

        })
        return adapter
    }

    override fun getEmptyMessageRes(): Int {
        return R.string.title_no_episodes
    }

    override fun setupRecyclerView() {
        viewBinding.recyclerView.setupLinear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        season?.let {
            outState.putParcelable("model", it)
        }
    }

    override fun onRestoreState(savedInstance: Bundle) {
        super.onRestoreState(savedInstance)
        season = savedInstance.getParcelable("model")
    }
}
