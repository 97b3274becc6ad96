/*
 * Gives typed access to the twelve views of fragment_child_tab_videos, each found by id once in
 * the constructor. Eleven are plain views, and empty_layout is wrapped in a nested
 * ItemEmptyStatesBinding. The binding sets no values and registers no listeners, so callers fill
 * the chips, pager, dots and section containers and show or hide views themselves. Creation goes
 * through the static inflate and bind methods, which delegate to DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.chip.ChipGroup;
import com.valdetix.movieye.R;

/**
 * Binding of {@code fragment_child_tab_videos}: HomeFragment (the home feed): genre chips, editor-choice slider, horizontal sections, the embedded genre list, empty state and loading view.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/fragment_child_tab_videos_0"}.
 */
public class FragmentChildTabVideosBinding extends ViewsBinding {
    @NonNull
    public final HorizontalScrollView genreLayout;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout editorChoiceLayout;
    @NonNull
    public final ViewPager2 editorPager;
    /**
     * The field is typed as a plain View, so only generic View operations are available on it
     * without a cast.
     */
    @NonNull
    public final View touchOverlay;
    @NonNull
    public final LinearLayout dotsContainer;
    @NonNull
    public final LinearLayout sectionContainer;
    @NonNull
    public final FrameLayout layoutChildContainer;
    @NonNull
    public final ItemEmptyStatesBinding emptyLayout;
    @NonNull
    public final ProgressBar loadingView;

    /**
     * Each lookup searches the whole tree under root, so ids must be unique within this layout.
     * With a duplicate id, the first match found is the one kept.
     */
    public FragmentChildTabVideosBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        genreLayout = root.findViewById(R.id.genre_layout);
        chipGroup = root.findViewById(R.id.chip_group);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        contentLayout = root.findViewById(R.id.content_layout);
        editorChoiceLayout = root.findViewById(R.id.editor_choice_layout);
        editorPager = root.findViewById(R.id.editor_pager);
        touchOverlay = root.findViewById(R.id.touch_overlay);
        dotsContainer = root.findViewById(R.id.dots_container);
        sectionContainer = root.findViewById(R.id.section_container);
        layoutChildContainer = root.findViewById(R.id.layout_child_container);
        // The empty-state view is bound as its own binding, which requires that included view to
        // carry a binding layout tag. Passing component keeps both bindings on the same component.
        emptyLayout = ItemEmptyStatesBinding.bind(root.findViewById(R.id.empty_layout), component);
        loadingView = root.findViewById(R.id.loading_view);
    }

    @NonNull
    public static FragmentChildTabVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildTabVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The generic return type of DataBindingUtil.inflate is inferred from this method's return
        // type, so the cast happens here. A layout mapped to a different binding class would fail
        // with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_child_tab_videos, parent, attachToParent);
    }

    @NonNull
    public static FragmentChildTabVideosBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static FragmentChildTabVideosBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
