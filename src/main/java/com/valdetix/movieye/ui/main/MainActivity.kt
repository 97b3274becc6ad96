/*
 * Hosts the main screen: a home fragment, a navigation drawer and a container where list and
 * detail fragments are stacked over home through FragmentSwitcher. Playing a video goes
 * showLinkChooser, then showAdThenPlay, then onVideoLinkReady. That step either asks MainViewModel
 * to decrypt the link or to resolve it as an XVid URI, and the LiveData observers feed each result
 * back into linkModel. choosePlayer then hands the link to an external player through an
 * ACTION_VIEW intent. linkModel and videoModel carry the video across these asynchronous steps,
 * and skipOpenAd keeps the open ad from appearing on the resume after an in-app navigation or
 * player launch. fragmentHome and fragmentSwitcher are only assigned in setupAds, so every path
 * using them needs setupAds to have run.
 */
package com.valdetix.movieye.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.valdetix.movieye.libs.ads.PopUpAd
import app.ads.AdActivity
import cache.CacheManager
import com.afollestad.materialdialogs.list.listItems
import com.app.data.model.LinkModel
import com.app.data.model.NMVideoModel
import com.app.data.model.PackageModel
import com.app.domain.entity.BaseEntity
import com.valdetix.movieye.R
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import com.valdetix.movieye.ui.fragment.FragmentHome
import helpers.AppVersion
import prefs.PreferenceStore
import utils.Logger
import databinding.ActivityMainBinding
import database.DatabaseRepository
import dialogs.DialogManager
import app.home.AddPackageFragment
import app.home.M3uVideoListFragment
import app.home.VideoListFragment
import app.home.PackageListFragment
import app.home.SeriesFragment
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import base.FragmentSwitcher
import utils.AdPolicy
import utils.IntentUtils
import viewmodel.MainViewModel

/**
 * Màn hình chính: trang chủ (FragmentHome), Navigation Drawer và các Fragment được mở chồng lên trang chủ.
 */
@Suppress("DEPRECATION")
@SuppressLint("NonConstantResourceId")
class MainActivity :
    AdActivity<ActivityMainBinding>() {
    /**
     * Cleared in releaseResources, right after dbRepos is closed there.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var dbRepos: DatabaseRepository

    /**
     * Filled by injection in setupAds and also assigned in onAfterCreate from ViewModelProvider;
     * the LiveData observers and loadVideoData use whichever instance that assignment leaves.
     */
    @Inject
    lateinit var viewModel: MainViewModel

    /**
     * Set up at the end of setupAds; it builds the link chooser, the wait dialog and the response
     * dialogs.
     */
    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Video whose link is being opened; set in onVideoLinkReady for a non-null link and read only
     * for the title extra in launchPlayerIntent.
     */
    private var videoModel: NMVideoModel? = null
    /**
     * Link being resolved: onVideoLinkReady sets it, the decrypt and XVid observers overwrite its
     * fields, and choosePlayer passes it to launchPlayerIntent.
     */
    private var linkModel: LinkModel? = null
    /**
     * Created in setupDrawer and null before that, so the lifecycle callbacks use safe calls on
     * it.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Assigned in setupAds from R.id.fragment_home; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentHome: FragmentHome

    override fun onAfterCreate() {
        super.onAfterCreate()

        viewModel = ViewModelProvider(this, getViewModelFactory()).get(MainViewModel::class.java)

        // Decrypted link: copies the download and play URLs into linkModel, then either resolves
        // it further as an XVid URI or goes straight to choosePlayer. A failure shows the server's
        // message, or a generic server error when the message is null.
        viewModel.decryptedLink().observe(this) { result ->
            processResult(result, { movieLinkModel ->
                linkModel?.linkDownload = movieLinkModel.linkDownload
                linkModel?.linkPlay = movieLinkModel.linkPlay
                // Relies on linkModel having been set by onVideoLinkReady, the only place here
                // that requests decryptLink.
                if (linkModel!!.isXVidUri) {
                    Logger.debug("IPTV", "=======>start parser lowcost video")
                    startXVideoDetail()
                } else {
                    choosePlayer()
                }
            }, { message ->
                showMessage(message = message ?: getString(R.string.info_server_error))
            })
        }

        // XVid detail result: replaces the play URI and adds referer, user agent and the
        // stop-download and stop-Chromecast flags, which launchPlayerIntent forwards as intent
        // extras.
        viewModel.xVidModel().observe(this) { model ->
            linkModel?.linkPlay = model.uri
            linkModel?.referer = model.referer
            linkModel?.userAgent = model.userAgent
            linkModel?.isStopDownload = model.stopDownload
            linkModel?.isStopChromecast = model.stopChromecast
            Logger.debug(
                "IPTV",
                "======>fuck link play=" + model.uri + "==>userAgent=" + model.userAgent + "===>referer=" + model.referer
            )
            choosePlayer()
        }

        viewModel.response().observe(this) { response ->
            dialogManager.showResponse(response)
        }

        // Refresh events redraw the home fragment, which must already be assigned by setupAds.
        viewModel.refreshEvent().observe(this) {
            fragmentHome.refreshLayout()
        }
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun setupAds() {
        // Inject trước khi lớp cha thiết lập màn hình
        activityComponent = appComponent.activityComponentBuilder().activity(this).build()
        activityComponent.inject(this)
        super.setupAds()

        // The drawer and open ad are set up before the home fragment lookup; loadOpenAd creates an
        // ad only for the "admob" ad type.
        setupDrawer()
        loadOpenAd()

        // consumeTouch always returns true, so viewBlock swallows every touch and views beneath it
        // get no input while it is visible.
        viewBinding.appBarMain.viewBlock.setOnTouchListener { view, event -> consumeTouch(view, event) }

        // A checked cast: this throws if R.id.fragment_home does not hold a FragmentHome.
        fragmentHome =
            supportFragmentManager.findFragmentById(R.id.fragment_home) as FragmentHome
        // Every later fragment opening goes through this switcher, and it is bound to the toolbar.
        fragmentSwitcher = FragmentSwitcher(this, supportFragmentManager)
        fragmentSwitcher!!.setToolbar(toolbar)
        dialogManager.setup()
    }

    /* Mỗi lần màn hình được tiếp tục, kiểm tra quảng cáo mở cần xuất hiện hay không */
    override fun onResumed() {
        super.onResumed()
        // Menu clicks, the wait dialog and player launches set this flag, so the ad is skipped on
        // exactly one resume and only reloaded for the next one.
        if (skipOpenAd) {
            skipOpenAd = false
            openAd?.load()
        } else {
            // Otherwise the ad shows only when checkShowPopUpAdsWithOriginalCallback allows it, using the "freq_open_ad"
            // interval under the "open_ads_click" key.
            checkShowPopUpAdsWithOriginalCallback(
                freq = prefs().get("freq_open_ad", Long::class),
                key = "open_ads_click"
            ) { canShow ->
                if (canShow) {
                    openAd?.show(CloseAdAction(this@MainActivity))
                }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle?.syncState()
    }

    /**
     * The drawer indicator is re-synced after a configuration change, as after onPostCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.syncState()
    }

    /**
     * Toolbar home button: at the root (no stacked fragments) it opens the drawer. If the drawer
     * is already open, or fragments are stacked, it falls through to handleBack.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (fragmentSwitcher?.getBackStackCount() == 0) {
                if (openNavigationDrawer()) return true
            }
            return handleBack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // At the root the home fragment gets the first chance to consume Back; otherwise the
        // default handling runs.
        if (fragmentSwitcher?.getBackStackCount() == 0 && fragmentHome.handleBackPressed()) return
        super.onBackPressed()
    }

    override fun handleBack(): Boolean {
        // Tries, in order: closing the drawer, letting the top stacked fragment handle Back, and
        // the superclass handling; the || chain stops at the first that returns true, and
        // handleBackNavigation runs only if all of them declined.
        var result = closeDrawer() || fragmentSwitcher?.dispatchBackPressed() == true || super.handleBack()
        if (!result) {
            result = handleBackNavigation()
        }
        return result
    }

    /**
     * Closes the database repository and clears the cache after the superclass releases its own
     * resources.
     */
    override fun releaseResources() {
        super.releaseResources()
        dbRepos.close()
        cacheManager.clear()
    }

    override fun getBannerContainer(): RelativeLayout? {
        // Banner ads get a container only when prefs().isSaveEnabled() is true; null means no
        // banner slot.
        return if (prefs().isSaveEnabled()) viewBinding.appBarMain.layoutAds else null
    }

    /*Xử lý click các Item menu ở Navigation*/
    fun handleMenuSelection(item: MenuItem): Boolean {
        //-đóng Drawer
        closeDrawer()
        // Navigating from the drawer must not trigger the open ad on the next resume, so the flag
        // is set and any pending ad is cancelled.
        skipOpenAd = true
        openAd?.cancel()
        when (item.itemId) {
            R.id.action_home -> {
                fragmentHome.selectHomeTab()
            }

            R.id.action_packages -> {
                // If the home fragment cannot select a packages tab, the packages list is stacked
                // as a fragment instead; favorites works the same way.
                if (!fragmentHome.selectPackagesTab()) openPackages()
            }

            R.id.action_favorite -> {
                if (!fragmentHome.selectFavoritesTab()) openFavorites()
            }

            R.id.action_rate_me -> {
                // Builds the store page address from this app's package name.
                val url = String.format(
                    "https://play.google.com/store/apps/details?id=%s",
                    packageName
                )
                IntentUtils.openUrl(this, url)
            }

            R.id.action_support_us -> {
                IntentUtils.openUrl(this, getString(R.string.url_telegram))
            }

            R.id.action_privacy_policy -> {
                IntentUtils.openUrl(this, getString(R.string.url_policy))
            }

            R.id.action_term_of_conditional -> {
                IntentUtils.openUrl(this, getString(R.string.url_tos))
            }

            R.id.action_share -> {
                IntentUtils.shareApp(this)
            }

            R.id.action_contact_us -> {
                val title = "${getString(R.string.app_name)} - ${getString(R.string.title_contact_us)}"
                val mailTo = getString(R.string.contact_email)
                IntentUtils.sendEmail(this, mailTo, title, "")
            }
        }
        // Reports every item as handled, including ids not matched above.
        return true
    }

    /*Đóng Navigation Drawer nếu đang mở*/
    fun closeDrawer(): Boolean {
        // Returns true only when a drawer was actually open, which lets handleBack stop there.
        if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewBinding.drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }
        return false
    }

    /*Chuyển hiển thị giữa vùng chứa Fragment và trang chủ, đồng thời khóa/mở khóa Drawer*/
    fun showFragmentContainer(show: Boolean) {
        viewBinding.appBarMain.layoutContainer.visibility = if (show) View.VISIBLE else View.GONE
        viewBinding.appBarMain.layoutMain.visibility = if (show) View.GONE else View.VISIBLE
        // While a fragment is stacked the drawer is locked closed, so swipes cannot open it;
        // showing home again unlocks it.
        viewBinding.drawerLayout.setDrawerLockMode(if (show) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun setupDrawer() {
        drawerToggle = ActionBarDrawerToggle(
            this, viewBinding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        viewBinding.drawerLayout.addDrawerListener(drawerToggle!!)
        drawerToggle?.syncState()
        // Toolbar navigation clicks go to onNavigationClick, because the drawer indicator is
        // disabled at the end of this method.
        drawerToggle?.toolbarNavigationClickListener = View.OnClickListener {
            onNavigationClick()
        }
        val navigationView = viewBinding.navigationView
        // The cast throws if header view 0 has no tv_version TextView.
        val versionView = navigationView
            .getHeaderView(0)
            .findViewById<View>(R.id.tv_version) as TextView
        val versionText =
            String.format(getString(R.string.format_version), AppVersion.getVersionName(this))
        versionView.text = versionText
        navigationView.setNavigationItemSelectedListener { menuItem -> handleMenuSelection(menuItem) }
        // With the indicator off, ActionBarDrawerToggle shows the toolbar's navigation icon and
        // routes its clicks to the listener set above.
        drawerToggle?.isDrawerIndicatorEnabled = false
    }

    /*Nút điều hướng trên Toolbar: mở Drawer ở trang chủ, ngược lại xử lý như nút Back*/
    private fun onNavigationClick() {
        // A registered backInterceptor can consume the click before any drawer or Back handling.
        if (backInterceptor != null && backInterceptor!!.intercept()) return
        // Opens the drawer only at the root with the drawer closed; in every other case the click
        // acts like Back.
        if (fragmentSwitcher != null && fragmentSwitcher!!.getBackStackCount() == 0 &&
            !viewBinding.drawerLayout.isDrawerOpen(GravityCompat.START)
        ) {
            viewBinding.drawerLayout.openDrawer(GravityCompat.START)
            return
        }
        handleBack()
    }

    /*Mở Fragment chi tiết hoặc danh sách theo loại dữ liệu*/
    internal fun showFragmentWithTag(entity: BaseEntity, contentType: Int, tag: String, targetClassName: String, subtitle: String? = null) {
        showFragmentContainer(true)
        // The current tag becomes the parent of the new fragment and goes both into the config and
        // into addFragment.
        val parentTag = fragmentSwitcher?.getCurrentTag()
        val bundle = Bundle().apply {
            // The entity must also implement Parcelable, or this cast throws ClassCastException.
            putParcelable("model", entity as Parcelable)
        }
        // List layout titled with the entity's name (empty if null), plus the optional subtitle,
        // such as the season count passed by OpenEntityAction.
        val configureModel = FragmentConfigModel.Builder
            .create(contentType)
            .setTitle(entity.name ?: "")
            .setSubtitle(subtitle)
            .setLayoutMode(FragmentConfigModel.LAYOUT_LIST)
            .setParentTag(parentTag)
            .build()
        bundle.putBoolean("tool_bar", true)
        bundle.putParcelable("configure_model", configureModel)
        fragmentSwitcher?.addFragment(tag, R.id.layout_container, targetClassName, parentTag = parentTag, bundle = bundle)
    }

    private fun consumeTouch(view: View?, event: MotionEvent?): Boolean = true

    /*Chia sẻ nội dung kèm link ứng dụng trên Google Play*/
    fun shareText(text: String?) {
        // Null or empty text shares nothing; otherwise the text is followed by a line built from
        // info_content_share with the app name and store address.
        if (!TextUtils.isEmpty(text)) {
            val format = getString(R.string.info_content_share)
            val playStore = "https://play.google.com/store/apps/details?id=$packageName"
            val textShare = String.format(format, getString(R.string.app_name), playStore)
            IntentUtils.shareText(this, "$text\n$textShare")
        }
    }

    fun shareEntity(model: BaseEntity) {
        // A null share string is turned into "", so nothing is shared.
        val shareStr = model.getShareStr(this) ?: ""
        if (!TextUtils.isEmpty(shareStr)) {
            shareText(shareStr)
        }
    }

    /*Tải lại dữ liệu*/
    fun loadVideoData() = viewModel.reloadData()

    fun loadOpenAd() {
        val adType =
            prefs().get("ad_types", String::class, "admob")
        // Only an ad_types value of "admob" creates and loads an open ad; any other value leaves
        // openAd as it was.
        if (adType == "admob") {
            openAd = PopUpAd(this, getString(R.string.admob_open_ad))
            openAd?.load()
        }
    }

    /*Mở link video bằng trình phát bên ngoài qua Intent*/
    private fun launchPlayerIntent(link: LinkModel?, pkg: String?) {
        val linkPlay = link?.linkPlay ?: ""
        val linkDownload = link?.linkDownload ?: ""
        // Fails early, with a message, when neither URL is present.
        if (linkPlay.isEmpty() && linkDownload.isEmpty()) {
            showMessage(R.string.info_link_error)
            return
        }
        // The player launch leaves the app, so the open ad is cancelled and skipped for the resume
        // on return.
        openAd?.cancel()
        skipOpenAd = true

        var finalLinkPlay = linkPlay
        // The download URL is played when there is no play URL: for example, linkPlay "" and
        // linkDownload "x" plays "x", and "x" is also sent as link_download.
        if (finalLinkPlay.isEmpty()) finalLinkPlay = linkDownload

        val title = videoModel?.name ?: ""
        val userAgent = link?.userAgent ?: ""
        val hasCopyright = link?.isCopyright ?: false
        val stopDownload = link?.isStopDownload ?: false
        val stopChromecast = link?.isStopChromecast ?: false
        val drmLicense = link?.drmLicense ?: ""
        val drmType = link?.drmType ?: ""
        val referer = link?.referer ?: ""

        Logger.debug("IPTV", "============>finalLinkPlay=$finalLinkPlay")
        // Create and start the intent
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setPackage(pkg)
            putExtra("title", title)
            putExtra("drm_license", drmLicense)
            putExtra("drm_type", drmType)
            putExtra("referer", referer)
            putExtra("user_agent", userAgent)
            putExtra("has_copyright", hasCopyright)
            putExtra("stop_download", stopDownload)
            putExtra("stop_chromecast", stopChromecast)
            // setDataAndType sets both together, because setData alone clears the type and setType
            // alone clears the data.
            setDataAndType(Uri.parse(finalLinkPlay), "video/*")
            // link_download is added only when non-empty, unlike the other extras, which are
            // always sent.
            if (linkDownload.isNotEmpty()) {
                putExtra("link_download", linkDownload)
            }
        }
        // startActivity throws ActivityNotFoundException when no installed app matches the intent.
        startActivity(intent)
    }

    fun handleBackNavigation(): Boolean {
        when {
            fragmentSwitcher?.getBackStackCount() == 0 && fragmentHome.handleBackPressed() -> return true
            // After a successful pop, home is shown again only if the stack is now empty. For
            // example, popping from 2 to 1 keeps the container, while popping from 1 to 0 hides it
            // and unlocks the drawer.
            fragmentSwitcher?.popBackStack() == true -> {
                if (fragmentSwitcher!!.getBackStackCount() > 0) return true
                showFragmentContainer(false)
                return true
            }
        }
        // False tells handleBack that Back was not handled.
        return false
    }

    /*Cập nhật video ở trang chủ và các danh sách đang mở*/
    fun updateFragments(model: NMVideoModel) {
        // Any exception while dispatching is printed and swallowed, so fragments after the failing
        // one in the list are not updated.
        try {
            fragmentHome.dispatchVideoModel(model)
            val fragments = fragmentSwitcher?.getFragments()
            if (fragments != null && fragments.size > 0) {
                for (fragment in fragments) {
                    // Only VideoListFragment and M3uVideoListFragment react; other stacked
                    // fragments are ignored.
                    when (fragment) {
                        is VideoListFragment -> fragment.updateFavoriteState(model)
                        is M3uVideoListFragment -> fragment.refreshItem(model)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onVideoLinkReady(video: NMVideoModel, link: LinkModel?) {
        // linkModel is overwritten before the null check, so a null link also clears the previous
        // one.
        linkModel = link
        if (link == null) {
            showMessage(R.string.info_link_error)
        }
        else {
            videoModel = video
            // Decryption is checked before the XVid flag; a decrypted link can still reach
            // startXVideoDetail through the decryptedLink observer.
            when {
                linkModel!!.isNeedDecrypt -> viewModel.decryptLink(linkModel!!)
                linkModel!!.isXVidUri -> startXVideoDetail()
                else -> choosePlayer()
            }
        }
    }

    private fun startXVideoDetail() {
        val link = linkModel?.linkPlay
        if (link != null) {
            Logger.debug("IPTV", "============>startGetDetailXVideo link=$link")
            // The result arrives through the xVidModel observer, which then calls choosePlayer.
            viewModel.loadXVidDetail(link)
        } else {
            showMessage(R.string.info_link_error)
        }
    }

    // Chọn trình phát theo cấu hình, có thể hiện quảng cáo trước khi phát
    private fun choosePlayer() {
        // No player set in the remote config ("") leaves the choice to the system.
        val pkg = prefs().get("player_pkg", String::class).ifEmpty { null }
        // With a network and an advertisement available, the player launches from the ad's
        // callback; otherwise it launches at once.
        if (AdPolicy.isNetworkAvailable(this) && getAdvertisement() != null) {
            getAdvertisement()?.show { launchPlayerIntent(linkModel, pkg) }
        } else {
            launchPlayerIntent(linkModel, pkg)
        }
    }

    /*Mở Fragment danh sách Video yêu thích*/
    fun openFavorites() {
        showFragmentContainer(true)
        val parentTag = fragmentSwitcher?.getCurrentTag()
        val bundle = Bundle()
        bundle.putBoolean("tool_bar", true)
        // Favorites disables load-more and refresh; unlike openPackages, the parent tag goes only
        // to addFragment, not into the config.
        val configureModel = FragmentConfigModel.Builder
            .createSimple(7)
            .setTitle(getString(R.string.title_favorites))
            .setLoadMoreEnabled(false)
            .setRefreshEnabled(false).build()
        bundle.putParcelable("configure_model", configureModel)
        fragmentSwitcher?.addFragment(
            "TAG_FRAGMENT_LIST_FAV",
            R.id.layout_container,
            VideoListFragment::class.java.name,
            parentTag = parentTag,
            bundle = bundle
        )
    }

    /*Mở Fragment danh sách các nguồn xem phim*/
    fun openPackages() {
        showFragmentContainer(true)
        val parentTag = fragmentSwitcher?.getCurrentTag()
        val bundle = Bundle()
        // Grid layout with back enabled, stacked under the fixed tag TAG_FRAGMENT_LIST_PACKAGES.
        val configureModel = FragmentConfigModel.Builder
            .grid(17).setBackEnabled(true)
            .setTitle(getString(R.string.title_packages))
            .setParentTag(parentTag)
            .build()
        bundle.putParcelable("configure_model", configureModel)
        bundle.putBoolean("tool_bar", true)
        fragmentSwitcher?.addFragment(
            "TAG_FRAGMENT_LIST_PACKAGES",
            R.id.layout_container,
            PackageListFragment::class.java.name,
            parentTag = parentTag,
            bundle = bundle
        )
    }

    fun openAddPackageFragment() {
        showFragmentContainer(true)
        val parentTag = fragmentSwitcher?.getCurrentTag()
        val bundle = Bundle()
        // Unlike the other openers, no title and no tool_bar flag are set for this fragment.
        val configureModel = FragmentConfigModel.Builder
            .createSimple(16)
            .setParentTag(parentTag)
            .build()
        bundle.putParcelable("configure_model", configureModel)
        fragmentSwitcher?.addFragment(
            "TAG_FRAGMENT_ADD_PACKAGE",
            R.id.layout_container,
            AddPackageFragment::class.java.name,
            parentTag = parentTag,
            bundle = bundle
        )
    }

    /*Mở nguồn phim: gói thường thì đổi endpoint và tải lại dữ liệu, gói M3U thì mở danh sách M3U*/
    fun openPackage(pkg: PackageModel) {
        val uri = pkg.uri ?: ""
        // isM3u 0 marks a regular package: it is saved and data reloaded only when its uri is
        // non-empty and differs from the stored endpoint, so reselecting the current package does
        // nothing. Any other value opens it as an M3U list through openEntity.
        if (pkg.isM3u == 0) {
            val uriEndpoint = prefs().get(PreferenceStore.KEY_ENDPOINT, String::class)
            if (uri.isNotEmpty() && uriEndpoint != uri) {
                prefs().savePackage(pkg)
                loadVideoData()
            }
        } else {
            openEntity(pkg)
        }
    }

    /*Hiện quảng cáo rồi mở màn hình tương ứng với loại dữ liệu*/
    fun openEntity(model: BaseEntity) {
        // OpenEntityAction picks the fragment later from the model's runtime type.
        val action = OpenEntityAction(model, this)
        // The action runs only through checkShowPopUpAds' callback.
        checkShowPopUpAds(model) { action() }
    }

    /*Mở Fragment kết quả tìm kiếm*/
    fun openSearch(keyword: String) {
        showFragmentContainer(true)
        val parentTag = fragmentSwitcher?.getCurrentTag()
        val bundle = Bundle()
        // Search results use the TAG_FRAGMENT_LIST_VIEW_MORE tag that openListByTitle also uses;
        // the keyword travels in the bundle.
        val model = FragmentConfigModel.Builder
            .create(4)
            .setTitle(getString(R.string.title_search))
            .setAdsEnabled(true)
            .setBackEnabled(true)
            .setLayoutMode(FragmentConfigModel.LAYOUT_LIST)
            .setParentTag(parentTag)
            .build()

        bundle.putBoolean("tool_bar", true)
        bundle.putString("keyword", keyword)
        bundle.putParcelable("configure_model", model)
        fragmentSwitcher?.addFragment("TAG_FRAGMENT_LIST_VIEW_MORE", R.id.layout_container, VideoListFragment::class.java.name, parentTag = parentTag, bundle = bundle)
    }

    /*Mở Fragment danh sách View All (danh sách Series khi contentType là 9)*/
    fun openListByTitle(@StringRes titleId: Int, contentType: Int) {
        showFragmentContainer(true)
        val parentTag = fragmentSwitcher?.getCurrentTag()
        val bundle = Bundle().apply {
            putBoolean("tool_bar", true)
        }
        // Every list opened here has ads and back enabled, a list layout and the current tag as
        // parent.
        val configureModel = FragmentConfigModel.Builder
            .create(contentType)
            .setTitle(getString(titleId))
            .setAdsEnabled(true)
            .setBackEnabled(true)
            .setLayoutMode(FragmentConfigModel.LAYOUT_LIST)
            .setParentTag(parentTag)
            .build()

        bundle.putParcelable("configure_model", configureModel)
        // Only contentType 9 opens SeriesFragment. Every other type shares the VideoListFragment tag
        // that openSearch also uses.
        when (contentType) {
            9 -> {
                fragmentSwitcher?.addFragment("TAG_FRAGMENT_LIST_SERIES", R.id.layout_container, SeriesFragment::class.java.name, parentTag = parentTag, bundle = bundle)
            }

            else -> {
                fragmentSwitcher?.addFragment("TAG_FRAGMENT_LIST_VIEW_MORE", R.id.layout_container, VideoListFragment::class.java.name, parentTag = parentTag, bundle = bundle)
            }
        }
    }

    /*Tạo tên hiển thị cho link: dùng tiêu đề nếu có, nếu không thì theo ngôn ngữ kèm số thứ tự*/
    fun buildLinkTitle(link: LinkModel, langCounter: HashMap<String, Int>): String {
        val provided = link.title
        // A non-empty title from the link is returned as is and does not advance any counter.
        if (!provided.isNullOrEmpty()) return provided

        // Links without a language are counted under "def".
        val langCode = link.lan ?: "def"
        val langNames = resources.getStringArray(R.array.arrays_lans)
        val langCodes = resources.getStringArray(R.array.arrays_lan_code)
        // Codes match case-insensitively, and the name at the same index in arrays_lans is used,
        // so the two arrays must stay aligned.
        val langIndex = langCodes.indexOfFirst { it.equals(langCode, true) }
        // Counts per language in the caller's map. For example, two links with code X and one with
        // no language give "<name of X> #1", "<name of X> #2" and "<default title> #1".
        val index = (langCounter[langCode] ?: 0) + 1
        langCounter[langCode] = index

        return if (langIndex >= 0) {
            val prefix = langNames[langIndex]
            "$prefix #$index"
        } else {
            "${getString(R.string.title_default_link)} #$index"
        }
    }

    fun showLinkChooser(model: NMVideoModel) {
        // Links with neither a playable nor a downloadable URL are removed from model.links
        // itself, so the shown items and the clicked index refer to the same list.
        model.links?.removeAll(UnplayableLinkFilter)
        if ((model.links?.size ?: 0) == 0) {
            showMessage(R.string.info_link_error)
            return
        }
        val items = ArrayList<String>()
        val langCounter = HashMap<String, Int>()
        val langCodes = resources.getStringArray(R.array.arrays_lan_code)
        // Each chooser builds a fresh map, so numbering restarts at 1 per language.
        langCodes.forEach { langCounter[it] = 0 }
        langCounter["def"] = 0

        model.links?.forEach { link ->
            items.add(buildLinkTitle(link, langCounter))
        }

        val builder = dialogManager.createDialog(
            R.string.title_select_link,
            R.string.title_cancel
        )
        // With waitForPositiveButton false, tapping an item acts at once.
        builder.listItems(items = items, waitForPositiveButton = false) { dialog, index, _ ->
            dialog.dismiss()
            // The index maps straight into model.links, because items were built from that
            // filtered list in the same order.
            showAdThenPlay(model, model.links!![index])
        }
        builder.show()
    }

    private fun showAdThenPlay(video: NMVideoModel, link: LinkModel) {
        // Cancels and skips the open ad, then resolves the link in the wait dialog's callback.
        openAd?.cancel()
        skipOpenAd = true
        dialogManager.showWaitDialog(prefs()) { onVideoLinkReady(video, link) }
    }

    fun openNavigationDrawer(): Boolean {
        // Returns false when the drawer is already open, so onOptionsItemSelected falls through to
        // handleBack, which closes it.
        val isClosedDrawer = !viewBinding.drawerLayout.isDrawerOpen(GravityCompat.START)
        if (isClosedDrawer) {
            viewBinding.drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return false
    }

    companion object
}
