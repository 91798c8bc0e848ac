/*
 * Holds the shared string keys, GCM settings and request code used across the app. All values are
 * compile-time constants, so other classes read them directly without creating an instance.
 */
package galraren.developer.microvizion.galraren.constant;

public class Constants {

   //Tring Tring Project key
    public static final String PUBLISH_KEY = "YOUR_PUBNUB_PUBLISH_KEY";
    public static final String SUBSCRIBE_KEY = "YOUR_PUBNUB_SUBSCRIBE_KEY";

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
    public final static String GCM_REG_ID = "gcmRegId";
    public final static String GCM_POKE_FROM = "gcmPokeFrom";
    public final static String GCM_CHAT_ROOM = "gcmChatRoom";

    /**
     * Field names used when chat messages are put into or read from JSON objects.
     */
    public static final String JSON_TIME = "chatTime";
    public static final String JSON_USER = "chatUser";
    public static final String JSON_MSG = "chatMsg";
    public static final String JSON_DM = "directMessage";
    public static final String JSON_GROUP = "groupMessage";
    public static final String JSON_DEPARTMENT = "department";
    /**
     * Used as the Intent extra key for the chat room when a GCM notification opens ChatActivity or
     * NotificationActivity.
     */
    public static final String CHAT_ROOM = "me.sampledev.CHAT_ROOM";
    public static final String CHAT_USERNAME = "me.sampledev.SHARED_PREFS.USERNAME";
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000; // Google play services GCM push request
    public static final String CHAT_PREFS = "me.sampledev.SHARED_PREFS"; // Name to call for shared preferences
    public static final String STATE_LOGIN = "loginTime";
}
