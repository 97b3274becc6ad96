/*
 * Collects an M3U playlist address and an optional name, checks them, and passes them to
 * AddPackageViewModel, whose replies come back through five observed LiveData streams. One
 * LocalPackageModel holds the entered data for the whole flow: addPackageFromInput fills it,
 * handlePackageResult copies the fetched package's keys into it, and resetForm clears it. M3uCache
 * is built around that same model and carries the playlist list from handleM3uList on to parsing
 * and saving. Result codes choose the next step: -3 goes on to store the address, while -1 and -2
 * show messages.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.app.data.model.PackageModel
import com.app.data.repository.database.model.LocalM3uModel
import com.app.data.repository.database.model.LocalPackageModel
import com.app.domain.entity.AppResponse
import com.app.domain.entity.AppResult
import com.valdetix.movieye.R
import com.valdetix.movieye.ui.main.MainActivity
import base.BaseBindingFragment
import utils.AdPolicy
import m3u.M3uCache
import viewmodel.AddPackageViewModel
import utils.Logger
import tools.UrlValidator
import databinding.FragmentAddPackageBinding

class AddPackageFragment : BaseBindingFragment<FragmentAddPackageBinding>(), View.OnClickListener {
    private lateinit var context: MainActivity
    lateinit var viewModel: AddPackageViewModel
    private var packageModel: PackageModel? = null
    private val localPackage = LocalPackageModel()
    private val m3uList = M3uCache(localPackage)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddPackageBinding {
        return FragmentAddPackageBinding.inflate(inflater)
    }

    /**
     * Sets context first, because initViewModel and every handler read it.
     */
    override fun onViewCreated() {
        context = requireActivity() as MainActivity
        viewBinding.apply {
            toolbar.title.setText(R.string.title_add_package)
            toolbar.btnBack.setOnClickListener(this@AddPackageFragment)
            toolbar.rightButton.visibility = View.GONE

            btnAddPackage.setOnClickListener(this@AddPackageFragment)
            initViewModel()
        }
    }

    /**
     * Observing with the fragment as lifecycle owner stops delivery once the fragment is
     * destroyed.
     */
    fun initViewModel() {
        viewModel =
            ViewModelProvider(this, context.getViewModelFactory()).get(AddPackageViewModel::class.java).apply {
                responseLive.observe(this@AddPackageFragment) {
                    handleResponse(it)
                }
                savedLive.observe(this@AddPackageFragment) {
                    handleSaved(it)
                }
                packageResultLive.observe(this@AddPackageFragment) {
                    handlePackageResult(it)
                }
                saveResultLive.observe(this@AddPackageFragment) {
                    handleSaveResult(it)
                }
                m3uListLive.observe(this@AddPackageFragment) {
                    handleM3uList(it)
                }
            }
    }
    private fun handleResponse(response: AppResponse) {
        context.dialogManager.showResponse(response)
    }

    /**
     * A positive id together with a fetched package counts as success. It turns saving on, loading
     * the banner the first time only, stores the package in preferences, reloads video data and
     * clears the form.
     */
    private fun handleSaved(results: Long?) {
        if (results != null && results > 0L && packageModel != null) {
            if(!context.prefs().isSaveEnabled()) {
                context.prefs().setSaveEnabled(true)
                context.loadBanner()
            }
            context.prefs().savePackage(packageModel!!)
            context.loadVideoData()
            context.showMessage(R.string.info_save_package_success)
            resetForm()
        }

        // Runs for every code, success included: 5 reaches showResultMessage and adds nothing, -3
        // saves the entered address, and -1 reports an existing bundle.
        submitPackage(results!!)
    }

    /**
     * Takes the first model of an online, non-empty result and gives it the entered uri. It copies
     * apiKey, sha1 and versionCode into localPackage before saving with the playlist cache; any
     * other result reports -2.
     */
    private fun handlePackageResult(results: AppResult<PackageModel>?) {
        if (results != null && results.isResultOnlineOk() && results.isNotEmpty()) {
            packageModel = results.firstModel()
            packageModel?.setUri(localPackage.uri)

            localPackage.apiKey = packageModel!!.apiKey
            localPackage.sha1 = packageModel!!.sha1
            localPackage.versionCode = packageModel!!.versionCode

            viewModel.savePackage(m3uList)
        } else {
            showResultMessage(-2L)
        }
    }

    /**
     * The form is cleared either way, so a failed save also starts again from empty fields.
     */
    private fun handleSaveResult(results: Long?) {
        if (results != null && results > 0) {
            context.showMessage(R.string.info_save_package_success)
            resetForm()
        } else {
            context.showMessage(R.string.info_save_package_error)
            resetForm()
        }
    }

    /**
     * A non-empty list goes into the cache and is parsed; a null or empty list ends the flow with
     * an error and a reset.
     */
    private fun handleM3uList(list: ArrayList<LocalM3uModel>?) {
       if(!list.isNullOrEmpty()){
           m3uList.list = list
           viewModel.parseM3u(m3uList)
       } else {
           context.showMessage(R.string.info_save_package_error)
           resetForm()
       }

    }



    fun submitPackage(results: Long) {
        // -3 continues by saving the entered uri; other codes are reported to the user
        if (results == -3L) {
            // Reads the field again instead of localPackage.uri, so the trimmed text is saved as
            // typed, with its scheme still in place.
            val url = viewBinding.edUri.text?.toString()?.trim() ?: ""
            // The isM3u flag set by addPackageFromInput picks which save call runs.
            if (localPackage.isM3u == 1) {
                viewModel.saveM3uUri(url)
            } else {
                viewModel.saveUri(url)
            }
        } else {
            showResultMessage(results)
        }
    }

    fun resetForm() {
        viewBinding.edUri.setText("")
        viewBinding.edName.setText("")
        localPackage.resetData()

        // Empties the list before dropping it. The cache holds the same ArrayList instance the m3u
        // LiveData delivered, so that instance is emptied too.
        m3uList.list?.clear()
        m3uList.list = null
        packageModel = null
    }

    fun showResultMessage(results: Long) {
        // Only -1 and -2 have messages; other codes, such as positive ids, show nothing.
        when (results) {
            -1L -> context.showMessage(R.string.info_bundle_existed)
            -2L -> context.showMessage(R.string.info_save_package_error)
        }
    }

    /**
     * Checks run in order, and the first failure shows its message and returns: empty address,
     * invalid address, a normalized address not ending in .m3u (case ignored), then no network.
     */
    fun addPackageFromInput() {
        AdPolicy.bindEditText(context, viewBinding.edName)
        AdPolicy.bindEditText(context, viewBinding.edUri)

        val urlInput = viewBinding.edUri.text?.toString()?.trim() ?: ""
        val nameInput = viewBinding.edName.text?.toString()?.trim() ?: ""

        if (urlInput.isEmpty()) {
            val msg = getString(R.string.format_empty_field)
                .format(getString(R.string.title_package_url))
            context.showMessage(message = msg)
            return
        }

        if (!UrlValidator.isValid(urlInput)) {
            context.showMessage(R.string.info_invalid_url_m3u)
            return
        }

        // A null from normalize becomes empty, which skips the extension check and later sets
        // isM3u to 0.
        val normalizedUrl = UrlValidator.normalize(urlInput) ?: ""
        if (normalizedUrl.isNotEmpty()
            && !normalizedUrl.lowercase().endsWith(".m3u")) {
            context.showMessage(R.string.info_invalid_url_m3u)
            return
        }

        if (!AdPolicy.isNetworkAvailable(context)) {
            context.showMessage(R.string.info_lose_internet)
            return
        }

        val isM3u = normalizedUrl.lowercase().endsWith(".m3u")
        localPackage.isM3u = if (isM3u) 1 else 0
        localPackage.name = nameInput

        if (localPackage.isM3u == 1) {
            localPackage.uri = urlInput
        } else {
            // other uris are stored without scheme and "www"
            localPackage.uri =
                urlInput.replace("https://", "")
                .replace("http://", "")
                .replace("www", "")
        }

        // A blank name falls back to the text before the first dot of the normalized address, so
        // host.tv/list.m3u gives host. When normalization gave nothing, the stored uri is used
        // instead.
        if (nameInput.isEmpty()) {
            if (normalizedUrl.isNotEmpty()) {
                var nameParts = normalizedUrl.split(".")
                localPackage.name = nameParts[0]
            } else {
                localPackage.name = localPackage.uri
            }
        }

        Logger.debug("IPTV", "====>start check bundle=" + localPackage)
        // uri was assigned on both branches above, so the non-null assertion holds here.
        viewModel.checkBundle(localPackage.uri!!)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btn_back -> {
                goBack(context)
            }

            R.id.btn_add_package -> {
                addPackageFromInput()
            }

            else -> {}
        }
    }
}
