package com.welritia.pokerdice;

import androidx.viewpager.widget.ViewPager;

class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
    final Activity_Help help;

    HelpPageChangeListener(Activity_Help activity_Help) {
        this.help = activity_Help;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // Previous is shown (0) on any page past the first and hidden (8) on the first. It updates
        // while dragging.
        if (i > 0) {
            this.help.previousButton.setVisibility(0);
        } else {
            this.help.previousButton.setVisibility(8);
        }
    }

    @Override
    public void onPageSelected(int i) {
        // On the last page, next and skip give way to done.
        if (this.help.helpImages.length - 1 == i) {
            this.help.nextButton.setVisibility(8);
            this.help.skipButton.setVisibility(8);
            this.help.doneButton.setVisibility(0);
            return;
        }
        // Any other page hides play-now, restores next and skip, and clears onLastPage.
        this.help.playNowButton.setVisibility(8);
        this.help.nextButton.setVisibility(0);
        this.help.onLastPage = false;
        this.help.skipButton.setVisibility(0);
        this.help.doneButton.setVisibility(8);
    }
}
