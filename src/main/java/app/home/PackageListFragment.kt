/*
 * Lists stored packages from the database repository, opens one on tap, and offers reload, share
 * and delete through a popup menu on each item. initViewModel binds the package view model. It
 * shows each response from the view model through the dialog manager, and it reacts to an integer
 * status stream: 2 after a delete, 1 after a reload, and anything else as a save error. A
 * confirmed delete records the package in selectedPackage before calling the view model. The
 * status observer later reads it to choose between resetting preferences with a video-data reload
 * and a plain list refresh.
 */
package app.home

import adapter.BaseListAdapter
import adapter.OnItemClickListener
import adapter.OnItemViewClickListener
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import base.BaseListFragment
import com.app.data.model.PackageModel
import com.app.domain.entity.AppResponse
import com.valdetix.movieye.R
import java.util.ArrayList
import adapter.PackageAdapter
import database.DatabaseRepository
import viewmodel.ListPackageVM

class PackageListFragment : BaseListFragment<PackageModel, DatabaseRepository>() {

    /**
     * Set only inside the delete confirmation and never cleared, so the status observer always
     * sees the most recently deleted package, or null if nothing was deleted.
     */
    private var selectedPackage: PackageModel? = null

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(ListPackageVM::class.java))
        getViewModel().getResponse().observe(this) { onAppResponse(it) }
        (getViewModel() as ListPackageVM).getStatus().observe(this) { status ->
            when (status) {
                // Preferences are invalidated for every successful delete. A package whose isM3u
                // is 0 then also clears preferences and reloads video data. An M3U package, or a
                // null selection, only refreshes this list.
                2 -> {
                    getMainActivity().prefs().invalidate()
                    getMainActivity().showMessage(R.string.info_delete_successfully)
                    val model = selectedPackage
                    if (model != null && model.isM3u == 0) {
                        getMainActivity().prefs().clear()
                        getMainActivity().loadVideoData()
                    } else {
                        refresh()
                    }
                }
                1 -> {
                    getMainActivity().showMessage(R.string.info_reload_success)
                }
                else -> {
                    // Any status other than 1 or 2, including an unknown code, shows the
                    // save-package error.
                    getMainActivity().showMessage(R.string.info_save_package_error)
                }
            }
        }
    }

    override fun createAdapter(list: ArrayList<PackageModel>): BaseListAdapter<PackageModel> {
        return PackageAdapter(getMainActivity(), list).apply {
            setOnItemClickListener(object : OnItemClickListener<PackageModel> {
                override fun onItemClick(model: PackageModel) {
                    getMainActivity().openPackage(model)
                }
            })
            setOnItemViewClickListener(object : OnItemViewClickListener<PackageModel> {
                override fun onItemViewClick(view: View, model: PackageModel) {
                    showPopupMenu(view, model)
                }
            })
        }
    }

    private fun showPopupMenu(view: View, model: PackageModel) {
        val popup = PopupMenu(getMainActivity(), view)
        popup.inflate(R.menu.bundle_menu)
        // Reload is shown only for packages whose isM3u is 1.
        popup.menu.findItem(R.id.action_reload).isVisible = model.isM3u == 1
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_reload -> {
                    // After confirmation, the package id and its uri go to the view model, with an
                    // empty string when uri is null.
                    getMainActivity().dialogManager.showConfirmDialog(title = R.string.title_confirm,
                        message = getMainActivity().getString(R.string.info_confirm_reload_package),
                        negative = R.string.title_cancel,
                        positive = R.string.title_reload,
                        positiveBtnListener = {
                            (getViewModel() as ListPackageVM).reloadPackage(model.id, model.uri ?: "")
                        })
                }
                R.id.action_share -> getMainActivity().shareEntity(model)
                R.id.action_delete -> {
                    // selectedPackage is assigned inside the confirm callback and before
                    // deletePackage, so it is already set when the delete status arrives.
                    getMainActivity().dialogManager.showConfirmDialog(title = R.string.title_confirm,
                        message = getMainActivity().getString(R.string.info_confirm_delete_package),
                        negative = R.string.title_cancel,
                        positive = R.string.title_delete,
                        positiveBtnListener = {
                            selectedPackage = model
                            (getViewModel() as ListPackageVM).deletePackage(model.id)
                        })
                }
            }
            // Every menu click is reported as handled, including ids not matched above.
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    override fun loadData(refresh: Boolean, showLoading: Boolean) {
        beforeLoad(refresh, showLoading)
        // Each load asks the config to force a refresh, so no cached page is reused. If getConfig
        // returns null, the flag is skipped and the load still runs.
        getViewModel().getConfig()?.setForceRefresh(true)
        getViewModel().load(refresh, showLoading, getRequestParams())
    }

    override fun setupRecyclerView() {
        viewBinding.recyclerView.setupLinear()
        // Padding is cleared so that package rows span the full width of the list.
        viewBinding.recyclerView.setPadding(0, 0, 0, 0)
    }

    override fun getEmptyMessageRes() = R.string.info_no_package

    private fun onAppResponse(appResponse: AppResponse) {
        getMainActivity().dialogManager.showResponse(appResponse)
    }

}
