/*
 * Hosts the home screen's TabLayout and a ViewPager2 of child fragments. On every resume,
 * refreshLayout either shows a loading view with an add button or rebuilds the tabs and pages
 * through setupContent and createPagerAdapter. Tab taps and page changes both go through showTab,
 * which keeps selectedTab pointing at the current page in fragmentList. Search, favorite updates
 * and the select*Tab jumps find specific pages by identity in that list. onViewCreated must run
 * first, because every other method uses mainActivity.
 */
package com.valdetix.movieye.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import base.HomePagerAdapter
import callback.SearchCallback
import com.app.data.model.NMVideoModel
import com.google.android.material.tabs.TabLayout
import com.valdetix.movieye.R
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import com.valdetix.movieye.ui.main.MainActivity
import app.home.CategoryFragment
import app.home.HomeFragment
import app.home.PackageListFragment
import app.home.SeriesFragment
import app.home.VideoListFragment
import databinding.FragmentHomeBinding
import prefs.PreferenceStore

//Main fragment shown the layout for opening other fragments
class FragmentHome : BaseBindingFragment<FragmentHomeBinding>(), View.OnClickListener {

    /**
     * Set in onViewCreated. Calling any method that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainActivity: MainActivity

    /**
     * Index into fragmentList of the page showTab last showed. setupContent resets it to 0.
     */
    private var selectedTab = 0
    /**
     * Holds selectedTab as it was before the latest showTab call, and stays at -1 until showTab
     * first runs.
     */
    private var previousTab = -1

    /**
     * These references are kept so that other methods can locate their pages in fragmentList with
     * indexOf or indexOfFirst.
     */
    private var packagesFragment: PackageListFragment? = null
    private var favoritesFragment: VideoListFragment? = null
    private var seriesFragment: SeriesFragment? = null
    private var homeTabFragment: HomeFragment? = null

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Pages in pager order. setupContent and onDestroy set it to null, so readers copy it to a
     * local and check for null or empty.
     */
    private var fragmentList: ArrayList<BaseBindingFragment<*>>? =
        java.util.ArrayList<BaseBindingFragment<*>>()

    /**
     * Only wiring happens here. The pages are built later, when onFragmentResume calls
     * refreshLayout.
     */
    override fun onViewCreated() {
        mainActivity = requireActivity() as MainActivity

        viewBinding.toolbarHome.btnAdd.setOnClickListener(this)
        viewBinding.toolbarHome.btnMenu.setOnClickListener(this)

        viewBinding.btnFloatAdd.setOnClickListener(this)
        viewBinding.btnFloatTest.setOnClickListener(this)

        setupTabLayout()
        setupSearch()
        setupPageCallback()
    }

    /**
     * The fragment's configuration is applied before the binding is inflated.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding =
        let {
            applyConfig(
                FragmentConfigModel.Builder.grid(1).showToolbar(true).showSearch(true).marginTop(0).build()
            )
            FragmentHomeBinding.inflate(inflater)
        }

    /**
     * Every resume rebuilds the content when a package exists, so the selection returns to the
     * first tab.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        refreshLayout()
    }

    /**
     * While the search view is open, the title and logo are hidden. A submitted query goes to
     * onSearch with cross_search false.
     */
    private fun setupSearch() {
        super.setupSearchView(
            mainActivity,
            viewBinding.toolbarHome.searchView,
            R.string.title_search,
            false, object : SearchCallback {
                override fun onSearchOpened() {
                    viewBinding.toolbarHome.layoutTitle.visibility = View.GONE
                    viewBinding.toolbarHome.imgLogo.visibility = View.GONE
                }

                override fun onSearchClosed() {
                    viewBinding.toolbarHome.layoutTitle.visibility = View.VISIBLE
                    viewBinding.toolbarHome.imgLogo.visibility = View.VISIBLE
                }

                override fun onQuerySubmitted(keyword: String) {
                    onSearch(keyword, false)
                }

            }
        )
    }

    /**
     * The hidden signal reaches seriesFragment only when its page is the current pager item.
     * Otherwise nothing happens.
     */
    override fun onTabHidden() {
        val fragList = fragmentList
        if (!fragList.isNullOrEmpty()) {
            val cur = viewBinding.viewPager.currentItem
            val idx = fragList.indexOfFirst { it == seriesFragment }
            if (idx >= 0) {
                if (cur == idx) seriesFragment?.onTabHidden()
            }
        }
    }

    /**
     * Pushes a changed video to the favorites and home pages. A page that is not built is skipped
     * by the safe calls.
     */
    fun dispatchVideoModel(videoModel: NMVideoModel) {
        favoritesFragment?.updateFavoriteState(videoModel)
        homeTabFragment?.updateFavoriteItem(videoModel)
    }

    /**
     * When the series page is current, the search stays inside it. Any other page dismisses
     * loading and hands the keyword to MainActivity. If the list is null or empty, nothing
     * happens.
     */
    override fun onSearch(keyword: String, cross_search: Boolean) {
        val fragList = fragmentList
        if (!fragList.isNullOrEmpty()) {
            val cur = viewBinding.viewPager.currentItem
            val idx = fragList.indexOfFirst { it == seriesFragment }
            if (idx >= 0) {
                if (cur == idx) {
                    seriesFragment?.onSearch(keyword, cross_search)
                    return
                }
            }
            loadingHelper()?.dismiss()
            mainActivity.openSearch(keyword)
        }
    }

    /**
     * Page order must match the tab order in setupContent, because tab positions are used as page
     * indexes. With hasEndpoint the pages are [home, series, discover, packages, favorites],
     * which is 5. Without it they are [packages, favorites], which is 2.
     */
    fun createPagerAdapter(hasEndpoint: Boolean): HomePagerAdapter {
        var args: Bundle
        // homeTabFragment and seriesFragment are reassigned only when hasEndpoint is true.
        // Otherwise they keep any earlier instance, which is not in the new list, so index lookups
        // for them return -1.
        fragmentList = ArrayList<BaseBindingFragment<*>>()
        // Example: with hasEndpoint true, the packages page lands at index 3 and favorites at 4.
        // With false, they are at 0 and 1.
        if (hasEndpoint) {
            //Add child videos fragment
            args = Bundle()
            var configureModel = FragmentConfigModel.Builder.grid(13)
                .showToolbar(true)
                .showSearch(true)
                .marginTop(0)
                .build()
            args.putParcelable("configure_model", configureModel)
            // Pages are created through the child FragmentManager's factory, and each gets its
            // arguments before it is added to the list.
            homeTabFragment = childFragmentManager.fragmentFactory.instantiate(
                mainActivity.classLoader,
                HomeFragment::class.java.name
            ) as HomeFragment
            homeTabFragment!!.arguments = args
            fragmentList?.add(homeTabFragment!!)

            //Add series fragment
            args = Bundle()
            configureModel = FragmentConfigModel.Builder.grid(14)
                .showToolbar(true)
                .showSearch(true)
                .marginTop(0)
                .build()
            args.putParcelable("configure_model", configureModel)
            seriesFragment = childFragmentManager.fragmentFactory.instantiate(
                mainActivity.classLoader,
                SeriesFragment::class.java.name
            ) as SeriesFragment
            seriesFragment!!.arguments = args
            fragmentList?.add(seriesFragment!!)

            //add discover
            args = Bundle()
            configureModel = FragmentConfigModel.Builder.grid(3)
                .showToolbar(true)
                .showSearch(true)
                .marginTop(0)
                .build()
            args.putParcelable("configure_model", configureModel)
            val discoverFragment = childFragmentManager.fragmentFactory.instantiate(
                mainActivity.classLoader,
                CategoryFragment::class.java.name
            ) as CategoryFragment
            discoverFragment.arguments = args
            fragmentList?.add(discoverFragment)
        }

        // The packages and favorites pages are built in both cases, so the list always holds at
        // least two pages.
        args = Bundle()
        var configureModel = FragmentConfigModel.Builder.page(16)
            .showSearch(false)
            .build()
        args.putParcelable("configure_model", configureModel)
        packagesFragment = childFragmentManager.fragmentFactory.instantiate(
            mainActivity.classLoader,
            PackageListFragment::class.java.name
        ) as PackageListFragment
        packagesFragment!!.arguments = args
        fragmentList?.add(packagesFragment!!)

        args = Bundle()
        // Favorites has refresh and load-more turned off, unlike the other pages.
        configureModel = FragmentConfigModel.Builder.create(7).setRefreshEnabled(false).setLoadMoreEnabled(false).build()
        args.putParcelable("configure_model", configureModel)

        favoritesFragment = childFragmentManager.fragmentFactory.instantiate(
            mainActivity.classLoader,
            VideoListFragment::class.java.name
        ) as VideoListFragment
        favoritesFragment!!.arguments = args
        fragmentList?.add(favoritesFragment!!)
        return HomePagerAdapter(mainActivity, fragmentList!!)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_menu -> {
                mainActivity.openNavigationDrawer()
            }
            R.id.btn_float_add -> mainActivity.openAddPackageFragment()
            R.id.btn_float_test -> {
                // This moves the pager to index 1, which is the series page when an endpoint is
                // set and the favorites page when it is not.
                showTab(1, true)
            }
            R.id.btn_add -> mainActivity.openAddPackageFragment()
        }
    }

    /**
     * Tabs and pager drive each other. With movePager true this moves the pager. With false
     * it selects the tab, and selecting the tab that is already selected only reaches
     * onTabReselected, which does nothing, so the cycle stops.
     */
    private fun showTab(position: Int, movePager: Boolean = false) {
        // Any loading overlay is dismissed before switching, even when the position is then
        // rejected.
        loadingHelper()?.dismiss()
        val size = fragmentList?.size ?: 0
        // Only a negative position and an empty list are filtered out. position must also be below
        // the list size.
        if (position >= 0 && size > 0) {
            // The app bar is expanded on every switch, so the new page starts with the toolbar
            // visible.
            viewBinding.appBar.setExpanded(true)
            // The bounds check skips hiding when selectedTab does not fall inside the current
            // list.
            if (selectedTab >= 0 && selectedTab < size)
                fragmentList!![selectedTab].onTabHidden()
            if (movePager) {
                viewBinding.viewPager.setCurrentItem(position)
            } else
                viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(position))
            previousTab = selectedTab
            // The new page gets onTabShown before selectedTab is updated, so selectedTab still
            // names the old page during that call.
            fragmentList!![position].onTabShown()
            selectedTab = position
        }
    }

    /**
     * Returns false when the pager is hidden or when favoritesFragment or the list is null.
     * Otherwise it jumps to favorites by identity, for example index 4 with an endpoint and 1
     * without.
     */
    fun selectFavoritesTab(): Boolean {
        if (viewBinding.viewPager.visibility != View.VISIBLE) {
            return false
        }

        val fragList = fragmentList
        favoritesFragment?.let { fr ->
            fragList?.let { list ->
                val idx = list.indexOf(fr)
                viewBinding.viewPager.setCurrentItem(idx)
                return true
            }
        }
        return false
    }

    /**
     * Index 0 is the home page only when an endpoint is set. Otherwise it is the packages page.
     */
    fun selectHomeTab() {
        if (viewBinding.viewPager.visibility != View.VISIBLE) {
            return
        } else {
            viewBinding.viewPager.setCurrentItem(0)
        }
    }

    /**
     * Works like selectFavoritesTab. Packages sits at index 3 with an endpoint and at 0 without
     * one.
     */
    fun selectPackagesTab(): Boolean {
        if (viewBinding.viewPager.visibility != View.VISIBLE) {
            return false
        }

        val packagesFragment = this.packagesFragment
        val fragList = fragmentList
        packagesFragment?.let { fr ->
            fragList?.let { list ->
                val idx = list.indexOf(fr)
                viewBinding.viewPager.setCurrentItem(idx)
                return true
            }
        }
        return false
    }

    fun setupContent() {
        // Adding the first tab to an empty TabLayout selects it, which fires showTab(0, true).
        // That call does nothing because fragmentList is null or empty at that point.
        viewBinding.tabLayout.removeAllTabs()
        if (fragmentList != null) {
            // The adapter is detached before the list it was built from is cleared.
            viewBinding.viewPager.adapter = null
            fragmentList!!.clear()
            fragmentList = null
            packagesFragment = null
            favoritesFragment = null
        }

        val endpoint = mainActivity.prefs().get(PreferenceStore.KEY_ENDPOINT, String::class)

        // The search view is shown only when the stored endpoint is non-empty, and the same test
        // decides whether the three extra pages exist.
        viewBinding.toolbarHome.searchView.visibility = if (endpoint.length > 0) View.VISIBLE else View.GONE
        if (endpoint.length > 0) {
            // The titles Home, TV series and Discover line up with the first three pages built
            // when the endpoint is non-empty. Favorites is the favoritesFragment page.
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.title_home))
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.title_tv_series))
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.title_discover))
        }
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.title_packages))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(R.string.title_favorites))

        selectedTab = 0
        val pagerAdapter = createPagerAdapter(endpoint.length > 0)
        viewBinding.viewPager.adapter = pagerAdapter
        // The page limit equals the page count, for example 5, so every page stays created while
        // the user moves between tabs.
        viewBinding.viewPager.offscreenPageLimit = fragmentList!!.size
        // The first page is flagged as selected before the pager is moved to it.
        fragmentList!![selectedTab].setTabSelected(true)
        viewBinding.viewPager.setCurrentItem(selectedTab)
    }

    private fun setupTabLayout() {
        viewBinding.tabLayout.setTabTextColors(
            ContextCompat.getColor(
                mainActivity, R.color.tab_text_normal_color
            ), ContextCompat.getColor(mainActivity, R.color.tab_text_focus_color)
        )
        viewBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        viewBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_START)
        viewBinding.tabLayout.setTabRippleColor(null)
        // Only a new selection moves the pager. Reselecting or unselecting a tab does nothing,
        // which stops the loop between tab and pager.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) showTab(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        ViewCompat.setElevation(viewBinding.tabLayout, 0f)
    }

    private fun setupPageCallback() {
        this.pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    showTab(position, false)
                }
            }
        // Swiping is turned off, so pages change only through setCurrentItem calls from tabs,
        // buttons or the select*Tab methods.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    /**
     * Whether a package exists decides the layout. With no package, the pager, tabs and search are
     * hidden and the loading animation and add button are shown. With a package, the animation
     * stops and setupContent rebuilds everything on each call.
     */
    fun refreshLayout() {
        var isShowTabbar = mainActivity.prefs().hasPackage()
        viewBinding.viewPager.visibility = if (isShowTabbar) View.VISIBLE else View.GONE
        viewBinding.tabLayout.visibility = if (isShowTabbar) View.VISIBLE else View.GONE
        viewBinding.layoutLoading.root.visibility =
            if (isShowTabbar) View.GONE else View.VISIBLE
        viewBinding.toolbarHome.searchView.visibility = if (isShowTabbar) View.VISIBLE else View.GONE

        if (!isShowTabbar) {
            viewBinding.btnFloatAdd.show()
            viewBinding.layoutLoading.animationView.playAnimation()
        } else {
            viewBinding.btnFloatAdd.hide()
            viewBinding.layoutLoading.animationView.cancelAnimation()
            setupContent()
        }
    }

    /**
     * The adapter is detached and the page callback removed before super.onDestroy, and the list
     * is cleared afterwards.
     */
    override fun onDestroy() {
        viewBinding.layoutLoading.animationView.cancelAnimation()
        viewBinding.viewPager.adapter = null
        pageChangeCallback?.let {
            viewBinding.viewPager.unregisterOnPageChangeCallback(it)
        }
        super.onDestroy()
        this.fragmentList?.clear()
        this.fragmentList = null
    }
}
