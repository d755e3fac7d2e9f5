// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common), which no registry here serves.
// Only the call the app makes: initializeApp(Context). Nothing is contacted.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {}

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
