/*
 * Turns incoming GCM push messages into system notifications. onHandleIntent keeps only regular
 * 'gcm' message types with non-empty extras, hands the extras to sendNotification, then releases
 * the wake lock held by GcmBroadcastReceiver1. sendNotification posts only when the session has a
 * non-empty user, and it picks ChatActivity or NotificationActivity from the 'type' extra. Both
 * paths post under notification id 0, so each new push replaces the one before.
 */
package galraren.developer.microvizion.galraren.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import galraren.developer.microvizion.galraren.ChatActivity;
import galraren.developer.microvizion.galraren.NotificationActivity;
import galraren.developer.microvizion.galraren.R;
import galraren.developer.microvizion.galraren.constant.Constants;
import galraren.developer.microvizion.galraren.utils.MySessionManager;

public class GcmIntentService1 extends IntentService {

    public GcmIntentService1() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // Other message types reported by GoogleCloudMessaging, such as deletion or send-error
        // events, are ignored; only regular messages with extras show a notification.
        if (!extras.isEmpty() && "gcm".equals(messageType)) {
            sendNotification(extras);
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver1.completeWakefulIntent(intent);
    }

    private void sendNotification(Bundle extras) {
        if (extras != null) {
            // Logs the whole extras bundle under the GCM-notif tag before any filtering.
            Log.d("GCM-notif", extras.toString());

            MySessionManager session = new MySessionManager(this);

            // The 'message' extra serves both as the chat room passed to the opened activity and
            // as the notification's content text.
            String chatRoom = extras.getString("message");

            String notifBigTex = extras.getString("title");
            // Defaults to empty, so a push without 'type' matches neither branch below and shows
            // nothing.
            String type = extras.getString("type","");

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Notifications are only shown while a user is logged in
            if (!session.getUser().equals("")) {

                // Only the exact strings 'Chat' and 'Notification' are handled, and the comparison
                // is case-sensitive.
                if(type.equals("Chat")) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra(Constants.CHAT_ROOM, chatRoom);
                    session.setCount(1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 0 with FLAG_UPDATE_CURRENT means a still-pending intent for
                    // ChatActivity gets its extras replaced, so tapping opens the latest chat
                    // room.
                    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(this)
                                    .setLargeIcon(icon)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setContentTitle(notifBigTex)
                                    .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(notifBigTex))
                                    .setContentText(chatRoom)
                                    .setDefaults(Notification.DEFAULT_ALL)
                                    .setAutoCancel(true);

                    // Replaces the launcher small icon set above: API 21 and later get chat_icon,
                    // and older versions get icon.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mBuilder.setSmallIcon(R.drawable.chat_icon);
                    } else {
                        mBuilder.setSmallIcon(R.drawable.icon);
                    }
                    mBuilder.setContentIntent(contentIntent);
                    Notification pnNotif = mBuilder.build();
                    // Id 0 is shared with the Notification branch, so a chat push and a general
                    // notification replace each other rather than stacking.
                    mNotificationManager.notify(
                            0,
                            pnNotif);
                }
                else if(type.equals("Notification")) {
                    Intent intent = new Intent(this, NotificationActivity.class);
                    intent.putExtra(Constants.CHAT_ROOM, chatRoom);
                    session.setCount(1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Follows the same PendingIntent rules as the chat branch: request code 0 with
                    // FLAG_UPDATE_CURRENT refreshes the chat room extra on an existing intent for
                    // NotificationActivity.
                    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(this)
                                    .setLargeIcon(icon)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setContentTitle(notifBigTex)
                                    .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(notifBigTex))
                                    .setContentText(chatRoom)
                                    .setDefaults(Notification.DEFAULT_ALL)
                                    .setAutoCancel(true);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Unlike the chat branch, API 21 and later use the small drawable here.
                        mBuilder.setSmallIcon(R.drawable.small);
                    } else {
                        mBuilder.setSmallIcon(R.drawable.icon);
                    }
                    mBuilder.setContentIntent(contentIntent);
                    Notification pnNotif = mBuilder.build();
                    mNotificationManager.notify(
                            0,
                            pnNotif);
                }
            }
        }
    }
}
