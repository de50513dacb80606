package com.melrifen.pakplatform_apps.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrifen.pakplatform_apps.R;

/**
 * The app's start: one button each for the page grid, the page search and Settings.
 */
public class Dashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }

    /**
     * Wired to each button by android:onClick.
     */
    public void buttonClick(View view){
        Intent intent = new Intent(this, MainActivity.class);
        switch(view.getId()){
            case R.id.findPage:
                // MainActivity shows its page search dialog when "pos" is 2.
                intent.putExtra("pos", 2);
                break;

            case R.id.settings:
                intent = new Intent(this, Settings.class);
                break;
        }
        startActivity(intent);
    }
}
