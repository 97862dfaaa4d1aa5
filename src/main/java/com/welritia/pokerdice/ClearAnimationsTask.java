/*
 * Ends the fly-in notification sequence. It follows the chain from the hide runnable through its
 * listeners to the activity. There it stops the animations on the profile picture, the frame and
 * the notification views, hides them all and clears the activity's animationsRunning flag.
 */
package com.welritia.pokerdice;

import android.view.View;

class ClearAnimationsTask implements Runnable {
        /**
         * Only the activity at the end of this chain is used; every link must be non-null when run
         * executes, or it throws NullPointerException.
         */
        final HideFlyDiceRunnable hideRunnable;

        ClearAnimationsTask(HideFlyDiceRunnable hideRunnable) {
            this.hideRunnable = hideRunnable;
        }

        @Override
        public void run() {
            // Each view has its animation cleared before it is hidden, so no animation is left
            // attached to an invisible view.
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.profilePicture.clearAnimation();
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.frame.clearAnimation();
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.frame.setVisibility(View.INVISIBLE);
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.profilePicture.setVisibility(View.INVISIBLE);
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.achievementNotification.clearAnimation();
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.feedNotification.clearAnimation();
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.claimButton.clearAnimation();
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.message.clearAnimation();
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.giftText.clearAnimation();
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.achievementNotification.setVisibility(View.INVISIBLE);
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.feedNotification.setVisibility(View.INVISIBLE);
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.claimButton.setVisibility(View.INVISIBLE);
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.message.setVisibility(View.INVISIBLE);
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.giftText.setVisibility(View.INVISIBLE);
            // The flag is cleared only after every view has been reset to invisible.
            this.hideRunnable.resetListener.flyInListener.flyListener.activity.animationsRunning = false;
        }
    }
