// Hands on to androidx.core: ContextCompat.checkSelfPermission.
package androidx.core.content;

import android.content.Context;

/**
 * The permission check: 0 when granted, -1 when denied.
 */
public class a_2 {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
