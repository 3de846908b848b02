/*
 * Starts MainActivity and finishes itself in the same onCreate, so it never stays on the back
 * stack behind it.
 */
package ac.restaurants.aldayaa.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens MainActivity.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
