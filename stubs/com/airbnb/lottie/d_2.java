// Stand-in for the animation library's trace helper: hands on to android.os.Trace.
package com.airbnb.lottie;

import android.os.Trace;

/**
 * Begins and ends a trace section.
 */
public class d_2 {

    public static void a(String section) {
        Trace.beginSection(section);
    }

    public static void b(String section) {
        Trace.endSection();
    }
}
