/*
 * Shows the chat room extra of its launching intent in a single TextView, empty when the extra is
 * absent.
 */
package galraren.developer.microvizion.galraren;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import galraren.developer.microvizion.galraren.constant.Constants;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Read under the same Constants.CHAT_ROOM key that ChatActivity checks first.
        text.setText(getIntent().getStringExtra(Constants.CHAT_ROOM));
        setContentView(text);
    }
}
