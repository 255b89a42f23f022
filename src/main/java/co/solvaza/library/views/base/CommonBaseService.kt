package co.solvaza.library.views.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import co.solvaza.library.R
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener

import java.util.UUID

/**
 * Base service that can run in the foreground behind a minimal ongoing notification. On Android O
 * and later it first registers the notification channel that notifications there require. It
 * exposes a random per-instance `viewUUID` and unregisters from RxBus when destroyed.
 */
open class CommonBaseService : Service(), RxBusListener {
    private val uuid by lazy { UUID.randomUUID().hashCode() }

    fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.is_tablet)
    }

    override val viewUUID: Int
        get() = uuid

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unRegister(this)
    }

    fun startForeground(
        channelId: String,
        channelName: String,
        serviceId: Int,
        icon: Int
    ) {
        // `NotificationChannel` exists only from API 26, so older versions skip channel creation.
        // The builder's channel id is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                channelId = channelId,
                channelName = channelName
            )
        }

        // `serviceId` becomes the notification id. `PRIORITY_MIN` keeps the notification low on
        // versions without channels.
        startForeground(
            serviceId,
            NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(icon)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build()
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        channelId: String,
        channelName: String
    ): String {
        val chan =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        chan.lightColor = Color.BLUE
        // This replaces the HIGH importance given to the constructor before registration, so the
        // channel is created with `IMPORTANCE_NONE`.
        chan.importance = NotificationManager.IMPORTANCE_NONE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }
}
