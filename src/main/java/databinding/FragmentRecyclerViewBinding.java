/*
 * Holds the views of fragment_recycler_view, found by id when the binding is built. They are a
 * toolbar container, a content frame with a pull-to-refresh around an AppRecyclerView, an empty
 * state bound through ItemEmptyStatesBinding, and a progress bar. The binding sets nothing itself,
 * so callers configure the list and toggle the views. Instances are made through the static
 * inflate and bind methods, which delegate to DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.valdetix.movieye.R;
import com.valdetix.movieye.libs.view.AppRecyclerView;

/**
 * Binding of {@code fragment_recycler_view}: The list fragments: toolbar slot, the list under a pull-to-refresh, empty state and loading view.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/fragment_recycler_view_0"}.
 */
public class FragmentRecyclerViewBinding extends ViewsBinding {
    @NonNull
    public final RelativeLayout layoutToolbar;
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final AppRecyclerView recyclerView;
    @NonNull
    public final ItemEmptyStatesBinding emptyLayout;
    @NonNull
    public final ProgressBar loadingView;

    public FragmentRecyclerViewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // No binding is made for layout_toolbar, so whatever it contains is reached through plain
        // view calls on this container.
        layoutToolbar = root.findViewById(R.id.layout_toolbar);
        layoutContent = root.findViewById(R.id.layout_content);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        // The nested empty-state binding needs its own layout tag on empty_layout, since bind
        // resolves it through DataBindingUtil.
        emptyLayout = ItemEmptyStatesBinding.bind(root.findViewById(R.id.empty_layout), component);
        loadingView = root.findViewById(R.id.loading_view);
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, parent, attachToParent);
    }

    @NonNull
    public static FragmentRecyclerViewBinding bind(@NonNull View view) {
        // Returns the binding already attached to view when there is one. Otherwise a new binding
        // is made for the tagged layout.
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static FragmentRecyclerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
