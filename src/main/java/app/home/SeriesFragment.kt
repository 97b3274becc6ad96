package app.home

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.data.model.NMSeriesModel
import com.app.domain.entity.AppResult
import com.valdetix.movieye.R
import recycler.BaseListAdapter
import recycler.OnItemClickListener
import callback.HomeDataCallback
import utils.AdPolicy
import adapter.SeriesAdapter
import listing.BaseAdListFragment
import viewmodel.SeriesViewModel
import databinding.RecyclerFragmentBinding

class SeriesFragment : BaseAdListFragment<NMSeriesModel, g0.a_2>() {
    private lateinit var host: String

    /**
     * Builds a placeholder row at the given position that holds a native ad instead of series
     * data.
     */
    override fun createAdModel(position: Int, adType: String): NMSeriesModel {
        val model = NMSeriesModel(position)
        val nativeModel = createNativeAd(adType)
        model.setNativeAd(nativeModel)

        return model
    }

    override fun releaseAd(model: NMSeriesModel) {
        // Rows without an ad have nothing to release.
        model.getNativeAd()?.onDestroyAds()
    }

    override fun createAdapter(list: ArrayList<NMSeriesModel>): BaseListAdapter<NMSeriesModel> {
        // host is lateinit, so this must not run before initViewModel assigns it, otherwise it
        // throws.
        val adapter =
            SeriesAdapter(mainActivity(), list, advertisement = mainActivity().advertisement(),
                host=host)
        adapter.setOnItemClickListener(object : OnItemClickListener<NMSeriesModel> {
            override fun onItemClick(entity: NMSeriesModel) {
                mainActivity().openEntity(entity)
            }
        })
        return adapter
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, mainActivity().factory()).get(SeriesViewModel::class.java)

        (viewModel as SeriesViewModel).apply {
            setCallback(object: HomeDataCallback<NMSeriesModel>{
                override fun onDataLoaded(datas: ArrayList<NMSeriesModel>?, total: Int, useCache: Boolean, hasContent: Boolean) {
                    // The list is bound on every load, cached or not; only fresh online data is
                    // also reposted to categoryLive.
                    bindSeries(datas, hasContent)
                    if(!useCache && AdPolicy.hasInternet(mainActivity())){
                        val results = AppResult<NMSeriesModel>(204, "read from cache").apply {
                            setDatas(datas)
                        }
                        viewModel.categoryLive.postValue(results)
                    }
                }
            })
        }

        // Read after the callback is registered; the adapter uses this endpoint for its rows.
        host = mainActivity().preferenceStore().read("url_endpoint", String::class)
    }

    override fun setupRecyclerView() {
        // Three columns, matched by the divider's span count.
        val spanCount = 3
        val dp = mainActivity().resources.getDimensionPixelOffset(R.dimen.small_margin)
        val pd = mainActivity().resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        val dividerDrawable = ContextCompat.getDrawable(mainActivity(), R.drawable.alpha_divider_small_verti)
        (viewBinding as RecyclerFragmentBinding).recyclerView.apply {
            addDivider(spanCount, dividerDrawable)
            setPadding(dp, pd, dp, pd)
            // The base setup runs after the divider and padding are applied.
            super.setupRecyclerView()
        }
    }

    override fun getEmptyTitleRes(): Int {
        return R.string.title_no_series
    }
}
