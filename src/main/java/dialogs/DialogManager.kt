package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.app.domain.entity.AppResponse
import databinding.DialogProgressBarBinding
import prefs.PreferenceStore
import javax.inject.Inject

/**
 * The screen's dialogs: confirmations, the welcome message, lists to pick from, and the wait
 * dialog shown while a request runs (AppResponse state 0) or before a video starts.
 */
class DialogManager @Inject constructor(private val activity: Activity) {
    var waitDialog: Dialog? = null
        private set
    private val handler = Handler(Looper.getMainLooper())

    /** Builds the wait dialog. */
    fun setup() {
        val binding = DialogProgressBarBinding.inflate(activity.layoutInflater)
        waitDialog = Dialog(activity).apply {
            setContentView(binding.root)
            setCancelable(false)
        }
    }

    /** State 0 shows the wait dialog, any other state hides it; a message is shown as a dialog. */
    fun showResponse(response: AppResponse) {
        if (waitDialog == null) setup()
        if (response.state == 0) waitDialog?.show() else waitDialog?.dismiss()
        if (response.state < 0 && !response.message.isNullOrEmpty()) {
            MaterialDialog(activity).show { message(text = response.message) }
        }
    }

    /** Shows the wait dialog for a moment, then runs [onDone]. */
    fun showWaitDialog(store: PreferenceStore, onDone: () -> Unit) {
        if (waitDialog == null) setup()
        waitDialog?.show()
        handler.postDelayed({
            waitDialog?.dismiss()
            onDone()
        }, WAIT_MILLIS)
    }

    fun createDialog(@StringRes title: Int, @StringRes negative: Int): MaterialDialog =
        MaterialDialog(activity).title(title).negativeButton(negative)

    fun show(message: String, icon: String, button: String, onClick: () -> Unit) {
        MaterialDialog(activity).show {
            message(text = message)
            cancelable(false)
            positiveButton(text = button) { onClick() }
        }
    }

    fun showConfirmDialog(
        @StringRes title: Int,
        @StringRes accept: Int,
        @StringRes cancel: Int,
        message: String,
        onDo: () -> Unit,
        onCancel: () -> Unit
    ) {
        MaterialDialog(activity).show {
            title(title)
            message(text = message)
            cancelable(false)
            positiveButton(accept) { onDo() }
            negativeButton(cancel) { onCancel() }
        }
    }

    fun showConfirmDialog(
        @StringRes title: Int,
        message: String,
        @StringRes negative: Int,
        @StringRes positive: Int,
        positiveBtnListener: () -> Unit
    ) {
        MaterialDialog(activity).show {
            title(title)
            message(text = message)
            positiveButton(positive) { positiveBtnListener() }
            negativeButton(negative)
        }
    }

    companion object {
        const val WAIT_MILLIS = 1000L
    }
}
