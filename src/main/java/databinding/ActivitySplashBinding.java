/*
 * Typed access to the logo image, name text and progress bar of the activity_splash layout. The
 * constructor looks each one up once by id under the root and keeps the reference. The static
 * inflate and bind overloads hand the work to DataBindingUtil, which returns the instance its
 * mapper built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.valdetix.movieye.R;

/**
 * Binding of {@code activity_splash}: SplashActivity: logo, app name and a loading indicator.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/activity_splash_0"}.
 */
public class ActivitySplashBinding extends ViewsBinding {
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final ProgressBar loadingView;

    public ActivitySplashBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // findViewById searches the whole tree under root and returns the first view with that id.
        imgLogo = root.findViewById(R.id.img_logo);
        tvAppName = root.findViewById(R.id.tv_app_name);
        loadingView = root.findViewById(R.id.loading_view);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give an unattached root for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, parent, attachToParent);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        // The one-argument bind uses DataBindingUtil's default component.
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
