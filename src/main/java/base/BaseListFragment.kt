/*
 * Runs a paged list screen. onViewCreated wires the toolbar, the scroll hook and the view model,
 * observes its result and response streams, then asks for the first page. The fields page,
 * loading, lastPage and keyword are the paging state that getRequestParams turns into each
 * request: beforeLoad resets them, loadMore advances them, and showResult clears loading and
 * detects the end. Rows reach the adapter only through displayItems, which passes each page
 * through prepareItems and creates the adapter on the first page it shows.
 */
package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.BaseListAdapter
import app.repository.Repository
import app.usecase.UseCaseParams
import com.app.domain.entity.AppResult
import com.valdetix.movieye.R
import com.valdetix.movieye.ui.main.MainActivity
import databinding.FragmentRecyclerViewBinding
import databinding.ItemActionBarWithBackBinding
import viewmodel.BaseListVM

/**
 * A screen that lists the pages its view model loads: the first page replaces the list, later ones
 * (when the config allows loading more) are appended as the user scrolls; pull to refresh, an empty
 * state, and an in-list search by keyword.
 */
abstract class BaseListFragment<T : Any, R : Repository> : BaseBindingFragment<FragmentRecyclerViewBinding>() {
    private var listViewModel: BaseListVM<T, R>? = null
    private var adapter: BaseListAdapter<T>? = null
    /**
     * The 1-based page last requested: getRequestParams sends it, loadMore raises it by one, and
     * beforeLoad sets it back to 1.
     */
    private var page = 1
    /**
     * True while a request is out; it stops loadMore from stacking requests and keeps the empty
     * layout hidden.
     */
    private var loading = false
    /**
     * Set once a page after the first comes back null or empty, which blocks loadMore until the
     * next reload resets it.
     */
    private var lastPage = false
    /**
     * Sent with every request; it stays null until it is read from the "keyword" argument or set
     * by onSearch.
     */
    private var keyword: String? = null
    /**
     * The list object displayItems showed last, compared by identity; beforeLoad clears it so that
     * a reload is shown even if the same list instance arrives again.
     */
    private var shown: List<T>? = null

    fun getMainActivity(): MainActivity = requireActivity() as MainActivity

    fun setViewModel(viewModel: BaseListVM<T, R>) {
        listViewModel = viewModel
    }

    /**
     * Throws if initViewModel has not yet handed a view model to setViewModel.
     */
    fun getViewModel(): BaseListVM<T, R> = listViewModel!!

    abstract fun initViewModel()

    abstract fun createAdapter(list: ArrayList<T>): BaseListAdapter<T>

    open fun getEmptyMessageRes(): Int = R.string.title_no_data

    /** A screen stacked over home ("tool_bar") shows its title, subtitle and a back button. */
    open fun setupToolbar() {
        if (arguments?.getBoolean("tool_bar") != true) return
        val toolbar = ItemActionBarWithBackBinding.inflate(layoutInflater, viewBinding.layoutToolbar, false)
        toolbar.title.text = getScreenTitle()
        getFragmentConfig()?.subtitle?.takeIf { it.isNotEmpty() }?.let {
            toolbar.subtitle.text = it
            toolbar.subtitle.visibility = View.VISIBLE
        }
        toolbar.rightButton.visibility = View.GONE
        toolbar.btnBack.setOnClickListener { goBack(getMainActivity()) }
        viewBinding.layoutToolbar.addView(toolbar.root)
        viewBinding.layoutToolbar.visibility = View.VISIBLE
    }

    open fun setupRecyclerView() {
        viewBinding.recyclerView.onLoadMore = { loadMore() }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecyclerViewBinding =
        FragmentRecyclerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated() {
        // The argument is read only when no keyword is set, so a keyword from onSearch survives
        // when the view is recreated.
        if (keyword == null) keyword = arguments?.getString("keyword")
        setupToolbar()
        setupRecyclerView()
        // initViewModel must call setViewModel here, because every getViewModel call below depends
        // on it.
        initViewModel()
        getViewModel().bindConfig(getFragmentConfig())
        getViewModel().getResult().observe(viewLifecycleOwner) { showResult(it) }
        getViewModel().getResponse().observe(viewLifecycleOwner) {
            // State 0 shows the loading view; any other state hides it and stops the refresh
            // spinner.
            viewBinding.loadingView.visibility = if (it.state == 0) View.VISIBLE else View.GONE
            if (it.state != 0) viewBinding.swipeRefresh.isRefreshing = false
        }
        // With no config, pull to refresh stays enabled.
        viewBinding.swipeRefresh.isEnabled = getFragmentConfig()?.isRefreshEnabled ?: true
        viewBinding.swipeRefresh.setOnRefreshListener { refresh() }
        loadData(true, true)
    }

    /** Starts over from the first page. */
    open fun loadData(refresh: Boolean, showLoading: Boolean) {
        beforeLoad(refresh, showLoading)
        getViewModel().load(refresh, showLoading, getRequestParams())
    }

    fun beforeLoad(refresh: Boolean, showLoading: Boolean) {
        // Resetting page to 1 makes the next result replace the list instead of being appended.
        page = 1
        lastPage = false
        loading = true
        shown = null
    }

    fun refresh() = loadData(true, true)

    private fun loadMore() {
        // A null config allows loading more. For example, with page 2 shown, reaching the end sets
        // page to 3 and requests it without the loading view.
        if (loading || lastPage || getFragmentConfig()?.isLoadMoreEnabled == false) return
        page++
        loading = true
        getViewModel().load(false, false, getRequestParams())
    }

    override fun getRequestParams(): UseCaseParams = UseCaseParams(page = page, keyword = keyword)

    private fun showResult(result: AppResult<T>) {
        loading = false
        viewBinding.swipeRefresh.isRefreshing = false
        val items = result.datas
        // Only a page after the first can mark the end; an empty first page just leaves the list
        // empty.
        if (page > 1 && items.isNullOrEmpty()) lastPage = true
        if (items != null) {
            displayItems(items, page > 1)
        } else if (!result.isResultOnlineOk() && getItems().isNullOrEmpty()) {
            result.msg?.let { viewBinding.emptyLayout.txtMessage.text = it }
        }
        updateEmptyState()
    }

    /** Shows a loaded page: appended after the rows shown when [append], else in their place. */
    fun displayItems(list: ArrayList<T>?, append: Boolean) {
        // The same page can arrive twice, through the load callback and through the result.
        if (list == null || list === shown) return
        shown = list
        val current = adapter
        // When appending, the offset is the adapter's current row count. With 12 rows shown, the
        // new page's rows count from position 12, so extra rows that prepareItems inserts keep
        // their list positions.
        val rows = prepareItems(list, if (append) current?.itemCount ?: 0 else 0)
        when {
            current == null -> {
                adapter = createAdapter(rows)
                viewBinding.recyclerView.adapter = adapter
            }
            // Appending and replacing both reuse the adapter created for the first page.
            append -> current.addItems(rows)
            else -> current.setItems(rows)
        }
        updateEmptyState()
    }

    /** The rows to show for a page that starts at [offset] in the list. */
    protected open fun prepareItems(list: ArrayList<T>, offset: Int): ArrayList<T> = ArrayList(list)

    private fun updateEmptyState() {
        val empty = (adapter?.itemCount ?: 0) == 0
        // The empty layout stays hidden while loading, so it does not flash before a page arrives.
        viewBinding.emptyLayout.root.visibility = if (empty && !loading) View.VISIBLE else View.GONE
        if (empty) viewBinding.emptyLayout.txtMessage.setText(getEmptyMessageRes())
    }

    fun getAdapter(): BaseListAdapter<T>? = adapter

    fun getItems(): ArrayList<T>? = adapter?.getItems()

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun updateItem(position: Int) {
        adapter?.updateItem(position)
    }

    fun getContainerView(): View = viewBinding.root

    fun getScreenTitle(): String = getFragmentConfig()?.title ?: ""

    fun isSearching(): Boolean = !keyword.isNullOrEmpty()

    fun getSearchKeyword(): String? = keyword

    /** Searches this list for [keyword]. */
    override fun onSearch(keyword: String, cross_search: Boolean) {
        // The keyword is set before loadData, so the reload at page 1 sends it in
        // getRequestParams.
        this.keyword = keyword
        loadData(true, true)
    }
}
