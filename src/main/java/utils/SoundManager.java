/*
 * Plays short game sound effects through one shared SoundPool held in static fields. The
 * constructor, reached through getInstance or initialize, creates the pool and loads every clip.
 * Each play method then plays its one clip when the game-sound preference is "1". If the pool is
 * null, a play method builds a new one and loads only its own clip, using the context saved by the
 * last construction. Failures are printed and swallowed.
 */
package utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.welritia.pokerdice.R;

public class SoundManager {

    public static SoundPool soundPool = null;
    public static SoundManager instance = null;
    private static Context context = null;
    private static int boxId, diceId, selectId, winId, lostId, pokerId, turnId, playId, clickId;

    /**
     * Every construction overwrites the static pool, context and ids. The pool allows one stream,
     * so a new sound can cut off the one already playing.
     */
    public SoundManager(Context mContext) {
        context = mContext;
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // load returns ids at once but decodes in the background, so a play made soon afterwards
        // may be silent.
        diceId = soundPool.load(context, R.raw.diceee, 1);
        boxId = soundPool.load(context, R.raw.boxselect, 1);
        selectId = soundPool.load(context, R.raw.diceselect, 1);
        winId = soundPool.load(context, R.raw.win_sound, 1);
        lostId = soundPool.load(context, R.raw.lost, 1);
        pokerId = soundPool.load(context, R.raw.pokerdice, 1);
        turnId = soundPool.load(context, R.raw.turnsound, 1);
        playId = soundPool.load(context, R.raw.play, 1);
        clickId = soundPool.load(context, R.raw.buttonclick, 1);
    }

    /**
     * Lazily creates the shared instance with the given context; later calls ignore their argument
     * and return the same object.
     */
    public static SoundManager getInstance(Context mContext) {
        if (instance == null)
            initialize(mContext);
        return instance;
    }

    public static void initialize(Context mContext) {
        if (instance == null) {
            instance = new SoundManager(mContext);
        }
    }

    public static void playSelect() {
        try {
            if (soundPool == null) {
                // A rebuilt pool contains only the select clip; the other static ids keep their
                // previous values.
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                selectId = soundPool.load(context, R.raw.diceselect, 1);
            }
            // Plays the clip once (loop 0) at near-full volume on both channels, with priority 1
            // and normal rate.
            if (soundPool != null && PreferenceManager.getGameSound().equals("1"))
                soundPool.play(selectId, 0.99f, 0.99f, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playTurn() {
        try {
            // Same rebuild-then-play pattern as playSelect, for the turn clip.
            if (soundPool == null) {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                turnId = soundPool.load(context, R.raw.turnsound, 1);
            }
            if (soundPool != null && PreferenceManager.getGameSound().equals("1"))
                soundPool.play(turnId, 0.99f, 0.99f, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playBox() {
        try {
            // Same rebuild pattern, for the box clip.
            if (soundPool == null) {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                boxId = soundPool.load(context, R.raw.boxselect, 1);
            }
            if (soundPool != null && PreferenceManager.getGameSound().equals("1"))
                soundPool.play(boxId, 0.99f, 0.99f, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playPlay() {
        try {
            // Same rebuild pattern, for the play clip.
            if (soundPool == null) {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                playId = soundPool.load(context, R.raw.play, 1);
            }
            if (soundPool != null && PreferenceManager.getGameSound().equals("1"))
                soundPool.play(playId, 0.99f, 0.99f, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playDice() {
        try {
            // Same rebuild pattern, for the dice clip.
            if (soundPool == null) {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                diceId = soundPool.load(context, R.raw.diceee, 1);
            }
            if (soundPool != null && PreferenceManager.getGameSound().equals("1"))
                soundPool.play(diceId, 0.99f, 0.99f, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playClick() {
        try {
            // Same rebuild pattern, for the button click clip.
            if (soundPool == null) {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                clickId = soundPool.load(context, R.raw.buttonclick, 1);
            }
            if (soundPool != null && PreferenceManager.getGameSound().equals("1"))
                soundPool.play(clickId, 0.99f, 0.99f, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
