/*
 * Holds the four text views of item_action_bar_with_back, each found by id in the constructor.
 * FragmentAddPackageBinding wraps its included toolbar in one of these, so the back button, title,
 * subtitle and right button are reached through that binding's toolbar field. The binding writes
 * no text and attaches no listeners.
 */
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

/**
 * Binding of {@code item_action_bar_with_back}: Toolbar with back button, title and an optional right button.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_action_bar_with_back_0"}.
 */
public class ItemActionBarWithBackBinding extends ViewsBinding {
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView rightButton;

    /**
     * Ids are looked up under root alone, so ids such as btn_back can also appear in other toolbar
     * layouts without clashing. This holds as long as each binding's root is its own included
     * view.
     */
    public ItemActionBarWithBackBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btn_back);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        rightButton = root.findViewById(R.id.right_button);
    }

    @NonNull
    public static ItemActionBarWithBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBarWithBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_action_bar_with_back, parent, attachToParent);
    }

    @NonNull
    public static ItemActionBarWithBackBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ItemActionBarWithBackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
