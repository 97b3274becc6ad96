/*
 * Wraps one package row: its thumbnail, title, subtitle and the more button, which here is a
 * TextView. The static methods delegate to DataBindingUtil, which produces this class. The
 * constructor first lets ViewsBinding store the binding on the root, then resolves the four views
 * by id.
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
 * Binding of {@code item_package}: One package row; btnMore opens its popup menu.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_package_0"}.
 */
public class ItemPackageBinding extends ViewsBinding {
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView btnMore;

    public ItemPackageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        imgThumb = root.findViewById(R.id.img_thumb);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        btnMore = root.findViewById(R.id.btn_more);
    }

    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent and attaches nothing, so the returned root still needs
        // adding to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_package, parent, attachToParent);
    }

    @NonNull
    public static ItemPackageBinding bind(@NonNull View view) {
        // Gives back the binding already stored on an inflated row instead of building a second
        // one; a view that was never bound is resolved through its layout tag.
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ItemPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
