/*
 * Activity base that inflates a view binding as the content view and runs a fixed startup order:
 * binding, content view, saved state, analytics, ads, data, then the onAfterCreate hook. Ad
 * readiness arrives either at once, when the network is available, or later through an ad
 * listener, and subclasses react through onAdsReady and onAdsSkipped. processResult routes an
 * AppResult to whichever callbacks the caller supplied.
 */
package app.ads

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import utils.AdPolicy
import com.app.domain.entity.AppResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.valdetix.movieye.R

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {
    var savedState: Bundle? = null
        private set
    lateinit var viewBinding: T
    private var paused = false;

    private var analytics: FirebaseAnalytics? = null;

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        viewBinding = createBinding()
        setContentView(viewBinding.root)
        this.savedState = savedState;
        analytics = FirebaseAnalytics.getInstance(this)
        // Runs after setContentView so ad code can find banner containers in the inflated layout.
        setupAds()
        initData()
        onAfterCreate()
    }

    open fun onAfterCreate() {

    }

    abstract fun createBinding(): T;

    open fun setupAds() {
        // onAdsReady can fire here and again from the listener, so implementations must cope with
        // being called twice.
        if (AdPolicy.isNetworkAvailable(this)) {
            onAdsReady()
        }
        addAdListener(object : AdListener {
            override fun onResult(isInit: Boolean) {
                if (isInit) {
                    onAdsReady();
                } else {
                    onAdsSkipped()
                };
            }
        });
    }

    open fun onAdsSkipped() {

    }

    open fun onAdsReady() {

    }

    override fun onPause() {
        super.onPause()
        paused = true;
    }

    override fun onResume() {
        super.onResume()
        // The first onResume after onCreate is skipped; onResumed fires only when the activity
        // returns from a pause.
        if (paused) {
            paused = false;
            onResumed();
        }
    }

    open fun onResumed() {

    }

    public fun <M : Any> processResult(
        result: AppResult<M>,
        onSuccess: ((M) -> Unit)? = null,
        onMessage: ((String?) -> Unit)? = null,
        onList: ((ArrayList<M>) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        try {
            if (result.status == AppResult.STATUS_SUCCESS) {
                // On success a list callback takes precedence over onSuccess, and neither runs
                // when the result is empty. onMessage gets the message only when no data callback
                // was given.
                if (onSuccess != null || onList != null) {
                    if (result.isNotEmpty()) {
                        if (onList != null) {
                            onList.invoke(result.datas!!)
                        } else if (onSuccess != null) {
                            onSuccess.invoke(result.firstModel()!!)
                        }
                    }
                } else if (onMessage != null) {
                    onMessage.invoke(result.msg)
                }
            } else {
                if (onError != null) {
                    onError.invoke();
                } else {
                    // Without onError, the server message is shown, or a generic error string when
                    // that message is null.
                    val msg = result.msg ?: getString(R.string.info_server_error);
                    showMessage(message = msg)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown inside the callbacks are caught here as well and are only printed.
            e.printStackTrace()
        }
    }
}
