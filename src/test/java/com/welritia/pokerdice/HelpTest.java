/*
 * Drives the help pager through its buttons. Previous is hidden on page 0 and steps back; next
 * steps forward until the last page, where next and skip hide and done appears. Each test gets a
 * fresh activity from the @Before method, with UiHelper's static context and 720 by 1280 size set
 * first.
 */
package com.welritia.pokerdice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.UiHelper;

/** The help pager with previous, next, skip and done. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private Activity_Help help;
    private ViewPager pager;

    @Before
    public void open() {
        UiHelper.context = RuntimeEnvironment.getApplication();
        UiHelper.screenWidth = 720;
        UiHelper.screenHeight = 1280;
        help = Robolectric.buildActivity(Activity_Help.class).setup().get();
        pager = help.findViewById(R.id.viewpager1);
    }

    private int visibility(int id) {
        return help.findViewById(id).getVisibility();
    }

    @Test
    public void pagesForwardAndBackThenDoneFinishes() {
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, visibility(R.id.privies));
        help.findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, visibility(R.id.privies));
        help.findViewById(R.id.privies).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, visibility(R.id.privies));

        // The loop clicks next fifteen times starting from page 0. Done stays hidden before each
        // click, and after the last click the pager is on page 15.
        for (int page = 1; page < 16; page++) {
            assertEquals(View.GONE, visibility(R.id.done));
            help.findViewById(R.id.next).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.GONE, visibility(R.id.next));
        assertEquals(View.GONE, visibility(R.id.skip));
        assertEquals(View.VISIBLE, visibility(R.id.done));
        assertFalse(help.isFinishing());
        help.findViewById(R.id.done).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void skipFinishesAndBackIsIgnored() {
        // The back press is ignored, so only skip or done can finish the screen.
        help.onBackPressed();
        assertFalse(help.isFinishing());
        help.findViewById(R.id.skip).performClick();
        assertTrue(help.isFinishing());
    }
}
