/*
 * Checks Settings against the shared preferences file. Choosing a colour in the AmbilWarna picker
 * should store it as both "customColor" and "color" and tint the swatch. The two theme rows flip
 * their switches and swap "color" between that choice and black. The volume and theme rows must be
 * read back when the screen is built again.
 */
package com.melrifen.pakplatform_apps.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.melrifen.pakplatform_apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Settings open() {
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    private boolean checked(Settings settings, int id) {
        return ((Switch) settings.findViewById(id)).isChecked();
    }

    @Test
    public void pickedColorIsStoredAndTheThemeRowsSwitchBetweenItAndBlack() {
        Settings settings = open();
        SharedPreferences preferences = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE);
        settings.findViewById(R.id.chooseColor).performClick();
        // Runs queued main-thread work so the picker dialog is showing before it is looked up.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The top right corner of the saturation and brightness square: full red at the starting hue.
        View satBri = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x = width, y = 0 moves the picker's selection; the last argument
        // is metaState, not a coordinate.
        satBri.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, satBri.getWidth(), 0, 0));
        // The positive button accepts the choice, and the stored values are checked only after
        // idling again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Color.RED, preferences.getInt("customColor", 0));
        assertEquals(Color.RED, preferences.getInt("color", 0));
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) settings.findViewById(R.id.textColors)).getColorFilter());

        // Clicking the day row from this state turns the day switch off and the night switch on,
        // stores "theme" as false and puts black in "color".
        settings.findViewById(R.id.dayTheme).performClick();
        assertFalse(checked(settings, R.id.daySwitch));
        assertTrue(checked(settings, R.id.nightSwitch));
        assertFalse(preferences.getBoolean("theme", true));
        assertEquals(Color.BLACK, preferences.getInt("color", 0));

        // Clicking the night row flips both switches back, stores "theme" as true and puts the
        // picked red back into "color".
        settings.findViewById(R.id.nightTheme).performClick();
        assertTrue(checked(settings, R.id.daySwitch));
        assertFalse(checked(settings, R.id.nightSwitch));
        assertTrue(preferences.getBoolean("theme", false));
        assertEquals(Color.RED, preferences.getInt("color", 0));
    }

    @Test
    public void volumeRowAndThemeAreReadBackWhenTheScreenOpensAgain() {
        Settings settings = open();
        assertTrue(checked(settings, R.id.volumeSwitch));
        settings.findViewById(R.id.volumePager).performClick();
        assertFalse(checked(settings, R.id.volumeSwitch));
        assertFalse(settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).getBoolean("volume", true));
        settings.findViewById(R.id.nightTheme).performClick();

        // A second activity starts with no state of its own, so its switches can only come from
        // what the first one stored.
        settings = open();
        assertFalse(checked(settings, R.id.volumeSwitch));
        assertTrue(checked(settings, R.id.nightSwitch));
        assertFalse(checked(settings, R.id.daySwitch));
    }
}
