/*
 * Exposes the drawer header's logo image and its app-name and version texts. DataBindingUtil
 * inflates or binds the header layout and calls the constructor. The constructor lets ViewsBinding
 * swap the root's layout tag for the binding before the three lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.valdetix.movieye.R;

/**
 * Binding of {@code nav_header_main}: Header of the navigation drawer: logo, app name, version.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/nav_header_main_0"}.
 */
public class NavHeaderMainBinding extends ViewsBinding {
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvVersion;

    public NavHeaderMainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Runs before the lookups so that the root already points back to this binding; later bind
        // calls on the header view return it.
        super(component, root);
        imgLogo = root.findViewById(R.id.img_logo);
        tvAppName = root.findViewById(R.id.tv_app_name);
        tvVersion = root.findViewById(R.id.tv_version);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates nav_header_main and asks the mapper for the class that matches
        // the root tag; attachToParent decides whether the header joins parent now.
        return DataBindingUtil.inflate(inflater, R.layout.nav_header_main, parent, attachToParent);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
