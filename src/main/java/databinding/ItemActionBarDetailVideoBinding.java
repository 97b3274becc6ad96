/*
 * References the three toolbar views of item_action_bar_detail_video, with one lookup each, and
 * sets no listeners itself. FragmentDetailVideoBinding builds one for its included toolbar and
 * calls invalidateAll, hasPendingBindings and its pending bindings on it. That binding also puts
 * its own click listener on btnBack and btnShare; btnFavorite is left to other code.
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
import com.like.LikeButton;
import com.valdetix.movieye.R;

/**
 * Binding of {@code item_action_bar_detail_video}: Toolbar of the video detail: back, favorite, share.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_action_bar_detail_video_0"}.
 */
public class ItemActionBarDetailVideoBinding extends ViewsBinding {
    @NonNull
    public final TextView btnBack;
    /**
     * This is a LikeButton from the com.like library, so like state and its callbacks come from
     * that widget rather than from this binding.
     */
    @NonNull
    public final LikeButton btnFavorite;
    @NonNull
    public final TextView btnShare;

    /**
     * The fields are final and set only once, so replacing a toolbar view at runtime leaves them
     * pointing at the old view.
     */
    public ItemActionBarDetailVideoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btn_back);
        btnFavorite = root.findViewById(R.id.btn_favorite);
        btnShare = root.findViewById(R.id.btn_share);
    }

    @NonNull
    public static ItemActionBarDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBarDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_action_bar_detail_video, parent, attachToParent);
    }

    @NonNull
    public static ItemActionBarDetailVideoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ItemActionBarDetailVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
