package com.to.game.activity.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The SDK's screens keep the game's system UI (full screen, hidden bars): start() hands it on as
 * the extra SYSTEM_UI_VISIBILITY.
 */
public class ToBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int systemUiVisibility = getIntent().getIntExtra("SYSTEM_UI_VISIBILITY", -1);
        if (systemUiVisibility != -1) {
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }
}
