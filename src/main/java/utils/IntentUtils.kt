/*
 * Builds intents to open a url, share text, share the app or send a mail, and starts each one
 * through start.
 */
package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valdetix.movieye.R

/** Hands a url, a text or a mail to the apps that take it. */
object IntentUtils {
    fun openUrl(context: Context, url: String) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * The text goes through a chooser, so the user picks the app each time.
     */
    fun shareText(context: Context, text: String) =
        start(context, Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))

    /**
     * The shared text fills info_content_share with the app name and the store page for this
     * package name.
     */
    fun shareApp(context: Context) = shareText(
        context,
        context.getString(R.string.info_content_share, context.getString(R.string.app_name),
            "https://play.google.com/store/apps/details?id=${context.packageName}")
    )

    fun sendEmail(context: Context, to: String, subject: String, body: String) = start(
        context,
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
    )

    /**
     * When no app takes the intent, the exception is only printed and the call returns normally.
     * The caller never learns that nothing opened.
     */
    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
