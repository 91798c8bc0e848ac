/*
 * Stand-in for Google Play services' GCM client, which is not served and whose push server
 * can't be had here. It holds only what GcmIntentService1 calls: the type of a delivered push.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    /** The push's message_type extra, or "gcm", an ordinary message, where it carries none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? "gcm" : type;
    }
}
