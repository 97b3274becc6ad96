/*
 * Shows a three-column grid of videos with native ad items, backed by one of four view models
 * chosen by the config type. initViewModel picks the view model, then forwards every video emitted
 * on its LiveData to the activity. It also installs a load callback that applies favorite flags to
 * each page before the page is displayed. updateFavoriteState is the entry point for favorite
 * changes coming back from elsewhere, and setCategory feeds the category id to the view model
 * input. The endpoint host is read at the end of initViewModel and must be assigned before
 * createAdapter, which passes it to the adapter.
 */
package app.home

import adapter.BaseListAdapter
import adapter.OnItemClickListener
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseAdListFragment
import callback.HomeDataCallback
import com.app.data.model.NMCategoryModel
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResult
import com.valdetix.movieye.R
import java.util.ArrayList
import adapter.VideoCarouselAdapter
import app.usecase.cache.FavoriteToggleListener
import utils.AdPolicy
import prefs.PreferenceStore
import repository.ApiRepository
import viewmodel.CategoryVideoVM
import viewmodel.FavoriteVideoVM
import viewmodel.TopicVideoVM
import viewmodel.TrendingVideoVM
import viewmodel.VideoPageModelInput
import viewmodel.VideoVM

class VideoListFragment : BaseAdListFragment<NMVideoModel, ApiRepository>() {

    private var category: NMCategoryModel? = null
    /**
     * Assigned at the end of initViewModel and read by createAdapter, so the adapter must not be
     * built before the view model is set up.
     */
    private lateinit var urlHost: String

    override fun initViewModel() {
        // The fragment config must not be null. Type 7 uses the favorites view model, 5 the topic
        // one, 6 the category one, and 4 the trending one.
        when (getFragmentConfig()!!.getType()) {
            7 -> {
                setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(FavoriteVideoVM::class.java))
                // No favorites left is a real answer: the cached list must not stand in for it.
                getFragmentConfig()!!.isCacheFallback = false
            }
            5 -> {
                setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(TopicVideoVM::class.java))
            }
            // Only type 6 pushes a category id, using 0 when no category is set yet. Later changes
            // go through setCategory.
            6 -> {
                setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(CategoryVideoVM::class.java))
                (getViewModel().getInput() as VideoPageModelInput).setCategoryId(category?.id ?: 0L)
            }
            4 -> {
                setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(TrendingVideoVM::class.java))
            }
        }
        (getViewModel() as VideoVM<ApiRepository>).getVideoLiveData().observe(this) { model ->
            onFavoriteChanged(model)
        }
        // Favorite flags are applied to the page before displayItems, so cells are drawn with
        // their current favorite state.
        getViewModel().setCallback(object : HomeDataCallback<NMVideoModel> {
            override fun onDataLoaded(
                items: ArrayList<NMVideoModel>,
                page: Int,
                success: Boolean,
                isMore: Boolean
            ) {
                (getViewModel() as VideoVM<ApiRepository>).applyFavorites(items)
                displayItems(items, isMore)
                // Data that did not come fresh from the network is reposted as a 204 result while
                // online; fresh data is not reposted.
                if (!success) {
                    // When offline, non-fresh items are still displayed, but no 204 result is
                    // posted.
                    if (AdPolicy.isNetworkAvailable(getMainActivity())) {
                        getViewModel().getResult().postValue(AppResult<NMVideoModel>(204, "read from cache").apply {
                            datas = items
                        })
                    }
                }
            }

        })
        // The value stored under the endpoint key is read as a String and later passed to
        // VideoCarouselAdapter as its host.
        urlHost = getMainActivity().prefs().get(PreferenceStore.KEY_ENDPOINT, String::class)
    }

    /**
     * Any exception while updating is printed and not rethrown.
     */
    fun updateFavoriteState(model: NMVideoModel) {
        try {
            // The favorites list refreshes when it has no adapter or no items, or when a video joined
            // or left the favorites, and otherwise redraws; other lists redraw the item at the
            // position the view model returns, if it is 0 or more.
            if (getFragmentConfig()!!.getType() == 7) {
                val size = getItems()?.size ?: 0
                // For example, unfavoriting a listed video makes isFavorite false, which refetches
                // the list so the video is dropped. Favoriting a video that is not yet listed also
                // refetches, while favoriting a video already listed only redraws.
                if (getAdapter() == null || size == 0 || !model.isFavorite || getItems()!!.none { it.id == model.id }) {
                    refresh()
                } else if (getAdapter() != null) {
                    notifyDataChanged()
                }
            } else {
                if (getAdapter() != null) {
                    val position = (getViewModel() as VideoVM<ApiRepository>).updateFavorite(getItems(), model.id, model.isFavorite)
                    if (position >= 0) {
                        updateItem(position)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createAdapter(list: ArrayList<NMVideoModel>): BaseListAdapter<NMVideoModel> {
        // The adapter receives the container view, the activity's advertisement object and
        // urlHost.
        return VideoCarouselAdapter(getMainActivity(), list, getContainerView(), getMainActivity().getAdvertisement(), urlHost).apply {
            setOnItemClickListener(object : OnItemClickListener<NMVideoModel> {
                override fun onItemClick(model: NMVideoModel) {
                    getMainActivity().openEntity(model)
                }
            })
            // A favorite toggle in a cell is passed to the view model's setFavorite together with
            // the new state.
            setFavoriteToggleListener(object : FavoriteToggleListener {
                override fun onFavoriteToggled(model: NMVideoModel, isFavorite: Boolean) {
                    (getViewModel() as VideoVM<ApiRepository>).setFavorite(model, isFavorite)
                }
            })
        }
    }

    override fun setupRecyclerView() {
        val smallMargin = getMainActivity().resources.getDimensionPixelOffset(R.dimen.small_margin)
        val largeMargin = getMainActivity().resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        val divider = ContextCompat.getDrawable(getMainActivity(), R.drawable.alpha_divider_large_verti)
        // Three columns with the large vertical divider. Side padding is the small margin, and top
        // and bottom padding is the dialog margin.
        viewBinding.recyclerView.setupGrid(3, divider)
        viewBinding.recyclerView.setPadding(smallMargin, largeMargin, smallMargin, largeMargin)
        // The base setup runs last, after the grid and padding are in place.
        super.setupRecyclerView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        category?.let {
            outState.putParcelable("model", it)
        }
    }

    override fun onRestoreState(savedInstance: Bundle) {
        super.onRestoreState(savedInstance)
        // setCategory is used instead of a direct assignment, so the view model input also
        // receives the id when an adapter already exists.
        setCategory(savedInstance.getParcelable("model"))
    }

    /**
     * Type 7 shows the favorites empty message; every other type shows the generic no-video
     * message.
     */
    override fun getEmptyMessageRes() =
        if (getFragmentConfig()!!.getType() == 7) R.string.title_no_fav_data else R.string.title_no_video

    /**
     * Ad items are video models built from their list position, each holding a native ad of the
     * requested type.
     */
    override fun createAdModel(position: Int, adType: String) = NMVideoModel(position).apply {
        nativeAd = createNativeAd(adType)
    }

    override fun releaseAd(item: NMVideoModel) {
        // Items without a native ad are skipped.
        item.nativeAd?.onDestroyAds()
    }

    fun setCategory(model: NMCategoryModel?) {
        category = model
        // Without an adapter, the id is only stored and initViewModel reads it later for type 6.
        // The as? cast skips inputs that are not VideoPageModelInput.
        if (getAdapter() != null) {
            (getViewModel().getInput() as? VideoPageModelInput)?.setCategoryId(model?.id ?: 0L)
        }
    }

    private fun onFavoriteChanged(model: NMVideoModel) {
        // Hands the changed video to the activity's updateFragments.
        getMainActivity().updateFragments(model)
    }
}
