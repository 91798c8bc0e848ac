/*
 * Shows, in a single TextView, the chat room a push names, or the ping message extra when the
 * intent carries no room.
 */
package galraren.developer.microvizion.galraren;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import galraren.developer.microvizion.galraren.constant.Constants;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A chat push hands the room; PingService1 hands its message instead
        String room = getIntent().getStringExtra(Constants.CHAT_ROOM);
        // When neither extra is present the room stays null and the TextView shows empty text.
        if (room == null) {
            room = getIntent().getStringExtra("com.example.android.pingme.EXTRA_MESSAGE");
        }
        TextView text = new TextView(this);
        text.setText(room);
        setContentView(text);
    }
}
