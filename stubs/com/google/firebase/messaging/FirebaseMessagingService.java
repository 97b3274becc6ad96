// STAND-IN for com.google.firebase.messaging.FirebaseMessagingService: no Firebase service is
// reached and nothing delivers messages or tokens; a test calls onMessageReceived / onNewToken
// directly on a service it built (e.g. with Robolectric's buildService).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
