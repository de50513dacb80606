package com.melrifen.pakplatform_apps.activities;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.melrifen.pakplatform_apps.R;
import com.melrifen.pakplatform_apps.adapter.ViewPagerAdapter;
import com.melrifen.pakplatform_apps.model.Constants;

import java.util.List;

/**
 * Pages through "images", opening at the 0-based index "pos". A page-turn sound plays when the
 * stored "volume" flag is on.
 */
public class FullView extends AppCompatActivity {
    ViewPager viewPager;
    List<Constants> constants;
    SharedPreferences sharedPreferences;
    boolean isVolumeOn;
    SoundPool soundPool;
    int pageSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        viewPager = findViewById(R.id.viewPager);
        constants = (List<Constants>) getIntent().getSerializableExtra("images");
        // The same file MainActivity and Settings write. An unset "volume" counts as on.
        sharedPreferences = getSharedPreferences(getPackageName(),MODE_PRIVATE);
        isVolumeOn = sharedPreferences.getBoolean("volume",true);
        soundPool = new SoundPool.Builder().build();
        pageSound = soundPool.load(this, R.raw.page_turn, 1);

        viewPager.setAdapter(new ViewPagerAdapter(this, constants));
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Added after the opening page is set, so only the user's page turns play the sound.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if(isVolumeOn){
                    soundPool.play(pageSound, 1, 1, 1, 0, 1);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
