package utils;

import android.animation.ValueAnimator;

/**
 * Copies each animation frame into the bar.
 */
class ArcProgressListener implements ValueAnimator.AnimatorUpdateListener {

    final ColorArcProgressBar progressBar;

    ArcProgressListener(ColorArcProgressBar arcProgress) {
        this.progressBar = arcProgress;
    }

    /**
     * AnimatorUpdateListener
     * Notification that a new frame of the animator has been reached
     *
     * @param animation animation object
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progressBar.animatedValue = (float) animation.getAnimatedValue();
        // A valueScale of 0 gives Infinity or NaN.
        progressBar.scaledValue = progressBar.animatedValue / progressBar.valueScale;
    }

}
