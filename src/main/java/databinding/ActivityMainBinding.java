/*
 * Typed access to the activity_main layout. The constructor fills the fields once from the root:
 * it casts the root itself to DrawerLayout, finds the navigation view by id, and gives the
 * included app_bar_main its own ContentMainBinding. The static inflate and bind methods delegate
 * to DataBindingUtil, which produces the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.valdetix.movieye.R;

/**
 * Binding of {@code activity_main}: MainActivity: the drawer, its navigation view and the main content (content_main).
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/activity_main_0"}.
 */
public class ActivityMainBinding extends ViewsBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ContentMainBinding appBarMain;

    public ActivityMainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // The cast fails with ClassCastException unless the root element of activity_main is a
        // DrawerLayout.
        drawerLayout = (DrawerLayout) root;
        navigationView = root.findViewById(R.id.navigation_view);
        // The child binding shares this component, so its views are reached as fields of
        // appBarMain.
        appBarMain = ContentMainBinding.bind(root.findViewById(R.id.app_bar_main), component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root unattached, so the caller must add it to the
        // window itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, parent, attachToParent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
