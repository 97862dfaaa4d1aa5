/*
 * Holds one app-wide looping background track, which play creates on first use and resumes later,
 * and which pause stops in place.
 */
package utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.welritia.pokerdice.R;

import java.io.IOException;

public class MusicPlayer {

    private static MediaPlayer player;
    private static boolean paused;

    public static void play(Context mContext) {
        try {
            // The player is built once from R.raw.playback and then reused, so later play calls
            // resume from the paused position.
            if (player == null) {
                player = MediaPlayer.create(mContext, R.raw.playback);
                player.setLooping(true);
                try {
                    player.prepare();
                } catch (IllegalStateException e) {

                } catch (IOException e) {

                }
            }
            if (!player.isPlaying())
                player.start();
            paused = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before any play call the player is null, and pause does nothing.
     */
    public static void pause() {
        if (player != null) {
            if (!paused) {
                player.pause();
            }
        }
    }
}
