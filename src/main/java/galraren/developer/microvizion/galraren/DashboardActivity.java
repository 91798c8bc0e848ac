/*
 * Shows the ping message extra of its launching intent in a single TextView, empty when the extra
 * is absent.
 */
package galraren.developer.microvizion.galraren;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DashboardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("com.example.android.pingme.EXTRA_MESSAGE"));
        setContentView(text);
    }
}
