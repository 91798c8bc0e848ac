package galraren.developer.microvizion.galraren.gcm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmBroadcastReceiver1 extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the push to GcmIntentService1 and keeps the device awake until it is handled.
        startWakefulService(context, intent.setClass(context, GcmIntentService1.class));
    }
}
