/*
 * Drives MainActivity through Robolectric: the 262-card grid tinted from the stored "color",
 * tapping a card, and the page search dialog that "pos" 2 opens, with its input checks and cancel.
 * It also covers the sound menu item flipping "volume" and the back press. Each test starts a
 * fresh activity and reads the results from shadows of started Intents, dialogs and toasts.
 */
package com.melrifen.pakplatform_apps.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrifen.pakplatform_apps.R;
import com.melrifen.pakplatform_apps.model.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A null Intent gives the plain grid. Idling the main looper lets the grid adapter build its
     * child views before a test reads them.
     */
    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Builds a new activity on each call, so it picks up whatever "color" is stored at that
     * moment. It then checks the first card's title colour and its image's LIGHTEN filter against
     * that colour.
     */
    private View firstCardTintedIn(int color) {
        GridView grid = start(null).findViewById(R.id.gridView);
        assertEquals(262, grid.getAdapter().getCount());
        View card = grid.getChildAt(0);
        assertEquals(color, ((TextView) card.findViewById(R.id.gridTitle)).getCurrentTextColor());
        // PorterDuffColorFilter compares by colour and mode, so a newly built filter can stand in
        // for the one the adapter set.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.LIGHTEN),
                ((ImageView) card.findViewById(R.id.gridImage)).getColorFilter());
        return card;
    }

    @Test
    public void gridShowsEveryPageTintedInTheStoredColor() {
        // Nothing is stored yet, so black is the colour expected by default.
        View card = firstCardTintedIn(Color.BLACK);
        assertEquals("Page 1", ((TextView) card.findViewById(R.id.gridTitle)).getText().toString());

        // The literal is the app's package name, which is the same preferences file the activities
        // open through getPackageName().
        RuntimeEnvironment.getApplication().getSharedPreferences("com.melrifen.pakplatform_apps", Context.MODE_PRIVATE)
                .edit().putInt("color", Color.RED).commit();
        firstCardTintedIn(Color.RED);
    }

    @Test
    public void tappingACardOpensThatPageWithTheWholeList() {
        MainActivity activity = start(null);
        GridView grid = activity.findViewById(R.id.gridView);
        // This is the fifth card: position 4 is 0-based while the drawable names count from 1, so
        // it maps to image5.
        grid.getChildAt(4).findViewById(R.id.cardView).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullView.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("pos", -1));
        List<Constants> images = (List<Constants>) opened.getSerializableExtra("images");
        assertEquals(262, images.size());
        assertEquals(R.drawable.image5, images.get(4).getImages());
    }

    /**
     * Types into the latest dialog, presses Find and returns the next started Intent, or null when
     * the input was refused.
     */
    private Intent find(MainActivity activity, String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.getPageNumber)).setText(number);
        dialog.findViewById(R.id.find).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void findPageOpensTheNumberedPage() {
        MainActivity activity = start(new Intent().putExtra("pos", 2));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The padded " 5 " has to be trimmed and turned from page number 5 into index 4. Likewise
        // 262, the last page, gives index 261.
        assertEquals(4, find(activity, " 5 ").getIntExtra("pos", -1));
        Intent last = find(activity, "262");
        assertEquals(FullView.class.getName(), last.getComponent().getClassName());
        assertEquals(261, last.getIntExtra("pos", -1));
    }

    @Test
    public void findPageRefusesEmptyAndOutOfRangeNumbersAndCancelClosesItForDashboard() {
        MainActivity activity = start(new Intent().putExtra("pos", 2));
        // Each refused input starts no activity. 0 and 263 sit just outside 1 to 262, and
        // 99999999999 exceeds the int range, so that input must report Not Found rather than
        // throw.
        assertNull(find(activity, ""));
        assertEquals("Enter Page Number", ShadowToast.getTextOfLatestToast());
        assertNull(find(activity, "0"));
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        // Resetting before each repeat keeps an earlier "Not Found" toast from satisfying the next
        // check.
        ShadowToast.reset();
        assertNull(find(activity, "263"));
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(find(activity, "99999999999"));
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());

        // Cancel has to close the dialog, return to Dashboard and finish this activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(Dashboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundItemFlipsTheStoredVolumeAndItsIcon() {
        MainActivity activity = start(null);
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        activity.findViewById(R.id.sound).performClick();
        // The default passed is the opposite of the expected value, so only a stored value can
        // pass; the same holds for the second click.
        assertFalse(preferences.getBoolean("volume", true));
        assertEquals(R.drawable.ic_volume_off, shadowOf(activity.item.getIcon()).getCreatedFromResId());
        assertEquals("Page Volume Off", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.sound).performClick();
        assertTrue(preferences.getBoolean("volume", false));
        assertEquals(R.drawable.ic_volume, shadowOf(activity.item.getIcon()).getCreatedFromResId());
        assertEquals("Page Volume on", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromTheGridFinishesIt() {
        MainActivity activity = start(null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
