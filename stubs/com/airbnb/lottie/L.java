// Stand-in for the animation library's trace helper: hands on to android.os.Trace.
package com.airbnb.lottie;

import android.os.Trace;

/**
 * Begins and ends a trace section.
 */
public class L {

    public static void beginSection(String section) {
        // This always traces, unlike Lottie, where tracing stays off unless enabled.
        Trace.beginSection(section);
    }

    public static void endSection(String section) {
        Trace.endSection();
    }
}
