/*
 * Exposes five views of item_action_bar_with_filter: a back text view, a title, an appcompat
 * SearchView, a filter container and a filter text view. Each is found by id once when the binding
 * is built, and the static inflate and bind methods route creation through DataBindingUtil. The
 * binding carries no variables, so callers set titles, search listeners and filter clicks
 * directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.valdetix.movieye.R;

/**
 * Binding of {@code item_action_bar_with_filter}: Toolbar of the M3U list: back, title, search, group filter.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_action_bar_with_filter_0"}.
 */
public class ItemActionBarWithFilterBinding extends ViewsBinding {
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final LinearLayout layoutFilter;
    @NonNull
    public final TextView btnFilter;

    public ItemActionBarWithFilterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btn_back);
        tvTitle = root.findViewById(R.id.tv_title);
        searchView = root.findViewById(R.id.search_view);
        layoutFilter = root.findViewById(R.id.layout_filter);
        btnFilter = root.findViewById(R.id.btn_filter);
    }

    @NonNull
    public static ItemActionBarWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // This matches the three-argument form with no parent. The root's layout_ attributes are
        // therefore not applied, and the caller sets layout params when adding the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBarWithFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_action_bar_with_filter, parent, attachToParent);
    }

    @NonNull
    public static ItemActionBarWithFilterBinding bind(@NonNull View view) {
        // Yields the existing binding if view already has one, so calling bind twice on the same
        // view returns the same object.
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ItemActionBarWithFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
