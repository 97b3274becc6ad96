/*
 * Shows series in a three-column grid that mixes native ad rows with content, and opens the tapped
 * series through the main activity. initViewModel must run before createAdapter, because it sets
 * the lateinit host that each adapter receives, and reading host earlier throws. Each load is
 * bound at once through displayItems. When that data was not a fresh network result and a network
 * is available, it is also posted to the view model's result with code 204.
 */
package app.home

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.data.model.NMSeriesModel
import com.app.domain.entity.AppResult
import com.valdetix.movieye.R
import adapter.BaseListAdapter
import adapter.OnItemClickListener
import callback.HomeDataCallback
import prefs.PreferenceStore
import utils.AdPolicy
import adapter.SeriesAdapter
import base.BaseAdListFragment
import viewmodel.SeriesViewModel
import repository.ApiRepository

class SeriesFragment : BaseAdListFragment<NMSeriesModel, ApiRepository>() {
    /**
     * Endpoint read from preferences under KEY_ENDPOINT and passed to every adapter.
     */
    private lateinit var host: String

    /**
     * An ad row is an NMSeriesModel that carries only its list position and a native ad of the
     * requested type.
     */
    override fun createAdModel(position: Int, adType: String): NMSeriesModel {
        val model = NMSeriesModel(position)
        val nativeModel = createNativeAd(adType)
        model.nativeAd = nativeModel

        return model
    }

    /**
     * Destroys the ad attached by createAdModel; the safe call skips rows that have none.
     */
    override fun releaseAd(model: NMSeriesModel) {
        model.nativeAd?.onDestroyAds()
    }

    override fun createAdapter(list: ArrayList<NMSeriesModel>): BaseListAdapter<NMSeriesModel> {
        val adapter =
            SeriesAdapter(getMainActivity(), list, advertisement = getMainActivity().getAdvertisement(),
                host=host)
        adapter.setOnItemClickListener(object : OnItemClickListener<NMSeriesModel> {
            override fun onItemClick(entity: NMSeriesModel) {
                getMainActivity().openEntity(entity)
            }
        })
        return adapter
    }

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(SeriesViewModel::class.java))

        getViewModel().apply {
            setCallback(object: HomeDataCallback<NMSeriesModel>{
                override fun onDataLoaded(datas: ArrayList<NMSeriesModel>?, page: Int, success: Boolean, isMore: Boolean) {
                    // The list is bound on every load, cached or not; data that did not come fresh
                    // from the network is also reposted as the view model's result while online.
                    displayItems(datas, isMore)
                    if(!success && AdPolicy.isNetworkAvailable(getMainActivity())){
                        val results = AppResult<NMSeriesModel>(204, "read from cache").apply {
                            setDatas(datas)
                        }
                        getViewModel().getResult().postValue(results)
                    }
                }
            })
        }

        // Read after the callback is set; an adapter built before this line would fail on the
        // uninitialized host.
        host = getMainActivity().prefs().get(PreferenceStore.KEY_ENDPOINT, String::class)
    }

    override fun setupRecyclerView() {
        val spanCount = 3
        val dp = getMainActivity().resources.getDimensionPixelOffset(R.dimen.small_margin)
        val pd = getMainActivity().resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        val dividerDrawable = ContextCompat.getDrawable(getMainActivity(), R.drawable.alpha_divider_small_verti)
        viewBinding.recyclerView.apply {
            setupGrid(spanCount, dividerDrawable)
            setPadding(dp, pd, dp, pd)
            // Inside apply, super still refers to the fragment's base class, so its
            // setupRecyclerView runs after the grid and padding are set.
            super.setupRecyclerView()
        }
    }

    /**
     * Text resource for this list's empty state.
     */
    override fun getEmptyMessageRes(): Int {
        return R.string.title_no_series
    }
}
