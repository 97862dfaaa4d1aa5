/*
 * Posts or clears the game's single notification, always under id 1, so each post replaces the
 * last one and a cancel removes whatever is showing. On Android O and later the channel is
 * registered before the builder is made with its id. Older versions use the channel-less builder.
 * What to show is fixed when the task is constructed.
 */
package com.welritia.pokerdice;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Posts a status-bar notification with the given title, text and icon, or clears it when show is
 * false.
 */
class ShowNotificationTask implements Runnable {
    private static final String CHANNEL_ID = "game";
    private static final int NOTIFICATION_ID = 1;

    final Activity activity;
    final String title;
    final String text;
    final int iconId;
    final boolean show;

    ShowNotificationTask(Activity activity, String title, String text, int iconId, boolean show) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.iconId = iconId;
        this.show = show;
    }

    @Override
    public void run() {
        NotificationManager manager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing needs neither a channel nor a builder, so it returns before making either.
        if (!show) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id again adds no second channel, so this can run on
            // every post.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Game",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(activity, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(activity);
        }
        builder.setSmallIcon(iconId).setContentTitle(title).setContentText(text);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
