/*
 * Runs the ping services directly as IntentServices and checks the notification each posts under
 * id 1. The ping helper builds the intent with the pingme action prefix, a message, a title and a
 * timer of 5, handles it synchronously and returns the result. The tests follow its tap and action
 * intents: PingService's tap opens DashboardActivity, its dismiss action returns to PingService
 * and removes the notification, and PingService1's tap opens ChatActivity with the message.
 */
package galraren.developer.microvizion.galraren.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galraren.developer.microvizion.galraren.ChatActivity;
import galraren.developer.microvizion.galraren.DashboardActivity;
import galraren.developer.microvizion.galraren.R;

@RunWith(RobolectricTestRunner.class)
public class PingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private Notification ping(Class<? extends IntentService> service, String action) {
        // The action argument is appended to the prefix, so "ACTION_PING" gives
        // com.example.android.pingme.ACTION_PING.
        Intent ping = new Intent(app, service).setAction("com.example.android.pingme." + action)
                .putExtra("com.example.android.pingme.EXTRA_MESSAGE", "Call back")
                .putExtra("Title", "Reminder")
                .putExtra("com.example.android.pingme.EXTRA_TIMER", 5);
        Robolectric.buildIntentService(service, ping).create().handleIntent();
        // Id 1 is where the tests expect both ping services to post.
        return shadowOf(manager).getNotification(1);
    }

    private static CharSequence shown(Activity screen) {
        return ((TextView) shadowOf(screen).getContentView()).getText();
    }

    @Test
    public void pingPostsReminderThatOpensDashboardAndDismissCancels() {
        Notification posted = ping(PingService.class, "ACTION_PING");
        assertEquals("Reminder", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Call back", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The first action is expected to carry the dismiss string resource as its title.
        assertEquals(app.getString(R.string.dismiss), posted.actions[0].title.toString());

        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Call back", shown(Robolectric.buildActivity(DashboardActivity.class, tap).setup().get()).toString());

        Intent dismiss = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        assertEquals(PingService.class.getName(), dismiss.getComponent().getClassName());
        // Handling the dismiss intent is expected to cancel id 1, which the next line checks by
        // finding no notification there.
        Robolectric.buildIntentService(PingService.class, dismiss).create().handleIntent();
        assertNull(shadowOf(manager).getNotification(1));
    }

    @Test
    public void snoozePostsTheDoneSnoozingText() {
        Notification posted = ping(PingService.class, "ACTION_SNOOZE");
        // A snooze is expected to put the done_snoozing string into the expanded big text rather
        // than the plain text.
        assertEquals(app.getString(R.string.done_snoozing),
                posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void pingService1OpensTheChatWithTheMessage() {
        Intent tap = shadowOf(ping(PingService1.class, "ACTION_PING").contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Call back", shown(Robolectric.buildActivity(ChatActivity.class, tap).setup().get()).toString());
    }
}
