/*
 * Receives Firebase Cloud Messaging callbacks. Every incoming message is logged and queues a
 * one-time PushMsgWorker through WorkManager. A message that carries a notification body also
 * posts a system notification that opens MainActivity. A new registration token is saved in the
 * preference store. onCreate must run before onNewToken, because onNewToken uses the store that
 * onCreate fetches from the application component.
 */
package com.valdetix.movieye.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valdetix.movieye.NMApplication
import com.valdetix.movieye.R
import com.valdetix.movieye.ui.main.MainActivity
import config.AppConfig
import prefs.PreferenceStore
import utils.ChannelHelper
import utils.Logger

class PushMsgService : FirebaseMessagingService() {

    /**
     * Both fields are filled in onCreate from NMApplication's component, so the application
     * context must be an NMApplication or the cast throws ClassCastException.
     */
    lateinit var sharedPrefStorage: PreferenceStore
    lateinit var config: AppConfig

    override fun onCreate() {
        super.onCreate()
        this.sharedPrefStorage = (this.applicationContext as NMApplication).appComponent().sharedPrefStorage()
        this.config = (this.applicationContext as NMApplication).appComponent().appConfig()
    }

    /**
     * The worker is queued for every message, before and independent of the banner. Any exception
     * is caught and printed, so it does not leave this callback.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            Logger.debug("IPTV", "===>onMessageReceived: " + remoteMessage.from)
            Logger.debug("IPTV", "===Message data payload: " + remoteMessage.data)
            //now send to worker to handle any job
            enqueueWorker()

            // A banner is shown only when the message has a notification part and its body is
            // non-null.
            remoteMessage.notification?.body?.let {
                showNotification(it) // show notification banner
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        Logger.info("IPTV", "=====>pushToken=$token")
        // An empty token is ignored. A non-empty one overwrites whatever is stored under
        // "push_tokens".
        if (token.isNotEmpty()) //save to storage
            sharedPrefStorage.put("push_tokens", token)
    }

    /**
     * Each call enqueues a new request with no unique name, so three messages queue three separate
     * worker runs.
     */
    fun enqueueWorker() {
        val oneTimeWorkRequest =
            OneTimeWorkRequest.Builder(PushMsgWorker::class.java).build()
        WorkManager.getInstance(applicationContext).beginWith(oneTimeWorkRequest).enqueue()
    }

    fun showNotification(message: String) {
        try {
            if (message.isEmpty()) return
            val intent = Intent(this, MainActivity::class.java)
            // If MainActivity is already in the task, the activities above it are cleared instead
            // of a second instance being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT
            )

            // The same id is given to the builder and to the channel created below, so the
            // notification is posted to that channel.
            val channelId = "${packageName}.N3"
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager =
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

            if (ChannelHelper.supportsChannels()) {
                val channel = NotificationChannel(
                    channelId,
                    packageName + "_CHANNEL1",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Creating a channel whose id already exists does not add a second channel, so
                // this can run on every notification.
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 0 means each new notification replaces the one shown before instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build())

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
