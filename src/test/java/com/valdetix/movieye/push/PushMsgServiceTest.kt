/*
 * Drives PushMsgService directly, calling onNewToken and onMessageReceived on a service
 * Robolectric created. It then inspects the stored preference, the shadow NotificationManager and
 * the WorkManager jobs tagged with PushMsgWorker's class name.
 */
package com.valdetix.movieye.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.valdetix.movieye.AppRunner
import com.valdetix.movieye.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMsgServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * setupService creates the service and runs onCreate, so its callbacks can be called straight
     * away.
     */
    private val service = Robolectric.setupService(PushMsgService::class.java)
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun aNewTokenIsStoredUnlessEmpty() {
        service.onNewToken("token-1")
        // The token lands under the push_tokens key of the app's shared preference store.
        assertEquals("token-1", AppRunner.component().sharedPrefStorage().get("push_tokens", String::class))
        // An empty token is dropped, and the earlier one stays.
        service.onNewToken("")
        assertEquals("token-1", AppRunner.component().sharedPrefStorage().get("push_tokens", String::class))
    }

    @Test
    fun aMessageRunsTheWorkerAndPostsItsNotificationBody() {
        service.onMessageReceived(RemoteMessage("sender", mapOf("user_id" to "7", "action" to "open")))
        // A message with data only posts no notification.
        assertEquals(0, notifications.allNotifications.size)

        // The message's own title is not used: the posted title is the app name, and the text is
        // the body.
        service.onMessageReceived(RemoteMessage("sender", mapOf("action" to "open"), "Ignored title", "New movies are in"))
        val notification = notifications.allNotifications.single()
        assertEquals(context.getString(com.valdetix.movieye.R.string.app_name), notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("New movies are in", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // Posted on a channel named by the package name plus .N3, and opening MainActivity when
        // tapped.
        assertEquals("${context.packageName}.N3", notification.channelId)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // Both messages enqueued the worker, and it succeeded.
        fun states() = WorkManager.getInstance(context).getWorkInfosByTag(PushMsgWorker::class.java.name).get().map { it.state }
        // Both messages, with or without a notification, enqueued the worker; this waits in real
        // time until both runs have succeeded.
        AppRunner.idleUntil { states().count { it == WorkInfo.State.SUCCEEDED } == 2 }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), states())
    }
}
