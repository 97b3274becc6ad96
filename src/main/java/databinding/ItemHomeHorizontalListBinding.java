package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.valdetix.movieye.R;
import com.valdetix.movieye.libs.view.AppRecyclerView;

/**
 * Binding of {@code item_home_horizontal_list}: One horizontal section of the home feed: title, view-all button, the row of items.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_home_horizontal_list_0"}.
 */
public class ItemHomeHorizontalListBinding extends ViewsBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView btnViewAll;
    @NonNull
    public final AppRecyclerView rvItems;

    public ItemHomeHorizontalListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tv_title);
        btnViewAll = root.findViewById(R.id.btn_view_all);
        rvItems = root.findViewById(R.id.rv_items);
    }

    @NonNull
    public static ItemHomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_horizontal_list, parent, attachToParent);
    }

    @NonNull
    public static ItemHomeHorizontalListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ItemHomeHorizontalListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
