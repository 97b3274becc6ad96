/*
 * Shows categories in a two-column grid and opens the tapped one through the main activity.
 * CategoryViewModel, made with the activity's factory, reports each load through a
 * HomeDataCallback. That callback binds nothing itself: when the data was not a fresh network
 * result and a network is available, it posts the data again on the view model's result LiveData
 * as an AppResult with code 204.
 */
package app.home

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.data.model.NMCategoryModel
import com.app.domain.entity.AppResult
import com.valdetix.movieye.R
import adapter.BaseListAdapter
import adapter.OnItemClickListener
import callback.HomeDataCallback
import utils.AdPolicy
import adapter.CategoryAdapter
import base.BaseListFragment
import viewmodel.CategoryViewModel
import utils.Logger
import repository.ApiRepository

class CategoryFragment : BaseListFragment<NMCategoryModel, ApiRepository>() {

    /**
     * Each new adapter gets its own listener, which passes the tapped category to openEntity.
     */
    override fun createAdapter(list: ArrayList<NMCategoryModel>): BaseListAdapter<NMCategoryModel> {
        val adapter = CategoryAdapter(getMainActivity(), list)
        adapter.setOnItemClickListener(object : OnItemClickListener<NMCategoryModel> {
            override fun onItemClick(entity: NMCategoryModel) {
                getMainActivity().openEntity(entity)
            }
        })
        return adapter
    }

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(CategoryViewModel::class.java))

        getViewModel().apply {
            setCallback(object : HomeDataCallback<NMCategoryModel> {
                override fun onDataLoaded(datas: ArrayList<NMCategoryModel>?, page: Int, success: Boolean, isMore: Boolean) {
                    Logger.debug("IPTV", "======>genres = $success size =${datas?.size}")
                    // Results that did not come fresh from the network are reposted while online;
                    // fresh results are not sent again.
                    if (!success && AdPolicy.isNetworkAvailable(getMainActivity())) {
                        // Code 204 with the text read from cache marks this posted result as
                        // cached data.
                        val results = AppResult<NMCategoryModel>(204, "read from cache").apply {
                            setDatas(datas)
                        }
                        getViewModel().getResult().postValue(results)
                    }
                }
            })
        }
    }

    /**
     * Two columns separated by the large vertical divider, with small_margin on the left and right
     * and dialog_margin above and below the list.
     */
    override fun setupRecyclerView() {
        val pd = getMainActivity().resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        val spanCount = 2
        val margin = getMainActivity().resources.getDimensionPixelOffset(R.dimen.small_margin)
        val dividerDrawable = ContextCompat.getDrawable(getMainActivity(), R.drawable.alpha_divider_large_verti)
        viewBinding.recyclerView.apply {
            setupGrid(spanCount, dividerDrawable)
            setPadding(margin, pd, margin, pd)
        }
    }
}
