/*
 * Runs a delayed reminder notification with Dismiss and Snooze buttons on the IntentService worker
 * thread. onHandleIntent stores the title and delay in fields, then dispatches on the action. Ping
 * and snooze build a notification in issueNotification(Intent, String), which stores the builder
 * in a field; startTimer then sleeps and posts it under id 1. Dismiss only cancels id 1. Because
 * startTimer reads the builder field, it must run after that builder is assigned.
 */
package galraren.developer.microvizion.galraren.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import galraren.developer.microvizion.galraren.DashboardActivity;
import galraren.developer.microvizion.galraren.R;

public class PingService extends IntentService{

    private NotificationManager mNotificationManager;
    // Notification ID to allow for future updates
    private static final int MY_NOTIFICATION_ID = 1;

    private String mMessage;
    private String title;
    private int mMillis;
    NotificationCompat.Builder builder;

    public PingService() {
        super("galraren.developer.microvizion.galraren");
    }

    @Override
    protected void onHandleIntent(Intent intent){
        // Retrieves the message string from the intent
        mMessage = intent.getStringExtra("com.example.android.pingme.EXTRA_MESSAGE");
        // Title is read afresh on each call; the snooze PendingIntent copies it back in so the
        // snoozed notification keeps its heading.
        title = intent.getStringExtra("Title");
        // Sleep for given time interval
        mMillis = intent.getIntExtra("com.example.android.pingme.EXTRA_TIMER",10000);
        // Issue notification according to which action was called
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String action = intent.getAction();
        // The three checks are independent ifs, but each action string matches at most one of
        // them.
        if(action.equals("com.example.android.pingme.ACTION_PING"))  issueNotification(intent, mMessage);
        // Snooze carries no timer extra, so the delay falls back to the 10000 ms default. For
        // example, tapping Snooze clears the notification and shows the done_snoozing text about
        // 10 s later.
        if(action.equals("com.example.android.pingme.ACTION_SNOOZE")){
            nm.cancel(MY_NOTIFICATION_ID);
            Log.d("PingMe",getString(R.string.snoozing));
            issueNotification(intent,getString(R.string.done_snoozing));
        }
        if(action.equals("com.example.android.pingme.ACTION_DISMISS")){
            nm.cancel(MY_NOTIFICATION_ID);
        }
    }

    private void issueNotification(Intent intent, String msg){
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent piIntent = new Intent(this,PingService.class);
        piIntent.setAction("com.example.android.pingme.ACTION_DISMISS");
        // Dismiss and snooze both use request code 0 but differ in action, so they remain two
        // separate PendingIntents.
        PendingIntent piDismiss = PendingIntent.getService(this, 0, piIntent , 0);

        Intent snoozeIntent = new Intent(this, PingService.class);
        snoozeIntent.setAction("com.example.android.pingme.ACTION_SNOOZE");
        snoozeIntent.putExtra("Title", title);
        PendingIntent piSnooze = PendingIntent.getService(this, 0, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

// Creates an Intent for the Activity
        Intent notifyIntent =
                new Intent(this, DashboardActivity.class);

        builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .addAction(R.drawable.ic_stat_dismiss, getString(R.string.dismiss), piDismiss)
                        .addAction(R.drawable.ic_stat_snooze, getString(R.string.snooze), piSnooze);

// Sets the Activity to start in a new, empty task
        notifyIntent.putExtra("com.example.android.pingme.EXTRA_MESSAGE", msg);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // Creates the PendingIntent
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
// Puts the PendingIntent into the notification builder
        builder.setContentIntent(resultPendingIntent);
        // Blocks this worker thread for the delay before posting, so any further intents queue
        // behind it until the notification appears.
        startTimer(mMillis);

    }

    private void issueNotification(NotificationCompat.Builder builder){
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 1 matches the id cancelled on dismiss and snooze, so a later ping replaces the
        // current notification instead of adding one.
        mNotificationManager.notify(MY_NOTIFICATION_ID, builder.build());
    }

    private void startTimer(int millis){

            Log.d("PingMe", getString(R.string.timer_start));

            try {
            // An interrupted sleep is only logged; the notification is still posted, just earlier
            // than asked.
            Thread.sleep(millis);
            }catch (InterruptedException ie){
            Log.d("PingMe", getString(R.string.sleep_error));
            }
            Log.d("PingMe",getString(R.string.timer_finished));
            issueNotification(builder);

    }




}
