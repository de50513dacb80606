/*
 * Starts the app the way a launcher would and checks that the manifest's launcher entry is
 * Dashboard. It then clicks each of the three buttons and reads back the Intent each click
 * started, checking its target and its "pos" extra.
 */
package com.melrifen.pakplatform_apps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melrifen.pakplatform_apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void launcherStartsDashboardWhichLeadsToGridFindPageAndSettings() throws Exception {
        // As a phone's launcher does: resolve the MAIN/LAUNCHER activity from the manifest.
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no MAIN/LAUNCHER activity, and the next line would
        // then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity dashboard = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(Dashboard.class, dashboard.getClass());
        System.out.println(dashboard.getLocalClassName() + " is up");

        // The pages button matches no case in buttonClick, so it starts the plain MainActivity
        // Intent with no "pos", which opens the grid.
        dashboard.findViewById(R.id.pages).performClick();
        Intent grid = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), grid.getComponent().getClassName());
        assertFalse(grid.hasExtra("pos"));

        dashboard.findViewById(R.id.findPage).performClick();
        Intent find = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), find.getComponent().getClassName());
        // The default of 0 means only a stored 2 passes, not a missing extra.
        assertEquals(2, find.getIntExtra("pos", 0));

        dashboard.findViewById(R.id.settings).performClick();
        assertEquals(Settings.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
