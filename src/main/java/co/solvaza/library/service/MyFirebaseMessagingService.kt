package co.solvaza.library.service

import android.util.Log
import co.solvaza.library.managers.NotificationManger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Each message is logged, but only a notification payload produces a visible notification;
        // a data-only message is just logged.
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            // Null title or body reach the notification as the text "null", because toString is
            // called on a nullable String.
            NotificationManger.sendNotification(it.title.toString(), it.body.toString())

        }
    }

    /**
     * Called if the FCM registration token is updated. Note that this is called when the FCM registration
     * token is initially generated.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
    }

}
