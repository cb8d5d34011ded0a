// Stand-in for the Firebase SDK (FirebaseApp): the app only asks it to start; the database
// stand-in beside it (com.google.firebase.database) needs no set-up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
