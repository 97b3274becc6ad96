/*
 * Singleton Dagger graph, created by NMApplication in onCreate through Factory; screens get their
 * ActivityComponent, a subcomponent sharing these singletons, from activityComponentBuilder.
 */
package com.valdetix.movieye.di;

import android.content.Context;

import config.AppConfig;
import dagger.BindsInstance;
import dagger.Component;
import javax.inject.Singleton;
import prefs.PreferenceStore;
import viewmodel.ViewModelFactory;

/** The app-wide objects: the stores, repositories and the view-model factory. */
@Singleton
@Component
public interface AppComponent {
    PreferenceStore sharedPrefStorage();

    AppConfig appConfig();

    ViewModelFactory viewModelFactory();

    ActivityComponent.Builder activityComponentBuilder();

    @Component.Factory
    interface Factory {
        /**
         * NMApplication passes itself, so the Context bound in the graph is the application.
         */
        AppComponent create(@BindsInstance Context context);
    }
}
