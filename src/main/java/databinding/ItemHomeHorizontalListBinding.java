package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valdetix.movieye.R;
import com.valdetix.movieye.libs.view.AppRecyclerView;

/**
 * Binding of {@code item_home_horizontal_list}: One horizontal section of the home feed: title, view-all button, the row of items.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_home_horizontal_list_0"}.
 */
public class ItemHomeHorizontalListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView btnViewAll;
    @NonNull
    public final AppRecyclerView rvItems;

    public ItemHomeHorizontalListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        btnViewAll = root.findViewById(R.id.btn_view_all);
        rvItems = root.findViewById(R.id.rv_items);
        // As the generated bindings do: the layout tag is consumed and the binding is kept on the root.
        root.setTag(null);
        setRootTag(root);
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

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
