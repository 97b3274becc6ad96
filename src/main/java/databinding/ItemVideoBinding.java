/*
 * Gives typed access to one video cell: the content group with its thumbnail, favorite LikeButton,
 * title and subtitle, plus the ad container. DataBindingUtil inflates or binds the layout and
 * constructs this class. The constructor lets ViewsBinding store the binding on the root, then
 * finds the six views by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.like.LikeButton;
import com.valdetix.movieye.R;

/**
 * Binding of {@code item_video}: One video cell with its favorite button; an ad row shows layoutAds instead of layoutContent.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_video_0"}.
 */
public class ItemVideoBinding extends ViewsBinding {
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LikeButton btnFavorite;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final FrameLayout layoutAds;

    public ItemVideoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        layoutContent = root.findViewById(R.id.layout_content);
        imgThumb = root.findViewById(R.id.img_thumb);
        // btnFavorite is a LikeButton from the com.like library, not a plain view. Its liked state
        // and listener are set by callers; nothing here sets them.
        btnFavorite = root.findViewById(R.id.btn_favorite);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        layoutAds = root.findViewById(R.id.layout_ads);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_video, parent, attachToParent);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        // Reuses the binding already kept on the root if there is one, so binding the same view
        // twice yields a single instance.
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
