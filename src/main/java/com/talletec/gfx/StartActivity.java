package com.talletec.gfx;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talletec.gfx.database.MLBBDatabase;

/**
 * The launcher screen: it shows the app's name and hands over to the main menu. Started with the
 * action "update_data" (a push message telling of new data), it first drops the loaded game data,
 * so that the tables are read anew.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        if ("update_data".equals(getIntent().getStringExtra("action"))) {
            // Must run before MainActivity starts, since its onCreate reads
            // MLBBDatabase.getInstance().
            MLBBDatabase.instance = null;
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here means that Back from the main menu does not return to this screen.
        finish();
    }
}
