/*
 * Keeps references to six views of item_action_bar_home, each looked up by id once in the
 * constructor. They are btnMenu and btnAdd, which are TextViews, a title group with a logo and
 * text, and a SearchView. FragmentHomeBinding builds one for its included toolbar_home, so code
 * reaches these views as toolbarHome.btnMenu and so on. Nothing is set on the views here;
 * listeners and query handling belong to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.valdetix.movieye.R;

/**
 * Binding of {@code item_action_bar_home}: Toolbar of FragmentHome: menu, logo and title, search, add.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/item_action_bar_home_0"}.
 */
public class ItemActionBarHomeBinding extends ViewsBinding {
    @NonNull
    public final TextView btnMenu;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView tvTitle;
    /**
     * This is the appcompat SearchView, not android.widget.SearchView, so query and close
     * listeners must use the androidx.appcompat.widget.SearchView interfaces.
     */
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView btnAdd;

    /**
     * This binding is also created for an included view, so root may be that included view rather
     * than a whole screen. Lookups search only under it.
     */
    public ItemActionBarHomeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnMenu = root.findViewById(R.id.btn_menu);
        layoutTitle = root.findViewById(R.id.layout_title);
        imgLogo = root.findViewById(R.id.img_logo);
        tvTitle = root.findViewById(R.id.tv_title);
        searchView = root.findViewById(R.id.search_view);
        btnAdd = root.findViewById(R.id.btn_add);
    }

    @NonNull
    public static ItemActionBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_action_bar_home, parent, attachToParent);
    }

    @NonNull
    public static ItemActionBarHomeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static ItemActionBarHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
