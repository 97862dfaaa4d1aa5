/*
 * Gives every screen full-screen immersive mode. onCreate hides the status and navigation bars
 * with sticky immersive flags and installs a listener that reapplies them when the bars come back.
 * Every window focus change sets them again.
 */
package com.welritia.pokerdice;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

/**
 * Base activity that hides the status and navigation bars and keeps re-hiding them.
 */
public class BaseActivity extends Activity {
    /**
     * Kept in a field so the visibility listener always reapplies the same sticky set;
     * onWindowFocusChanged does not change it.
     */
    int uiVisibilityFlags;

    private void setImmersiveMode() {
        // These flags exist only from KitKat (API 19). Older devices, or a missing window, keep
        // normal bars.
        if (getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        uiVisibilityFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(uiVisibilityFlags);
        // The lambda captures this view so it can reapply the flags on it.
        View decorView = getWindow().getDecorView();
        // When the fullscreen bit is cleared, i.e. the bars came back, the stored flags are
        // reapplied.
        decorView.setOnSystemUiVisibilityChangeListener(
                (visibility) -> {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(uiVisibilityFlags);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before a subclass calls setContentView.
        setImmersiveMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change. This set uses IMMERSIVE rather than the sticky flag set in
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This also runs when focus is lost, since hasFocus is not checked; the listener from
            // onCreate still reapplies the sticky set later.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
