package com.valdetix.movieye;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;
import com.valdetix.movieye.di.AppComponent;
import com.valdetix.movieye.di.DaggerAppComponent;

/**
 * The app: builds the Dagger graph and starts Firebase. No merged manifest registers WorkManager's
 * initializer, so the app hands WorkManager its configuration and WorkManager starts on first use.
 */
public class NMApplication extends Application implements Configuration.Provider {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.factory().create(this);
        FirebaseApp.initializeApp(this);
    }

    public AppComponent appComponent() {
        return appComponent;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
