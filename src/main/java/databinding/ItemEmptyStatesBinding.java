/*
 * Gives the empty-state screen direct handles on its Lottie animation view and its message text.
 * Inflation and binding go through DataBindingUtil, which builds this class from the layout. The
 * constructor hands the root to ViewsBinding first, then looks up the two views by id.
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
import com.airbnb.lottie.LottieAnimationView;
import com.valdetix.movieye.R;

/**
 * Binding of {@code item_empty_states}: Empty / no-package state: an animation and a message.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_empty_states_0"}.
 */
public class ItemEmptyStatesBinding extends ViewsBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView txtMessage;

    public ItemEmptyStatesBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // findViewById searches the root and its descendants, so the @NonNull fields hold only if
        // the layout has both ids.
        animationView = root.findViewById(R.id.animation_view);
        txtMessage = root.findViewById(R.id.txt_message);
    }

    @NonNull
    public static ItemEmptyStatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyStatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_empty_states, parent, attachToParent);
    }

    @NonNull
    public static ItemEmptyStatesBinding bind(@NonNull View view) {
        // Returns the binding already kept on the view when there is one; otherwise
        // DataBindingUtil reads the view's layout tag to pick the class.
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ItemEmptyStatesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
