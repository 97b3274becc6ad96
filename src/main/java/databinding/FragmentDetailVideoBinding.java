/*
 * Binds fragment_detail_video and pushes two variables into it. A video model's name and
 * description fill two text views, and one click listener is shared by the play area and the
 * nested toolbar's back and share buttons. Setters record a dirty bit under the object's lock and
 * ask for a rebind. executeBindings later takes and clears the bits and touches only the views
 * whose bit is set. The nested toolbar binding is invalidated, checked and executed alongside this
 * one, so both update in the same pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.data.model.NMVideoModel;
import com.google.android.material.chip.ChipGroup;
import com.valdetix.movieye.R;

/**
 * Binding of {@code fragment_detail_video} (VideoDetailFragment): toolbar, header image (tap
 * {@code layout_click_play} to play), name, genres and description. Variables: {@code video}
 * (name and description) and {@code handler} (click listener of layout_click_play, btn_back and
 * btn_share).
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/fragment_detail_video_0"}.
 */
public class FragmentDetailVideoBinding extends ViewDataBinding {
    @NonNull
    public final ItemActionBarDetailVideoBinding layoutActionBar;
    @NonNull
    public final FrameLayout layoutClickPlay;
    @NonNull
    public final ImageView imgHeaderBg;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ChipGroup chipGroupGenres;
    @NonNull
    public final TextView tvDescription;

    /**
     * Variable ids as the app mapper names them ({@code DataBinderMapperImpl.InnerBrLookup}):
     * {@code video} is bound as "model" and {@code handler} as "onViewClick".
     */
    public static final int BR_MODEL = 1;
    public static final int BR_ON_VIEW_CLICK = 2;

    /**
     * There is one bit per variable plus DIRTY_ALL, and executeBindings treats DIRTY_ALL as if
     * both variable bits were set.
     */
    private static final long DIRTY_VIDEO = 0x1L;
    private static final long DIRTY_HANDLER = 0x2L;
    private static final long DIRTY_ALL = 0x4L;

    @Nullable
    private NMVideoModel mVideo;
    @Nullable
    private View.OnClickListener mHandler;
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces that with
     * DIRTY_ALL before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDetailVideoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The last argument is the count of observable fields. It is zero here, which is why
        // onFieldChange has nothing to handle.
        super(component, root, 0);
        layoutActionBar = ItemActionBarDetailVideoBinding.bind(root.findViewById(R.id.layout_action_bar), component);
        layoutClickPlay = root.findViewById(R.id.layout_click_play);
        imgHeaderBg = root.findViewById(R.id.img_header_bg);
        tvPlay = root.findViewById(R.id.tv_play);
        tvName = root.findViewById(R.id.tv_name);
        chipGroupGenres = root.findViewById(R.id.chip_group_genres);
        tvDescription = root.findViewById(R.id.tv_description);
        // As the generated bindings do: the layout tag is consumed and the binding is kept on the root.
        root.setTag(null);
        setRootTag(root);
        // This call must come after layoutActionBar is assigned, since invalidateAll calls into
        // it. It marks everything dirty, so the first pass writes the texts and listeners even if
        // no setter is ever called.
        invalidateAll();
    }

    @NonNull
    public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_detail_video, parent, attachToParent);
    }

    @NonNull
    public static FragmentDetailVideoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static FragmentDetailVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }

    /** The video whose name and description are shown. */
    public void setVideo(@Nullable NMVideoModel video) {
        // The field is written outside the lock, and only the flag update is synchronized. The
        // views themselves change only in executeBindings.
        mVideo = video;
        synchronized (this) {
            mDirtyFlags |= DIRTY_VIDEO;
        }
        notifyPropertyChanged(BR_MODEL);
        super.requestRebind();
    }

    @Nullable
    public NMVideoModel getVideo() {
        return mVideo;
    }

    /** Click listener for layout_click_play, btn_back and btn_share. */
    public void setHandler(@Nullable View.OnClickListener handler) {
        mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= DIRTY_HANDLER;
        }
        notifyPropertyChanged(BR_ON_VIEW_CLICK);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getHandler() {
        return mHandler;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: setVariable(1, model) calls setVideo and returns true, and an unknown id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (variableId == BR_MODEL) {
            setVideo((NMVideoModel) variable);
            return true;
        }
        if (variableId == BR_ON_VIEW_CLICK) {
            setHandler((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = DIRTY_ALL;
        }
        layoutActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including DIRTY_ALL from construction. Otherwise the
            // answer comes from the nested toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return layoutActionBar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock means a setter that runs after this point
            // sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        NMVideoModel video = mVideo;
        View.OnClickListener handler = mHandler;
        // Example: after setVideo alone the flags are 1. Then 1 & (1|4) is nonzero, so the texts
        // update, while 1 & (2|4) is zero, so the listeners stay. A null video clears both texts.
        if ((dirtyFlags & (DIRTY_VIDEO | DIRTY_ALL)) != 0) {
            tvName.setText(video != null ? video.getName() : null);
            tvDescription.setText(video != null ? video.getDes() : null);
        }
        if ((dirtyFlags & (DIRTY_HANDLER | DIRTY_ALL)) != 0) {
            // A null handler removes the click listener from all three views.
            layoutClickPlay.setOnClickListener(handler);
            layoutActionBar.btnBack.setOnClickListener(handler);
            layoutActionBar.btnShare.setOnClickListener(handler);
        }
        // Runs the nested toolbar's pending bindings in the same pass, after this binding's own
        // updates.
        executeBindingsOn(layoutActionBar);
    }
}
