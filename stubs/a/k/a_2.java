// Hands on to androidx.multidex: MultiDex.install, called from attachBaseContext.
package a.k;

import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Installs multidex support for the given context.
 */
public class a_2 {

    public static void a(Context context) {
        MultiDex.install(context);
    }
}
