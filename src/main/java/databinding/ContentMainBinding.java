package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.valdetix.movieye.R;

/**
 * Binding of {@code content_main}: Main content: Home (layoutMain holds the FragmentHome fragment, id fragment_home), the container of stacked fragments, the banner slot and a touch blocker.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/content_main_0"}.
 */
public class ContentMainBinding extends ViewsBinding {
    @NonNull
    public final RelativeLayout layoutAds;
    @NonNull
    public final FrameLayout layoutMain;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final View viewBlock;

    public ContentMainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        layoutAds = root.findViewById(R.id.layout_ads);
        layoutMain = root.findViewById(R.id.layout_main);
        layoutContainer = root.findViewById(R.id.layout_container);
        viewBlock = root.findViewById(R.id.view_block);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.content_main, parent, attachToParent);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
