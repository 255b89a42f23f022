/*
 * Posts each push message as a separate auto-cancelling notification that opens the app's launch
 * activity, taking its context from BaseApplication.instance.
 */
package co.solvaza.library.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import co.solvaza.library.R
import co.solvaza.library.views.BaseApplication

/**
 * Shows push messages as notifications that open the app.
 */
object NotificationManger {
    private const val CHANNEL_ID = "push_messages"
    /**
     * Incremented for each notification, so no message replaces an earlier one; the count starts
     * over with each process.
     */
    private var notificationId = 0

    fun sendNotification(title: String, body: String) {
        val context = BaseApplication.instance
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Called every time; creating a channel whose id already exists does not reset the
            // settings the user changed.
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // CLEAR_TOP brings an existing launch activity forward instead of stacking a new one.
        // Without a launch intent, tapping the notification opens nothing.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = launchIntent?.let {
            // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one
            // PendingIntent; Android 12 and later require a mutability flag.
            PendingIntent.getActivity(
                context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(notificationId++, notification)
    }
}
