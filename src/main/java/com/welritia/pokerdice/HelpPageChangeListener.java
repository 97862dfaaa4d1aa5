/*
 * Switches the help screen's navigation buttons as the pager moves. Previous follows the scroll
 * position. Next, Skip and Done follow the selected page, with Done only on the last page.
 */
package com.welritia.pokerdice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
    final Activity_Help help;

    HelpPageChangeListener(Activity_Help help) {
        this.help = help;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Previous is shown on any page past the first and hidden on the first. It updates
        // while dragging.
        if (position > 0) {
            this.help.previousButton.setVisibility(View.VISIBLE);
        } else {
            this.help.previousButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The last page is helpImages.length - 1. For example, with 4 images, position 3 hides
        // Next and Skip and shows Done.
        if (this.help.helpImages.length - 1 == position) {
            this.help.nextButton.setVisibility(View.GONE);
            this.help.skipButton.setVisibility(View.GONE);
            this.help.doneButton.setVisibility(View.VISIBLE);
            return;
        }
        // Any other page hides Play Now, shows Next and Skip, hides Done and clears onLastPage.
        this.help.playNowButton.setVisibility(View.GONE);
        this.help.nextButton.setVisibility(View.VISIBLE);
        this.help.onLastPage = false;
        this.help.skipButton.setVisibility(View.VISIBLE);
        this.help.doneButton.setVisibility(View.GONE);
    }
}
