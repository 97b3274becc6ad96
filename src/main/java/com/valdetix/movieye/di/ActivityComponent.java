package com.valdetix.movieye.di;

import android.app.Activity;

import com.valdetix.movieye.ui.main.MainActivity;
import com.valdetix.movieye.ui.splash.SplashActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

/** What a screen gets injected; the screen itself is bound as the Activity. */
@Subcomponent
public interface ActivityComponent {
    void inject(MainActivity activity);

    void inject(SplashActivity activity);

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder activity(Activity activity);

        ActivityComponent build();
    }
}
