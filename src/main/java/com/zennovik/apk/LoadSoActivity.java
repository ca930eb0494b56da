package com.zennovik.apk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The step between the splash ad and the game: it opens MainActivity and closes.
 */
public class LoadSoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing right after the start keeps this step off the back stack, so Back from the
        // game never returns here.
        startActivity(new Intent(LoadSoActivity.this, MainActivity.class));
        finish();
    }
}
