package base

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.valdetix.movieye.NMApplication
import com.valdetix.movieye.di.ActivityComponent
import com.valdetix.movieye.di.AppComponent
import com.valdetix.movieye.libs.ads.PopUpAd
import prefs.PreferenceStore
import utils.AdPolicy

/**
 * Base of the app's screens: the Dagger components, the view-model factory, the preference store,
 * Back handling, messages, and the ad state the main screen keeps.
 */
abstract class BaseActivity : AppCompatActivity() {
    val appComponent: AppComponent
        get() = (application as NMApplication).appComponent()

    lateinit var activityComponent: ActivityComponent

    /** Set when the app sends the user elsewhere, so the next resume shows no open ad. */
    var skipOpenAd = false
    var openAd: PopUpAd? = null
    var fragmentSwitcher: FragmentSwitcher? = null
    var toolbar: Toolbar? = null
    var backInterceptor: BackInterceptor? = null

    fun getViewModelFactory(): ViewModelProvider.Factory = appComponent.viewModelFactory()

    fun prefs(): PreferenceStore = appComponent.sharedPrefStorage()

    fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    open fun initData() {}

    /** Handles Back inside the screen; false lets the activity close. */
    open fun handleBack(): Boolean = false

    open fun releaseResources() {}

    /** The ads are initialized at once (there is no ad SDK to wait for): the listener hears whether they may show. */
    fun addAdListener(listener: AdListener) {
        listener.onResult(AdPolicy.isNetworkAvailable(this))
    }

    fun showMessage(@StringRes resId: Int = 0, message: String? = null) {
        Toast.makeText(this, message ?: getString(resId), Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        if (!handleBack()) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    interface AdListener {
        fun onResult(isInit: Boolean)
    }

    interface BackInterceptor {
        fun intercept(): Boolean
    }
}
