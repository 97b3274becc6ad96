/*
 * Shows the seasons of one series and opens a season when it is tapped. initViewModel binds the
 * season view model and gives its input the series id, or 0 when no series is set. In this class
 * the series is only filled from saved state under the key "model". The series details are copied
 * into each tapped season before the season is opened.
 */
package app.home

import adapter.BaseListAdapter
import adapter.OnItemClickListener
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseListFragment
import com.app.data.model.NMSeasonModel
import com.app.data.model.NMSeriesModel
import com.valdetix.movieye.R
import java.util.ArrayList
import adapter.SeasonAdapter
import repository.ApiRepository
import viewmodel.SeasonPageModelInput
import viewmodel.SeasonVM

class SeasonListFragment : BaseListFragment<NMSeasonModel, ApiRepository>() {

    private var series: NMSeriesModel? = null

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(SeasonVM::class.java))
        (getViewModel().getInput() as SeasonPageModelInput).setSeriesId(series?.id ?: 0L)
    }

    override fun createAdapter(list: ArrayList<NMSeasonModel>): BaseListAdapter<NMSeasonModel> {
        return SeasonAdapter(getMainActivity(), list).apply {
            setOnItemClickListener(object : OnItemClickListener<NMSeasonModel> {
                override fun onItemClick(model: NMSeasonModel) {
                    // The tapped season takes the series image, description and name, or empty
                    // strings when series is null. This overwrites whatever the season model held
                    // before.
                    model.apply {
                        img = this@SeasonListFragment.series?.img ?: ""
                        des = this@SeasonListFragment.series?.des ?: ""
                        series = this@SeasonListFragment.series?.name ?: ""
                    }
                    getMainActivity().openEntity(model)
                }
            })
        }
    }

    override fun setupRecyclerView() {
        viewBinding.recyclerView.setupLinear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when series is null, so after a restore it stays null and the view
        // model gets id 0.
        series?.let {
            outState.putParcelable("model", it)
        }
    }

    override fun onRestoreState(savedInstance: Bundle) {
        super.onRestoreState(savedInstance)
        series = savedInstance.getParcelable("model")
    }

    override fun getEmptyMessageRes() = R.string.title_no_seasons

}
