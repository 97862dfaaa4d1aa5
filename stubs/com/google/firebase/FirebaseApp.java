// Stand-in for com.google.firebase.FirebaseApp: initialises nothing, no network.
package com.google.firebase;

import android.content.Context;

/**
 * The app object returned by initialisation; it holds nothing.
 */
public class FirebaseApp {

    public static FirebaseApp a(Context context) {
        return new FirebaseApp();
    }
}
