/*
 * Shows a home screen of video sections and keeps it in step with a HomeViewModel. onViewCreated
 * wires up the refresh gesture, the slider dot callback, the child fragment switcher and the view
 * model observers. onFragmentResume and pull-to-refresh call refreshData. Fetch results reach
 * handleResponseState, which drives the loading indicators, and handleHomeResult, which passes the
 * first model to renderHome. renderHome tears down the previous adapters, views and timer, then
 * builds the genre chips, an auto-advancing editor slider with dots, and horizontal lists for
 * featured, newest and series items. Choosing a genre chip other than All hides the home content
 * and shows a VideoListFragment in the child container instead.
 */
package app.home

import adapter.SeriesAdapter
import adapter.VideoCarouselAdapter
import adapter.VideoGridAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import base.FragmentSwitcher
import callback.HomeDataCallback
import com.app.data.model.NMCategoryModel
import com.app.data.model.NMHomeModel
import com.app.data.model.NMSeriesModel
import com.app.data.model.NMVideoModel
import com.app.domain.entity.AppResponse
import com.app.domain.entity.AppResult
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valdetix.movieye.R
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import com.valdetix.movieye.libs.view.AppRecyclerView
import com.valdetix.movieye.ui.main.MainActivity
import databinding.FragmentChildTabVideosBinding
import databinding.ItemHomeHorizontalListBinding
import app.usecase.cache.FavoriteToggleListener
import utils.Logger
import utils.AdPolicy
import prefs.PreferenceStore
import adapter.BaseListAdapter
import adapter.OnItemClickListener
import viewmodel.HomeViewModel

class HomeFragment : BaseBindingFragment<FragmentChildTabVideosBinding>() {

    companion object

    /**
     * Kept so that onDestroy can unregister the same instance that was registered on editorPager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Set at the start of onViewCreated; nearly every method reads it, so none of them may run
     * before that.
     */
    private lateinit var activity: MainActivity
    /**
     * The model currently rendered. Its onDestroy is called when renderHome replaces it and when
     * this fragment is destroyed; the slider timer and favorite updates also read it.
     */
    private var homeModel: NMHomeModel? = null
    private lateinit var viewModel: HomeViewModel
    /**
     * Pixel width handed to each list item, computed once in onViewCreated.
     */
    private var itemWidth: Int = 0
    /**
     * Each adapter and its list are kept so updateFavoriteItem can refresh single rows and
     * clearAdapters can detach them; they stay null when their section had no data.
     */
    private var featuredAdapter: VideoCarouselAdapter?=null
    private var featuredList: AppRecyclerView?=null
    private var newestAdapter: VideoCarouselAdapter?=null
    private var newestList: AppRecyclerView?=null
    private var seriesAdapter: SeriesAdapter?=null
    private var seriesList: AppRecyclerView?=null


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChildTabVideosBinding {
        return FragmentChildTabVideosBinding.inflate(inflater)
    }

    override fun onViewCreated() {
        activity = requireActivity() as MainActivity

        binding.swipeRefresh.setOnRefreshListener { onPullRefresh() }
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorAccent))
        binding.swipeRefresh.isEnabled = true
        binding.emptyLayout.animationView.setAnimation(R.raw.empty_effect)

        // Update the page indicator dots when the slider page changes
        this.pageChangeCallback = object: ViewPager2.OnPageChangeCallback(){
            // Marks the dot at position as active and every other dot inactive; when no dots were
            // built, as for a one-item slider, the loop is skipped.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                try{
                    val counts = binding.dotsContainer.childCount
                    if(counts > 0){
                        var index = 0
                        while (index < counts){
                            val drawable = if(index == position) R.drawable.circle_page_active else R.drawable.circle_page_inactive
                            binding.dotsContainer.getChildAt(index).setBackgroundResource(drawable)
                            ++index
                        }

                    }
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }

            }
        }
        // Registered here and unregistered in onDestroy.
        this.binding.editorPager.registerOnPageChangeCallback(this.pageChangeCallback!!)

        // Consume all touch events
        this.binding.touchOverlay.setOnTouchListener { v, event ->
            true
        }
        // Init switch
        this.setSwitcher(FragmentSwitcher(activity, childFragmentManager))
        // The switcher owns the child fragments that showCategoryFragment later places in
        // layout_child_container.
        fragmentSwitcher()?.setup(defaultFragment())
        // Calculate item width
        val itemMargin = activity.resources.getDimensionPixelOffset(R.dimen.small_margin)
        // Fits two and a half items across after three margins. Example: a 1080 px screen with a
        // 16 px margin gives (1080 - 48) / 2.5 = 412.8, truncated to 412.
        this.itemWidth = (((activity.getScreenWidth() - (itemMargin * 3)) / 2.5f).toInt())
        // Runs last so the views and itemWidth that renderHome uses are set before any result is
        // handled.
        this.observeViewModel()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Each resume shows the full loading view and requests data with the cache allowed, unlike
        // a pull refresh.
        this.refreshData(false, true)
    }

    /**
     * Rebuilds the whole home content from model, clearing every container first so a repeat call
     * does not stack old sections.
     */
    private fun renderHome(model: NMHomeModel?){
        // Stops the previous render's slider auto-advance chain; buildPageDots may start a new
        // one, so at most one chain runs.
        this.handler.removeCallbacksAndMessages(null)
        this.clearAdapters()
        // Clear loaded data before
        this.binding.sectionContainer.removeAllViews()
        this.binding.dotsContainer.removeAllViews()
        this.binding.chipGroup.removeAllViews()
        this.binding.contentLayout.visibility = View.VISIBLE
        // Read the url endpoint
        val baseUrl: String? = activity.prefs().get(PreferenceStore.KEY_ENDPOINT, String::class)
        // The old model is released before the reference is replaced, even when the new model is
        // null.
        this.homeModel?.onDestroy()
        this.homeModel = model
        if(model == null){
            // With valid prefs the screen says there is no data; otherwise it asks the user to add
            // a package.
            val msg = getString(if(activity.prefs().isValid()) R.string.title_no_data else R.string.info_add_package)
            this.showEmptyState(msg)
            return
        }
        // Render genres
        this.renderGenres(model.genres)
        // Render editor choices
        this.renderEditorChoices(model.editorChoices, baseUrl)
        // Render featured videos:
        this.featuredList = this.addHorizontalSection(R.string.title_featured_video, 5, model.featuredMovies) {
            this.featuredAdapter = this.createVideoAdapter(it, baseUrl)
            this.featuredAdapter
        }
        // Render newest videos:
        this.newestList= this.addHorizontalSection(R.string.title_new_release, 4, model.newestMovies) {
            this.newestAdapter = this.createVideoAdapter(it, baseUrl)
            this.newestAdapter
        }
        // Render tv series
        val series: ArrayList<NMSeriesModel>? = model.series
        // Series items also open through activity.openEntity, but their adapter gets no favorite
        // listener.
        this.seriesList = this.addHorizontalSection(R.string.title_trending_series, 9, series) {
            this.seriesAdapter = SeriesAdapter(
                context = activity,
                data = series,
                baseUrl = baseUrl,
                itemWidth = this.itemWidth
            )
            this.seriesAdapter?.setOnItemClickListener(object: OnItemClickListener<NMSeriesModel>{
                override fun onItemClick(model: NMSeriesModel) {
                    activity.openEntity(model)
                }

            })
            this.seriesAdapter
        }
    }

    /**
     * Builds one dot per slider page; with zero or one page no dots are made and the timer is not
     * started.
     */
    private fun buildPageDots(count: Int){
        binding.dotsContainer.removeAllViews()
        if(count > 1){
            // Generate page indicator dots:
            val dotSize = resources.getDimensionPixelOffset(R.dimen.height_pager)
            val margin = resources.getDimensionPixelOffset(R.dimen.small_margin)
            var index = 0
            while (index < count){
                val holder = View(activity)
                val param = LinearLayout.LayoutParams(dotSize, dotSize)
                holder.layoutParams = param
                // First dot is active
                val drawable =
                    if(index == 0) R.drawable.circle_page_active else R.drawable.circle_page_inactive
                holder.setBackgroundResource(drawable)
                // Only dots after the first get a left margin, so the spacing falls between dots.
                param.leftMargin = if(index > 0) margin else 0
                binding.dotsContainer.addView(holder)
                ++index
            }
            this.scheduleAutoAdvance()
        }
    }
    /**
     * Main-thread handler that holds only the slider timer; renderHome and onDestroy clear it with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Every 10 seconds moves the slider one page on, wraps to 0 at the end, then re-posts itself.
     * Example: with 3 choices and page 2 shown, next is 3, which is not below 3, so page 0 is
     * shown.
     */
    private fun scheduleAutoAdvance(){
        handler.postDelayed({
            try{
                // Ends the chain once isRemoved reports true, so no further posts are made.
                if(isRemoved()) {
                    return@postDelayed
                }
                val max = (homeModel?.editorChoices?.size ?: 0)
                val next = this.binding.editorPager.currentItem + 1
                this.binding.editorPager.currentItem = if(next < max) next else 0
                this.scheduleAutoAdvance()
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }

        }, 1000*10)
    }


    private fun observeViewModel(){
        // The view model is scoped to this fragment and built by the activity's factory.
        this.viewModel = ViewModelProvider(this, this.activity.getViewModelFactory()).get(HomeViewModel::class.java)
        this.viewModel.bindConfig(this.getFragmentConfig())
        this.viewModel.getResponse().observe(this) { handleResponseState(it) }
        this.viewModel.getResult().observe(this) { handleHomeResult(it) }
        this.viewModel.getVideoClickEvents().observe(this) { activity.updateFragments(it) }
        // Callback data is not rendered directly. Only a failed load while a network is available
        // is posted to getResult, which then reaches handleHomeResult.
        this.viewModel.loadHomeData(
            object: HomeDataCallback<NMHomeModel>{
                override fun onDataLoaded(datas: ArrayList<NMHomeModel>?, page: Int, success: Boolean, isMore: Boolean) {
                    // Set data here
                    if(datas != null){
                        // Only the first home model's featured and newest lists go through
                        // prepareVideos; series and editor choices do not.
                        val first = datas.firstOrNull()
                        if(first != null){
                            viewModel.prepareVideos(first.featuredMovies)
                            viewModel.prepareVideos(first.newestMovies)
                        }
                    }
                    // Post the loaded data as a cached result
                    if(!success && AdPolicy.isNetworkAvailable(activity)){
                        val result = AppResult<NMHomeModel>(204, "read from cache")
                        result.datas = datas
                        viewModel.getResult().postValue(result)
                    }


                }

            }
        )
    }

    /**
     * Only shows the empty layout; a later setLoading(true) hides it again and stops its
     * animation.
     */
    private fun showEmptyState(msg: String){
        binding.emptyLayout.txtMessage.text = msg
        binding.emptyLayout.root.visibility = View.VISIBLE
        binding.emptyLayout.animationView.playAnimation()
    }

    private fun setLoading(isActive: Boolean){
        // Hiding the loading view leaves the empty layout as it is; only activating the loading
        // view clears the empty state.
        this.binding.loadingView.visibility = if(isActive) View.VISIBLE else View.GONE
        if(isActive){
            this.binding.emptyLayout.root.visibility = View.GONE
            this.binding.emptyLayout.animationView.cancelAnimation()
        }
    }

    /**
     * Called from outside with a changed video. It finds the row in the featured and newest lists
     * via indexOfVideo and redraws only that row, skipping a list when its adapter is null or the
     * index is negative. Errors are printed, not thrown.
     */
    fun updateFavoriteItem(video: NMVideoModel){
        try {
            if(featuredAdapter != null){
                val position = viewModel.indexOfVideo(this.homeModel?.featuredMovies, video.id, video.isFavorite)
                if(position >= 0){
                    featuredAdapter?.notifyItemChanged(position)
                }
            }
            if(newestAdapter != null){
                val position = viewModel.indexOfVideo(this.homeModel?.newestMovies, video.id, video.isFavorite)
                if(position >= 0){
                    newestAdapter?.notifyItemChanged(position)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * A result that is not online-ok is still rendered when the config allows offline use or is
     * pro; otherwise only the no-data message shows. If getFragmentConfig() returns null, the
     * thrown exception is caught and printed and nothing is rendered.
     */
    private fun handleHomeResult(result: AppResult<NMHomeModel>){
        try{
            val msg = result.msg
            val status = result.status
            val size = result.datas?.size?.toString()
            Logger.debug("IPTV", "=========>processHome msg=${msg}==>status=${status}==>size=${size}")
            // Check status:
            if(!result.isResultOnlineOk()){
                // Render data or show empty view
                if(getFragmentConfig()!!.isOfflineAllowed() || getFragmentConfig()!!.isPro()){
                    this.renderHome(result.firstModel())
                }else{
                    val msg = getString(R.string.title_no_data)
                    this.showEmptyState(msg)
                }

                return
            }else{
                this.renderHome(result.firstModel())

            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }




    /**
     * Builds a carousel adapter over data. Both video sections share one click listener, which
     * opens the item, and one favorite listener, which forwards the change to the view model.
     */
    private fun createVideoAdapter(data: ArrayList<NMVideoModel>, baseUrl: String?): VideoCarouselAdapter {
        val adapter = VideoCarouselAdapter(
            activity,
            data,
            advertisement = this.activity.getAdvertisement(),
            baseUrl = baseUrl,
            itemWidth = itemWidth
        )
        adapter.setOnItemClickListener(this.videoClickListener)
        adapter.setFavoriteToggleListener(this.favoriteListener)
        return adapter
    }

    private val videoClickListener: OnItemClickListener<NMVideoModel> = object: OnItemClickListener<NMVideoModel>{

        override fun onItemClick(t: NMVideoModel) {
            activity.openEntity(t)
        }
    }

    private val favoriteListener: FavoriteToggleListener = object : FavoriteToggleListener{
        override fun onFavoriteToggled(t: NMVideoModel, isActive: Boolean) {
            viewModel.updateFavorite(t, isActive)
        }
    }

    /**
     * Switches text, background and stroke colors together between the active and inactive sets.
     */
    private fun styleChip(chip: Chip, isActive: Boolean){
        chip.setTextColor(ContextCompat.getColor(activity, if(isActive) R.color.chip_color_text_active else R.color.chip_color_text_inactive))
        chip.chipBackgroundColor = ContextCompat.getColorStateList(activity, if(isActive) R.color.chip_color_bg_active else R.color.chip_color_bg_inactive)
        chip.chipStrokeColor = ContextCompat.getColorStateList(activity, if(isActive) R.color.chip_color_stroke_active else R.color.chip_color_stroke_inactive)
    }


    /**
     * Adds a non-checkable chip for one category. The start and end padding are fixed from
     * isActive when the chip is created, while its colors change later through styleChip.
     */
    private fun addCategoryChip(model: NMCategoryModel, isActive: Boolean){
        val chip = Chip(activity)
        chip.isCloseIconVisible = false
        chip.isCheckedIconVisible = false
        chip.isChipIconVisible = false
        chip.setEnsureMinTouchTargetSize(false)
        chip.setCheckable(false)
        chip.text  = model.name
        chip.chipStrokeWidth = activity.resources.getDimensionPixelOffset(R.dimen.divider).toFloat()
        chip.typeface = ResourcesCompat.getFont(activity, R.font.ft_app_medium)
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelOffset(R.dimen.text_size_body).toFloat())
        val padding = activity.resources.getDimensionPixelOffset(if(isActive) R.dimen.size_img_small else R.dimen.dialog_margin).toFloat()
        chip.chipEndPadding = padding
        chip.chipStartPadding = padding

        // -2 is WRAP_CONTENT for both width and height.
        val params = ChipGroup.LayoutParams(-2, -2)
        binding.chipGroup.addView(chip, params)
        chip.setOnClickListener {
            // Tapping the chip that is already selected does nothing, so the content or child
            // fragment is not reloaded.
            if(!model.isSelected){
                model.isSelected = true
                this.updateChipSelection(chip)
                this.onCategorySelected(model)
            }

        }
        this.styleChip(chip, isActive)

    }

    private fun handleResponseState(response: AppResponse){
        // State 0 shows the full loading view unless the pull-to-refresh spinner already shows
        // progress; any other state hides both.
        if(response.state == 0){
            if(!binding.swipeRefresh.isRefreshing){
                this.setLoading(true)
            }
        }else{
            this.setLoading(false)
            this.binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Detaches the previous render's adapters before its views are removed; lists left null by
     * empty sections are skipped.
     */
    private fun clearAdapters(){
        this.featuredList?.adapter = null
        this.newestList?.adapter = null
        this.binding.editorPager.adapter = null
        this.seriesList?.adapter = null
    }

    /**
     * Inflates a titled horizontal list into sectionContainer and fills it with the adapter from
     * createAdapter. It returns null and adds nothing when data is null or empty, so dataSize > 0
     * means data is non-null at the invoke below. contentType is passed unchanged to
     * openListByTitle.
     */
    private fun <T> addHorizontalSection(@StringRes titleRes: Int, contentType: Int, data: ArrayList<T>?, createAdapter: (ArrayList<T>)-> BaseListAdapter< T>?): AppRecyclerView? {
        // If data empty, just return
        val dataSize = data?.size ?: 0
        if(dataSize == 0){
            return null
        }
        val binding = DataBindingUtil.inflate<ItemHomeHorizontalListBinding>(layoutInflater, R.layout.item_home_horizontal_list, this.binding.sectionContainer, false)
        binding.tvTitle.setText(titleRes)
        binding.rvItems.setupHorizontal()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val params = LinearLayout.LayoutParams(-1, -2)
        this.binding.sectionContainer.addView(binding.root, params)
        // View all appears only above 12 items: 13 items show it, 12 do not.
        binding.btnViewAll.visibility = if(dataSize > 12) View.VISIBLE else View.GONE
        binding.btnViewAll.setOnClickListener {
            activity.openListByTitle(titleRes, contentType)
        }
        val adapter = createAdapter.invoke(data!!)
        binding.rvItems.setAdapter(adapter)
        return binding.rvItems
    }

    /**
     * Stops the empty animation and the slider timer and unregisters the page callback before
     * super.onDestroy, then marks the fragment destroyed and releases the model.
     */
    override fun onDestroy() {
        this.binding.emptyLayout.animationView.cancelAnimation()
        this.handler.removeCallbacksAndMessages(null)
        if(this.pageChangeCallback != null){
            // Stop slider auto switch
            this.binding.editorPager.unregisterOnPageChangeCallback(this.pageChangeCallback!!)
            this.pageChangeCallback = null
        }
        super.onDestroy()
        this.markDestroyed(true)
        this.homeModel?.onDestroy()
        this.homeModel = null
    }

    /**
     * Hides the genre row when there are no genres. Otherwise it inserts an All entry with id -1
     * at index 0 of the model's own list, so chip i matches genres[i] in updateChipSelection, and
     * the All chip is styled active.
     */
    private fun renderGenres(data: ArrayList<NMCategoryModel>?){
        val size = data?.size ?: 0
        if(size <= 0){
            this.binding.genreLayout.visibility = View.GONE
            return
        }
        // Show category:
        this.binding.genreLayout.visibility = View.VISIBLE
        // Add all caterogies
        val allCategory = NMCategoryModel(-1L, activity.getString(R.string.title_all))
        data?.add(0, allCategory)

        for ((index, category) in (data ?: emptyList<NMCategoryModel>()).withIndex()) {
            this.addCategoryChip(category, index == 0)
        }
    }



    /**
     * Hides the slider for null or empty data; otherwise it sets a grid adapter on editorPager and
     * builds one dot per item.
     */
    private fun renderEditorChoices(data: ArrayList<NMVideoModel>?, baseUrl: String?){
        val size = data?.size ?: 0
        if(size <= 0){
            this.binding.editorChoiceLayout.visibility = View.GONE
            return
        }
        this.binding.editorChoiceLayout.visibility = View.VISIBLE
        // render data for slider:
        val adapter = VideoGridAdapter(activity, data, baseUrl)
        adapter.setOnItemClickListener(this.videoClickListener)
        this.binding.editorPager.adapter = adapter
        // Generate page indicator dots:
        this.buildPageDots(size)
    }


    /**
     * The All entry, id -1, brings back the refreshable home content; any other genre hides that
     * content and shows the genre list in the child container.
     */
    private fun onCategorySelected(model: NMCategoryModel){
        // category id == -1, we will show all category data
        this.binding.swipeRefresh.visibility = if(model.id == -1L) View.VISIBLE else View.GONE
        this.binding.contentLayout.visibility = if(model.id == -1L) View.VISIBLE else View.GONE
        this.binding.layoutChildContainer.visibility = if(model.id == -1L) View.GONE else View.VISIBLE
        if(model.id != -1L){
            this.showCategoryFragment(model)
        }
    }

    /**
     * The first genre adds a VideoListFragment whose arguments carry an embedded config and the
     * genre. Later genres reuse the current fragment through setCategory and refresh, and a
     * current fragment of another type is left unchanged.
     */
    private fun showCategoryFragment(genre: NMCategoryModel){
        var f = this.fragmentSwitcher()?.currentFragment()
        if(f == null){
            val args = Bundle()
            val builder = FragmentConfigModel.Builder
            val conf: FragmentConfigModel? = builder.create(6).setEmbedded(true).setStartPage(0).build()
            args.putParcelable(
                "configure_model",
                conf
            )
            args.putParcelable("model", genre)
            this.fragmentSwitcher()?.addFragment(
                tag = "TAG_FRAGMENT_DETAIL_GENRE",
                containerId = R.id.layout_child_container,
                className = VideoListFragment::class.java.name,
                bundle = args
            )
        }else{
            if(f is VideoListFragment){
                f.setCategory(genre)
                f.refresh()
            }

        }
    }


    /**
     * Restyles every chip and writes the matching isSelected flag into homeModel.genres by
     * position, which relies on chips being added in genre order. A failed cast or index is
     * printed and the loop goes on.
     */
    private fun updateChipSelection(selectedChip: Chip){
        var index = 0
        val count = this.binding.chipGroup.childCount
        while (index <count){
            try {
                val chip = (this.binding.chipGroup.getChildAt(index) as Chip)
                val isActive = chip == selectedChip
                this.styleChip(chip, isActive)
                // Update model
                this.homeModel?.genres?.get(index)?.isSelected = isActive
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
            ++index
        }
    }

    private fun onPullRefresh(){
        this.refreshIfIdle()
    }

    /**
     * A pull while the full loading view is visible only stops the spinner and does not start a
     * second fetch.
     */
    private fun refreshIfIdle(){

        // Skip when already loading
        if(this.binding.loadingView.visibility == View.VISIBLE){
            this.binding.swipeRefresh.isRefreshing = false
        }else{
            this.refreshData(true, false)
        }
    }

    /**
     * isPullRefresh keeps the current content visible during the fetch; useCache is passed
     * straight to fetchHome.
     */
    private fun refreshData(isPullRefresh: Boolean, useCache: Boolean){
        if(!isPullRefresh){
            this.binding.contentLayout.visibility = View.GONE
            this.setLoading(true)
        }
        val isValid = this.activity.prefs().isValid()
        val isProFlavor = this.getFragmentConfig()?.isPro() ?: false
        // Check package valid
        if(!isValid && !isProFlavor){
            this.binding.swipeRefresh.isRefreshing = false
            this.setLoading(false)
            this.renderHome(null)
            return
        }
        // Update current config, then fetch HOME data
        this.viewModel.getConfig()?.setCacheEnabled(AdPolicy.isNetworkAvailable(activity))
        this.viewModel.fetchHome(isPullRefresh, useCache, getRequestParams())
    }

}
