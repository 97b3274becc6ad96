/*
 * Lists the videos of one package in a three-column grid with ads, and adds a toolbar that has
 * search and a group filter. A load that shows a spinner and has no search active first hides the
 * filter and requests the group names. The groups observer stores them, puts an "all videos" entry
 * first, shows or hides the filter and only then loads the videos. Other loads go straight to the
 * video query with the current keyword. Loaded lists get their favorite flags applied before
 * display, and the filter dialog sets a group name on the view model's input and then refreshes.
 */
package app.home

import adapter.VideoCarouselAdapter
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import adapter.BaseListAdapter
import adapter.OnItemClickListener
import callback.HomeDataCallback
import com.app.data.model.NMVideoModel
import com.app.data.model.PackageModel
import com.valdetix.movieye.R
import database.DatabaseRepository
import databinding.ItemActionBarWithFilterBinding
import app.usecase.cache.FavoriteToggleListener
import base.BaseAdListFragment
import com.afollestad.materialdialogs.list.listItems
import callback.SearchCallback
import text.StringFormatter
import viewmodel.M3UInput
import viewmodel.M3uVM
import viewmodel.VideoVM

class M3uVideoListFragment : BaseAdListFragment<NMVideoModel, DatabaseRepository>() {

    /**
     * Shared by loadData and the groups observer to toggle the filter layout; null until
     * setupToolbar runs, so the safe calls do nothing before that.
     */
    private var toolbarBinding: ItemActionBarWithFilterBinding? = null
    /**
     * Being lateinit, it must be read from prefs in initViewModel before createAdapter reads it,
     * or the access throws.
     */
    private lateinit var urlHost: String
    /**
     * Its id goes to the view model's input, with 0 used when no package was restored.
     */
    private var packageModel: PackageModel? = null
    /**
     * Group names with the "all videos" label at index 0 whenever at least one group exists; null
     * until the groups arrive, and showFilterDialog returns early while it is null.
     */
    private var filterItems: ArrayList<String>? = null

    override fun setupToolbar() {
        val binding = DataBindingUtil.inflate<ItemActionBarWithFilterBinding>(
            layoutInflater,
            R.layout.item_action_bar_with_filter,
            viewBinding.layoutToolbar,
            false
        )

        binding.tvTitle.text = StringFormatter.format(getScreenTitle())
        binding.btnBack.setOnClickListener { goBack(getMainActivity()) }
        binding.btnFilter.setOnClickListener { showFilterDialog() }

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The toolbar spans the full width at its own height, and its container is made visible
        // only once it has content.
        viewBinding.layoutToolbar.addView(binding.root, layoutParams)
        viewBinding.layoutToolbar.visibility = View.VISIBLE

        setupSearchView(
            getMainActivity(),
            binding.searchView,
            R.string.title_search,
            listener = object : SearchCallback {
                // The title is hidden while the search view is open.
                override fun onSearchOpened() {
                    binding.tvTitle.visibility = View.GONE
                    // INVISIBLE keeps the filter's layout space while the search view is open.
                    binding.layoutFilter.visibility = View.INVISIBLE
                }

                override fun onQuerySubmitted(keyword: String) {
                    super.onQuerySubmitted(keyword)
                    // A submitted keyword starts a search right away, after the superclass
                    // handling.
                    onSearch(keyword, false)
                }

                override fun onSearchClosed() {
                    // Closing the search brings back the title and sets the filter layout visible.
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.layoutFilter.visibility = View.VISIBLE
                }
            }
        )

        toolbarBinding = binding
    }

    override fun setupRecyclerView() {
        val spacing = getMainActivity().resources.getDimensionPixelOffset(R.dimen.small_margin)
        val verticalPadding = getMainActivity().resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        val divider = ContextCompat.getDrawable(getMainActivity(), R.drawable.alpha_divider_large_verti)

        // Cells are separated by the divider drawable, with small_margin padding left and right
        // and dialog_margin padding top and bottom, and the base setup runs after that.
        viewBinding.recyclerView.setupGrid(3, divider)
        viewBinding.recyclerView.setPadding(spacing, verticalPadding, spacing, verticalPadding)

        super.setupRecyclerView()
    }

    override fun loadData(
        refresh: Boolean,
        showLoading: Boolean,
    ) {
        beforeLoad(refresh, showLoading)
        // Example: a refresh with the spinner and no search hides the filter and calls loadGroups,
        // and the videos load later from the groups observer. A search, or a load without the
        // spinner, marks the config for reload and loads videos with the current keyword directly.
        if (showLoading && !isSearching()) {
            toolbarBinding?.layoutFilter?.visibility = View.GONE
            (getViewModel() as M3uVM).loadGroups()
        } else {
            getViewModel().getConfig()?.setReload(true)
            getViewModel().loadData(false, true, getSearchKeyword())
        }
    }

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory())[M3uVM::class.java])

        (getViewModel().getInput() as M3UInput).setPackageId(packageModel?.id ?: 0L)

        (getViewModel() as VideoVM<DatabaseRepository>).getVideoLiveData().observe(this) { video ->
            getMainActivity().updateFragments(video)
        }

        // Favorites are applied to the list in the callback before displayItems, so cells show the
        // correct liked state on first draw.
        getViewModel().setCallback(object : HomeDataCallback<NMVideoModel> {
            override fun onDataLoaded(
                list: ArrayList<NMVideoModel>?,
                page: Int,
                success: Boolean,
                isMore: Boolean,
            ) {
                (getViewModel() as VideoVM<DatabaseRepository>).applyFavorites(list)

                displayItems(list, isMore)
            }
        })

        (getViewModel() as M3uVM).getGroupsLiveData().observe(this) { groupNames ->
            val total = groupNames?.size ?: 0

            // The total is counted before the label is added, so four groups give five dialog
            // entries, and no groups give no label and a hidden filter.
            filterItems = groupNames
            if (total > 0) {
                filterItems?.add(0, getString(R.string.title_all_videos))
            }

            // The reload flag is set before loadData, the same order loadData's else branch uses.
            getViewModel().getConfig()?.setReload(true)
            toolbarBinding?.layoutFilter?.visibility = if ((total > 0) && (!isSearching())) {
                View.VISIBLE
            } else {
                View.GONE
            }

            getViewModel().loadData(false, true, getSearchKeyword())
        }

        // The host stored under "url_endpoint" is passed to every VideoCarouselAdapter this
        // fragment builds.
        urlHost = getMainActivity().prefs().get(
            "url_endpoint",
            String::class
        )
    }

    override fun createAdapter(
        list: ArrayList<NMVideoModel>,
    ): BaseListAdapter<NMVideoModel> {
        val context = getMainActivity()
        val advertisement = getMainActivity().getAdvertisement()
        val view = getContainerView()

        val host = urlHost

        val adapter = VideoCarouselAdapter(context, list, view, advertisement, host)

        adapter.setOnItemClickListener(object : OnItemClickListener<NMVideoModel> {
            override fun onItemClick(model: NMVideoModel) {
                getMainActivity().openEntity(model)
            }

        })

        // Like toggles in a cell are forwarded to the view model together with the new state.
        adapter.setFavoriteToggleListener(object : FavoriteToggleListener {
            override fun onFavoriteToggled(model: NMVideoModel, liked: Boolean) {
                (getViewModel() as VideoVM<DatabaseRepository>).setFavorite(model, liked)
            }

        })

        return adapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        packageModel?.let {
            outState.putParcelable("model", it)
        }
    }

    override fun onRestoreState(savedInstance: Bundle) {
        super.onRestoreState(savedInstance)
        packageModel = savedInstance.getParcelable("model")
    }

    private fun showFilterDialog() {
        // Without groups there is nothing to filter by, so no dialog opens.
        val items = filterItems ?: return
        val dialog = getMainActivity().dialogManager.createDialog(
            R.string.title_filter,
            R.string.title_cancel,
        )

        dialog.listItems(null, items, null, false) { listDialog, index, _ ->
            listDialog.dismiss()

            // Index 0 is the "all videos" entry, which clears the filter
            val name = if (index > 0) items[index] else null
            (getViewModel().getInput() as M3UInput).setGroupName(name)
            // The new group name is set on the input before refresh, so the reload uses it.
            refresh()
        }

        dialog.show()
    }

    /**
     * Ad placeholders own a native ad, which is destroyed here; ordinary videos have none, and the
     * safe call skips them.
     */
    override fun releaseAd(item: NMVideoModel) {
        val ad = item.nativeAd

        ad?.onDestroyAds()
    }

    /**
     * Ad rows are NMVideoModel instances built from the position, carrying a native ad of the
     * requested type.
     */
    override fun createAdModel(position: Int, adType: String): NMVideoModel {
        val model = NMVideoModel(position)
        model.nativeAd = createNativeAd(adType)

        return model
    }

    override fun getEmptyMessageRes(): Int {
        return R.string.title_no_video
    }

    /**
     * Copies a favorite change into the matching list item and redraws only that row. A negative
     * position leaves the list as it is, and any exception is printed and swallowed.
     */
    fun refreshItem(model: NMVideoModel) {
        try {
            if (getAdapter() == null) {
                return
            } else {
                val pos = (getViewModel() as VideoVM<DatabaseRepository>).updateFavoriteState(
                    getItems(), model.id, model.isFavorite
                )
                if (pos >= 0) {
                    updateItem(pos)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
