package app.home

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.data.model.NMCategoryModel
import com.app.domain.entity.AppResult
import com.valdetix.movieye.R
import recycler.BaseListAdapter
import recycler.OnItemClickListener
import callback.HomeDataCallback
import utils.AdPolicy
import adapter.CategoryAdapter
import listing.BaseListFragment
import viewmodel.CategoryViewModel
import tools.Logger2
import databinding.RecyclerFragmentBinding

class CategoryFragment : BaseListFragment<NMCategoryModel, g0.a_2>() {

    override fun createAdapter(list: ArrayList<NMCategoryModel>): BaseListAdapter<NMCategoryModel> {
        val adapter = CategoryAdapter(mainActivity(), list)
        adapter.setOnItemClickListener(object : OnItemClickListener<NMCategoryModel> {
            override fun onItemClick(entity: NMCategoryModel) {
                mainActivity().openEntity(entity)
            }
        })
        return adapter
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, mainActivity().factory()).get(CategoryViewModel::class.java)

        (viewModel as CategoryViewModel).apply {
            setCallback(object : HomeDataCallback<NMCategoryModel> {
                override fun onDataLoaded(datas: ArrayList<NMCategoryModel>?, total: Int, useCache: Boolean, hasContent: Boolean) {
                    // Data arrives through this callback rather than directly through
                    // categoryLive.
                    Logger2.debug("IPTV", "======>genres = $useCache size =${datas?.size}")
                    // Only fresh results loaded while online are reposted; results that came from
                    // the cache are not sent again.
                    if (!useCache && AdPolicy.hasInternet(mainActivity())) {
                        val results = AppResult<NMCategoryModel>(204, "read from cache").apply {
                            setDatas(datas)
                        }
                        // postValue is used so the callback may run off the main thread.
                        viewModel.categoryLive.postValue(results)
                    }
                }
            })
        }
    }

    override fun setupRecyclerView() {
        val pd = mainActivity().resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        // Two columns; the same span count is handed to the divider so spacing matches the grid.
        val spanCount = 2
        val margin = mainActivity().resources.getDimensionPixelOffset(R.dimen.small_margin)
        val dividerDrawable = ContextCompat.getDrawable(mainActivity(), R.drawable.alpha_divider_large_verti)
        (viewBinding as RecyclerFragmentBinding).recyclerView.apply {
            addDivider(spanCount, dividerDrawable)
            setPadding(margin, pd, margin, pd)
        }
    }
}
