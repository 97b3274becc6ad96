// STAND-IN for com.google.firebase.analytics.FirebaseAnalytics: no Firebase service is reached and
// nothing is logged anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Does nothing. */
    public void logEvent(String name, Bundle params) {
    }
}
