/*
 * Starts the launcher activity through Robolectric with real native graphics and checks that the
 * dashboard fills its counters, user name and six buttons. It then draws the whole window into a
 * PNG under target. The screen size that the dashboard records in UiHelper sets both the measure
 * pass and the bitmap size, so those values must be positive before drawing. The last part reads
 * MusicPlayer's private static player by reflection to show that the music setting is read each
 * time a dashboard starts.
 */
package com.welritia.pokerdice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import utils.MusicPlayer;
import utils.PreferenceManager;
import utils.UiHelper;

/**
 * The start command: opens the launcher screen as Android does and writes a picture of it to
 * target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensDashboardWithItsControls() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PreferenceManager);
        // Every media source reports a duration of 1000 ms, so the shadow MediaPlayer can prepare
        // and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The counter is static and outlives earlier tests in the same process, so it is zeroed
        // before the activity starts.
        UiHelper.activeCount = 0;
        ActivityController<Activity_Dashbord> controller = Robolectric.buildActivity(Activity_Dashbord.class).setup();
        Activity_Dashbord dashboard = controller.get();

        assertTrue(UiHelper.screenWidth > 0 && UiHelper.screenHeight > 0);
        assertSame(dashboard, UiHelper.currentActivity);
        assertEquals(String.valueOf(PreferenceManager.getDice()), ((TextView) dashboard.findViewById(R.id.txt_total_dice)).getText().toString());
        assertEquals(String.valueOf(PreferenceManager.getDiamond()), ((TextView) dashboard.findViewById(R.id.txt_total_diamond)).getText().toString());
        assertEquals("Guest", ((TextView) dashboard.findViewById(R.id.txt_user_name)).getText().toString());
        for (int id : new int[]{R.id.btn_play, R.id.btn_profile, R.id.btn_achievement, R.id.btn_setting, R.id.btn_store, R.id.btn_free_dice}) {
            assertEquals(View.VISIBLE, dashboard.findViewById(id).getVisibility());
        }

        View decor = dashboard.getWindow().getDecorView();
        // Exact measure specs force the decor view to the recorded screen size, and layout then
        // places it at 0,0. Drawing a view that was never measured and laid out would give an
        // empty picture.
        decor.measure(View.MeasureSpec.makeMeasureSpec(UiHelper.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(UiHelper.screenHeight, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, UiHelper.screenWidth, UiHelper.screenHeight);
        Bitmap picture = Bitmap.createBitmap(UiHelper.screenWidth, UiHelper.screenHeight, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File out = new File("target/dashboard.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Quality 100 is passed, though PNG compression is lossless either way. The check
            // below only needs a file that is not empty.
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);

        // Music follows the setting: on at the first start, off after it is switched off.
        Field player = MusicPlayer.class.getDeclaredField("player");
        // The field is static, so it is read with a null target. setAccessible is needed because
        // it is private.
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(null)).isPlaying());
        // The setting is changed only after the first dashboard has left the foreground, so the
        // second setup alone decides whether the shared static player plays.
        controller.pause().stop();
        PreferenceManager.setMusic("0");
        Robolectric.buildActivity(Activity_Dashbord.class).setup();
        assertFalse(((MediaPlayer) player.get(null)).isPlaying());
    }
}
