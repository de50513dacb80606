/*
 * Opens FullView over a three-image list and checks where it starts and that paging reaches the
 * last index. It also checks that the page-turn sound follows the "volume" preference that
 * Settings writes.
 */
package com.melrifen.pakplatform_apps.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrifen.pakplatform_apps.R;
import com.melrifen.pakplatform_apps.model.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FullViewTest {

    private FullView open(int pos) {
        ArrayList<Constants> images = new ArrayList<>(Arrays.asList(
                new Constants(R.drawable.image1), new Constants(R.drawable.image2), new Constants(R.drawable.image3)));
        FullView fullView = Robolectric.buildActivity(FullView.class,
                new Intent().putExtra("images", images).putExtra("pos", pos)).setup().get();
        // Runs queued main-thread work so the pager has set up its pages before the test reads or
        // moves it.
        shadowOf(getMainLooper()).idle();
        return fullView;
    }

    @Test
    public void opensAtPosAndPagesOnToTheLast() {
        FullView fullView = open(1);
        assertEquals(3, fullView.viewPager.getAdapter().getCount());
        assertEquals(1, fullView.viewPager.getCurrentItem());

        // Index 2 is the last of the three images, so the pager has to be able to land on it.
        fullView.viewPager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, fullView.viewPager.getCurrentItem());
    }

    @Test
    public void turningAPagePlaysTheSoundOnlyWhileVolumeIsOn() {
        FullView fullView = open(0);
        // open(0) sets the first page before the listener is added, so nothing should have played
        // yet.
        assertFalse(shadowOf(fullView.soundPool).wasResourcePlayed(R.raw.page_turn));
        fullView.viewPager.setCurrentItem(1);
        assertTrue(shadowOf(fullView.soundPool).wasResourcePlayed(R.raw.page_turn));

        // Clicking the volume row in Settings stores "volume" as false in the shared file.
        // FullView reads that flag only in onCreate, so the check needs a freshly opened FullView.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.volumePager).performClick();
        fullView = open(0);
        fullView.viewPager.setCurrentItem(1);
        assertFalse(shadowOf(fullView.soundPool).wasResourcePlayed(R.raw.page_turn));
    }
}
