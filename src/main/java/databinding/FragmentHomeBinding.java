/*
 * Collects the views of fragment_home by id in one pass. These are the app bar and tab layout, a
 * pager inside its own frame, and two floating buttons. Two included layouts are wrapped in nested
 * bindings: the home toolbar, and a loading view typed as an empty-state binding. The binding
 * holds no variables and sets nothing on the views, so the code that inflates it wires up all
 * behaviour. The static factories hand creation to DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valdetix.movieye.R;

/**
 * Binding of {@code fragment_home}: FragmentHome: toolbar and tabs over the pager of home pages, the no-package state and the add button.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/fragment_home_0"}.
 */
public class FragmentHomeBinding extends ViewsBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ItemActionBarHomeBinding toolbarHome;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout layoutPager;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ItemEmptyStatesBinding layoutLoading;
    @NonNull
    public final ExtendedFloatingActionButton btnFloatAdd;
    @NonNull
    public final FloatingActionButton btnFloatTest;

    public FragmentHomeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
        // Nested bindings are created here rather than on first use, so their views are ready as
        // soon as this constructor returns. Each included root must carry a binding layout tag.
        toolbarHome = ItemActionBarHomeBinding.bind(root.findViewById(R.id.toolbar_home), component);
        tabLayout = root.findViewById(R.id.tab_layout);
        layoutPager = root.findViewById(R.id.layout_pager);
        viewPager = root.findViewById(R.id.view_pager);
        // This view uses the same empty-state binding class as other layouts, so the same code can
        // drive it here.
        layoutLoading = ItemEmptyStatesBinding.bind(root.findViewById(R.id.layout_loading), component);
        btnFloatAdd = root.findViewById(R.id.btn_float_add);
        btnFloatTest = root.findViewById(R.id.btn_float_test);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, the inflated root is added to parent
        // at once. Otherwise parent only supplies layout params, or nothing when it is null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, parent, attachToParent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
