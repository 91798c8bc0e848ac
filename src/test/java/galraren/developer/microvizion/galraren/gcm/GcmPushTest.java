/*
 * Checks the push path end to end: a broadcast reaches the manifest's receiver, which starts
 * GcmIntentService1, and that service is run synchronously before the posted notification is
 * inspected. The helpers share the test's application and notification manager, so push must run
 * before tap reads notification 0. The tests expect a chat push to count in the session and to
 * open ChatActivity, a notification push to open NotificationActivity, and nothing to be posted
 * without a user, for a non-ordinary message type, or for an unknown type.
 */
package galraren.developer.microvizion.galraren.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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

import galraren.developer.microvizion.galraren.ChatActivity;
import galraren.developer.microvizion.galraren.NotificationActivity;
import galraren.developer.microvizion.galraren.utils.MySessionManager;

@RunWith(RobolectricTestRunner.class)
public class GcmPushTest {

    /**
     * Robolectric gives each test a fresh application, so session values and posted notifications
     * do not carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers a push to the receiver that the manifest declares and runs the service it starts. */
    private void push(String type, String messageType) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "room-7").putExtra("title", "Hello").putExtra("type", type);
        // Without a message_type extra the push is read as an ordinary message, so null gives the
        // normal case.
        if (messageType != null) {
            push.putExtra("message_type", messageType);
        }
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Fails if the receiver did not start GcmIntentService1; a missing start leaves started
        // null and throws instead.
        assertEquals(GcmIntentService1.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the service's work on this thread, so the notification is posted
        // before push returns.
        Robolectric.buildIntentService(GcmIntentService1.class, started).create().handleIntent();
    }

    private Intent tap() {
        // Always reads id 0, since the tests expect the push service to post under that id.
        return shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
    }

    private static CharSequence shown(Activity screen) {
        return ((TextView) shadowOf(screen).getContentView()).getText();
    }

    @Test
    public void chatPushPostsNotificationThatOpensTheRoom() {
        MySessionManager session = new MySessionManager(app);
        session.setUser("anna");
        push("Chat", null);

        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Hello", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("room-7", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // One posted chat push is expected to raise the session count from 0 to 1.
        assertEquals(1, session.getCount());
        assertEquals(ChatActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals("room-7", shown(Robolectric.buildActivity(ChatActivity.class, tap()).setup().get()).toString());
    }

    @Test
    public void notificationPushOpensTheNotificationScreen() {
        new MySessionManager(app).setUser("anna");
        push("Notification", null);

        assertEquals(NotificationActivity.class.getName(), tap().getComponent().getClassName());
        assertEquals("room-7",
                shown(Robolectric.buildActivity(NotificationActivity.class, tap()).setup().get()).toString());
    }

    @Test
    public void nothingIsPostedWithoutUserOtherMessageTypeOrUnknownType() {
        // The first push comes before any user is stored, the second carries a non-ordinary
        // message type, and the third has a type that is neither Chat nor Notification; none of
        // them may post.
        push("Chat", null);
        new MySessionManager(app).setUser("anna");
        push("Chat", "deleted_messages");
        push("Other", null);

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
