/*
 * Receives Firebase Cloud Messaging callbacks for the app. Each new registration token is saved in
 * shared preferences. Each incoming message's text is forwarded as a local broadcast with action
 * INTENT_ACTION_SEND_MESSAGE and the text in the extra message, so only receivers registered in
 * this process with LocalBroadcastManager get it. A private helper can also turn a text into a
 * system notification on the channel named by default_notification_channel_id.
 */
package pe.garrerix.fallingrocks.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import pe.garrerix.fallingrocks.R;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String INTENT_ACTION_SEND_MESSAGE = "INTENT_ACTION_SEND_MESSAGE";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Overwrites the stored value each time the token is rotated, so readers get the latest
        // one.
        SharedPreferencesManager.setStringValue("FIREBASE_TOKEN", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A data payload takes precedence over a notification; if the data lacks a message key,
        // null is forwarded.
        if (remoteMessage.getData().size() > 0) {
            String message = remoteMessage.getData().get("message");
            passMessageToActivity(message);
        } else if (remoteMessage.getNotification() != null) {
            passMessageToActivity(remoteMessage.getNotification().getBody());
        }
    }

    private void passMessageToActivity(String messageReceived) {
        Intent intent = new Intent();
        try {
            intent.setAction(INTENT_ACTION_SEND_MESSAGE);
        } catch (Exception e) {
            e.printStackTrace();
            intent.setAction(Intent.ACTION_SEND);
        }
        intent.putExtra("message", messageReceived);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendNotification(String messageBody) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; FLAG_ONE_SHOT
            // lets the intent fire only once.
            int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flag);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_game_icon_round)
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText(messageBody)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0, where a notification without one
            // is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception e) {
            // Any failure while building or posting is only logged.
            e.printStackTrace();
        }
    }
}
