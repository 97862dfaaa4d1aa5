package com.welritia.pokerdice;

import android.view.View;

/**
 * Hides the activity's overlay views and then clears animationsRunning. The flag is cleared only
 * after every view is hidden.
 */
class ClearAnimationsTask implements Runnable {
        final ActivityPoster holder;

        ClearAnimationsTask(ActivityPoster holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            // A view with an animation attached is still drawn while invisible, so each animation
            // is cleared before its view is hidden.
            this.holder.holder.holder.holder.activity.profilePicture.clearAnimation();
            this.holder.holder.holder.holder.activity.frame.clearAnimation();
            this.holder.holder.holder.holder.activity.frame.setVisibility(View.INVISIBLE);
            this.holder.holder.holder.holder.activity.profilePicture.setVisibility(View.INVISIBLE);
            this.holder.holder.holder.holder.activity.achievementNotification.clearAnimation();
            this.holder.holder.holder.holder.activity.feedNotification.clearAnimation();
            this.holder.holder.holder.holder.activity.claimButton.clearAnimation();
            this.holder.holder.holder.holder.activity.message.clearAnimation();
            this.holder.holder.holder.holder.activity.giftText.clearAnimation();
            this.holder.holder.holder.holder.activity.achievementNotification.setVisibility(View.INVISIBLE);
            this.holder.holder.holder.holder.activity.feedNotification.setVisibility(View.INVISIBLE);
            this.holder.holder.holder.holder.activity.claimButton.setVisibility(View.INVISIBLE);
            this.holder.holder.holder.holder.activity.message.setVisibility(View.INVISIBLE);
            this.holder.holder.holder.holder.activity.giftText.setVisibility(View.INVISIBLE);
            this.holder.holder.holder.holder.activity.animationsRunning = false;
        }
    }
