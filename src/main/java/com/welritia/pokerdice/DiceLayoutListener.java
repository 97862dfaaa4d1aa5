/*
 * When an opponent die's animation ends, it fixes that die in place with new layout parameters at
 * its recorded x position. It then clears the activity's isAnimating flag.
 */
package com.welritia.pokerdice;

import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import utils.UiHelper;

class DiceLayoutListener implements Animation.AnimationListener {
    final PlayingActivity activity;
    /**
     * Picks both the view in oppDiceViews and its margin in oppDiceXPositions, so both need an
     * entry at this index.
     */
    final int index;

    DiceLayoutListener(PlayingActivity playingActivity, int index) {
        this.activity = playingActivity;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A 90-unit scaled square, centred vertically; the left margin comes from
        // oppDiceXPositions at this index.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UiHelper.scaleWidth(90), UiHelper.scaleWidth(90), Gravity.CENTER_VERTICAL);
        params.leftMargin = this.activity.oppDiceXPositions.get(this.index);
        this.activity.oppDiceViews[this.index].setLayoutParams(params);
        // Cleared only after the view has its final layout.
        this.activity.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
