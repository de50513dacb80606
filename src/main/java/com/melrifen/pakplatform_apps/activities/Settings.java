/*
 * Shows and edits settings stored in the same package-named preferences file that MainActivity
 * uses: a day/night theme flag, the "volume" flag and a custom text color. The switches only
 * display state. Taps reach buttonClick, which flips the switches in pairs and writes the matching
 * keys, and the color picker writes its own keys on OK. While the theme is day, "color" is kept
 * equal to the custom color; while it is night, "color" is Color.BLACK.
 */
package com.melrifen.pakplatform_apps.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrifen.pakplatform_apps.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Settings extends AppCompatActivity {

    Switch daySwitch,nightSwitch,pagerSwitch;
    ImageView imageView;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Both flags default to true when nothing is stored yet.
     */
    boolean checkTheme,checkVolume;
    int getColor;
    int customColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        daySwitch = findViewById(R.id.daySwitch);
        nightSwitch = findViewById(R.id.nightSwitch);
        pagerSwitch = findViewById(R.id.volumeSwitch);
        imageView  = findViewById(R.id.textColors);
        sharedPreferences = getSharedPreferences(getPackageName(),MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Touching the switches themselves does nothing, so their checked state changes only from
        // code in this class.
        daySwitch.setClickable(false);
        nightSwitch.setClickable(false);
        pagerSwitch.setClickable(false);

        checkTheme = sharedPreferences.getBoolean("theme",true);
        checkVolume = sharedPreferences.getBoolean("volume",true);
        getColor = sharedPreferences.getInt("color",0);
        customColor = sharedPreferences.getInt("customColor",0);
        // Runs on every open and rewrites "color" from the theme flag, so "color" matches the
        // theme before any tap.
        checkTheme();
        checkVolume();
        imageView.setColorFilter(customColor);


    }
    void showColors(){

        // The picker starts at 0 rather than at the stored customColor. Cancel leaves the
        // preferences and the preview unchanged.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {

                Toast.makeText(Settings.this, "Text color has been changed", Toast.LENGTH_LONG).show();

                imageView.setColorFilter(color);
                customColor = color;
                // "customColor" gets the picked color. "color" gets it only while the day theme
                // is on; the night theme keeps Color.BLACK.
                editor.putInt("customColor",color);
                editor.putInt("color",daySwitch.isChecked() ? color : Color.BLACK);
                editor.commit();

            }
        });
        dialog.show();

    }
    public void checkTheme(){
        if(checkTheme){
            daySwitch.setChecked(true);
            nightSwitch.setChecked(false);
            editor.putInt("color",customColor);


        }else{
            nightSwitch.setChecked(true);
            daySwitch.setChecked(false);
            editor.putInt("color",Color.BLACK);
        }
        editor.commit();
    }
    public void checkVolume(){
        if(checkVolume){
            pagerSwitch.setChecked(true);

        }else{
            pagerSwitch.setChecked(false);
        }
    }
    /**
     * Dispatches on the clicked view's id. The dayTheme and nightTheme rows toggle the same pair
     * of switches, so day and night are always opposite, and each writes "theme" together with the
     * matching "color". The single commit at the end covers every branch. For chooseColor it has
     * nothing new to write, because the picker commits on its own when OK is pressed.
     */
    public void buttonClick(View view){
        switch(view.getId()){
            case R.id.dayTheme:
                if(daySwitch.isChecked()){
                    daySwitch.setChecked(false);
                    nightSwitch.setChecked(true);
                    editor.putBoolean("theme",false);
                    editor.putInt("color",Color.BLACK);

                }else{
                    daySwitch.setChecked(true);
                    nightSwitch.setChecked(false);
                    editor.putBoolean("theme",true);
                    editor.putInt("color",customColor);

                }
                break;

            case R.id.chooseColor:
                showColors();
                break;

            case R.id.nightTheme:
                if(nightSwitch.isChecked()){
                    daySwitch.setChecked(true);
                    nightSwitch.setChecked(false);
                    editor.putBoolean("theme",true);

                    editor.putInt("color",customColor);
                }else{
                    daySwitch.setChecked(false);
                    nightSwitch.setChecked(true);
                    editor.putBoolean("theme",false);
                    editor.putInt("color",Color.BLACK);
                }
                break;

            case R.id.volumePager:
                if(pagerSwitch.isChecked()){
                    pagerSwitch.setChecked(false);
                    editor.putBoolean("volume",false);
                }else{
                    pagerSwitch.setChecked(true);
                    editor.putBoolean("volume",true);
                }
                break;
        }


        editor.commit();
    }
}
