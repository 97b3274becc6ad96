package com.valdetix.movieye

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the app as its launcher does, and lets the main looper (and real background threads) run. */
object AppRunner {

    /** Turns the main looper in 50 ms steps until [done] holds or [timeoutMs] of real time pass. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(5)
        }
        return done()
    }

    /** The app's own Dagger graph, as its screens get it. */
    fun component() = (RuntimeEnvironment.getApplication() as NMApplication).appComponent()

    /** Draws the screen once, which moves what slides (the drawer, say) a frame on. */
    fun drawFrame(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    /** The dialog showing last, once one shows. */
    fun latestDialog(timeoutMs: Long = 5000): MaterialDialog? {
        var dialog: MaterialDialog? = null
        idleUntil(timeoutMs) {
            dialog = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }
            dialog != null
        }
        return dialog
    }

    /** Waits for a toast with the text of [resId]. */
    fun toastShows(resId: Int, timeoutMs: Long = 8000): Boolean =
        idleUntil(timeoutMs) { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(resId) }

    /** Starts the activity the launcher intent names. */
    fun launch(): Activity {
        FirebaseRemoteConfig.getInstance().reset()
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The controller of the activity started last, to pause and resume it. */
    lateinit var controller: ActivityController<out Activity>

    fun start(intent: Intent): Activity {
        controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        return controller.setup().get()
    }

    /** The next activity [from] starts, once it starts one. */
    fun nextStarted(from: Activity, timeoutMs: Long = 8000): Intent? {
        var next: Intent? = null
        idleUntil(timeoutMs) {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next
    }

    /** Follows the splash screen to the screen it opens. */
    fun launchToMain(): Activity {
        val splash = launch()
        val next = nextStarted(splash) ?: return splash
        return start(next).also { idleUntil(500) { false } }
    }
}
