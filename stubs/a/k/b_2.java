// Hands on to androidx.multidex: the application base class (MultiDexApplication).
package a.k;

import androidx.multidex.MultiDexApplication;

/**
 * Application base class of utils.PreferenceManager.
 */
public class b_2 extends MultiDexApplication {
}
