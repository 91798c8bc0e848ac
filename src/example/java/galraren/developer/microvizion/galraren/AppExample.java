/*
 * Drives the app from system properties inside Robolectric and prints what a user would see.
 * Control runs in a fixed order: an optional user is stored in the session, then a push is
 * broadcast or a named service is started, then the main looper is idled so queued receivers run,
 * then every service recorded as started is built and handled in turn. Last, the notification
 * manager's record is read back, and each notification's tap intent is launched as an activity so
 * the printed text is what the opened screen shows.
 */
package galraren.developer.microvizion.galraren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galraren.developer.microvizion.galraren.utils.MySessionManager;

/**
 * Runs the app in Robolectric, its host here, the way Android would; not a test. README.md shows
 * the command. It stores -Duser, then delivers a push (-Dmessage, -Dtitle, -Dtype) or, with
 * -Dservice, starts that ping service (-Daction, -Dmessage, -Dtitle, -Dtimer), and prints what
 * was posted and the screen that a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user is stored only when -Duser is given; otherwise the session is left as the fresh
        // application holds it.
        if (System.getProperty("user") != null) {
            new MySessionManager(app).setUser(System.getProperty("user"));
        }
        String service = System.getProperty("service");
        if (service == null) {
            app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("message", System.getProperty("message"))
                    .putExtra("title", System.getProperty("title"))
                    .putExtra("type", System.getProperty("type")));
        } else {
            // The class name is -Dservice appended to the gcm package, so -Dservice=PingService1
            // targets galraren.developer.microvizion.galraren.gcm.PingService1. Integer.getInteger
            // falls back to 10000 when -Dtimer is absent or not a number.
            app.startService(new Intent(System.getProperty("action"))
                    .setClassName(app, "galraren.developer.microvizion.galraren.gcm." + service)
                    .putExtra("com.example.android.pingme.EXTRA_MESSAGE", System.getProperty("message"))
                    .putExtra("Title", System.getProperty("title"))
                    .putExtra("com.example.android.pingme.EXTRA_TIMER", Integer.getInteger("timer", 10000)));
        }
        // Without this idle the broadcast never reaches its receiver, so no service would be
        // recorded as started.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes one recorded start, so the loop ends when the queue is empty; services
        // started while one is handled are picked up by the same loop.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            // asSubclass throws ClassCastException if the started component is not an
            // IntentService.
            Class<? extends IntentService> type =
                    Class.forName(started.getComponent().getClassName()).asSubclass(IntentService.class);
            Robolectric.buildIntentService(type, started).create().handleIntent();
        }

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (shadowOf(manager).getAllNotifications().isEmpty()) {
            System.out.println("No notification posted");
        }
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            System.out.println("Notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + posted.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + " | " + posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
            // A notification with no actions has a null array, so an empty one stands in to keep
            // the loop uniform.
            for (Notification.Action action : posted.actions == null ? new Notification.Action[0] : posted.actions) {
                System.out.println("  action: " + action.title);
            }
            // The saved intent is the one the PendingIntent wraps; it must name a component, or
            // getComponent returns null and the next line fails.
            Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
            // setup runs the activity through create, start and resume, so onCreate has set its
            // content view before it is read.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), tap).setup().get();
            // The cast holds because each of the three activities sets a lone TextView as its
            // content.
            System.out.println("  tap opens " + screen.getClass().getSimpleName() + ": "
                    + ((TextView) shadowOf(screen).getContentView()).getText());
        }
    }
}
