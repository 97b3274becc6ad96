package base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.usecase.UseCaseParams
import callback.SearchCallback
import com.valdetix.movieye.libs.fragment.FragmentConfigModel
import com.valdetix.movieye.ui.main.MainActivity

/**
 * Base of the app's fragments: inflates the binding, restores the "model" and other arguments
 * through [onRestoreState], and carries the screen's [FragmentConfigModel] ("configure_model").
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var viewBinding: VB

    val binding: VB
        get() = viewBinding

    private var config: FragmentConfigModel? = null
    private var switcher: FragmentSwitcher? = null
    private var destroyed = false
    private var tabSelected = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** Runs once the view exists and the arguments and saved state were restored. */
    open fun onViewCreated() {}

    open fun onFragmentResume() {}

    open fun onRestoreState(savedInstance: Bundle) {}

    open fun onTabShown() {}

    open fun onTabHidden() {}

    fun setTabSelected(selected: Boolean) {
        tabSelected = selected
    }

    open fun onSearch(keyword: String, cross_search: Boolean) {}

    /** True when the fragment consumed Back. */
    open fun handleBackPressed(): Boolean = false

    fun applyConfig(config: FragmentConfigModel) {
        this.config = config
    }

    fun getFragmentConfig(): FragmentConfigModel? {
        if (config == null) config = arguments?.getParcelable("configure_model")
        return config
    }

    open fun getRequestParams(): UseCaseParams = UseCaseParams()

    fun setSwitcher(switcher: FragmentSwitcher) {
        this.switcher = switcher
    }

    fun fragmentSwitcher(): FragmentSwitcher? = switcher

    open fun defaultFragment(): Fragment? = null

    fun isRemoved(): Boolean = destroyed || isRemoving

    fun markDestroyed(destroyed: Boolean) {
        this.destroyed = destroyed
    }

    /** The wait dialog the activity may be showing. */
    fun loadingHelper(): Dialog? = (activity as? MainActivity)?.dialogManager?.waitDialog

    fun goBack(activity: MainActivity) {
        activity.handleBack()
    }

    /** Wires a search view: its hint, open and close, and each submitted keyword go to [listener]. */
    fun setupSearchView(
        activity: MainActivity,
        searchView: SearchView,
        @StringRes hint: Int,
        expanded: Boolean = false,
        listener: SearchCallback
    ) {
        searchView.queryHint = activity.getString(hint)
        searchView.isIconified = !expanded
        searchView.setOnSearchClickListener { listener.onSearchOpened() }
        searchView.setOnCloseListener {
            listener.onSearchClosed()
            false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val keyword = query?.trim() ?: ""
                if (keyword.isEmpty()) return false
                searchView.clearFocus()
                listener.onQuerySubmitted(keyword)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { onRestoreState(it) }
        savedInstanceState?.let { onRestoreState(it) }
        onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Run after the fragment manager's resume pass, so the hook may change fragments itself.
        view?.post { if (isResumed) onFragmentResume() }
    }
}
