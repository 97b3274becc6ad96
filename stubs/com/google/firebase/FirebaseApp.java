// STAND-IN for com.google.firebase.FirebaseApp: no Firebase service is reached. It only keeps the
// application context, which the Remote Config stand-in needs to read its XML defaults. The app's
// Application class calls initializeApp(this) in onCreate; each call replaces the stored context
// (so a new Robolectric Application per test is picked up).
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static volatile FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        FirebaseApp created = new FirebaseApp(app != null ? app : context);
        instance = created;
        return created;
    }

    /** @throws IllegalStateException when initializeApp has not run in this process */
    public static FirebaseApp getInstance() {
        FirebaseApp app = instance;
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Call FirebaseApp.initializeApp(Context) first (the Application's onCreate does).");
        }
        return app;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
