/*
 * Caches the views of fragment_add_package by id: two labelled text inputs, a button, and the
 * included toolbar. The toolbar is wrapped in its own binding, so its views are reached through
 * toolbar. Instances come from the static inflate and bind methods, which pass the work to
 * DataBindingUtil. The constructor only gathers references and sets no text or listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.valdetix.movieye.R;

/**
 * Binding of {@code fragment_add_package}: AddPackageFragment: toolbar, package URL and name, add button.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/fragment_add_package_0"}.
 */
public class FragmentAddPackageBinding extends ViewsBinding {
    @NonNull
    public final ItemActionBarWithBackBinding toolbar;
    @NonNull
    public final TextView tvLabelUri;
    @NonNull
    public final EditText edUri;
    @NonNull
    public final TextView tvLabelName;
    @NonNull
    public final EditText edName;
    @NonNull
    public final Button btnAddPackage;

    public FragmentAddPackageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // The included toolbar root must carry its own binding layout tag, because bind resolves
        // that view through DataBindingUtil. The same component is passed down, so both bindings
        // share it.
        toolbar = ItemActionBarWithBackBinding.bind(root.findViewById(R.id.toolbar), component);
        tvLabelUri = root.findViewById(R.id.tv_label_uri);
        edUri = root.findViewById(R.id.ed_uri);
        tvLabelName = root.findViewById(R.id.tv_label_name);
        edName = root.findViewById(R.id.ed_name);
        btnAddPackage = root.findViewById(R.id.btn_add_package);
    }

    @NonNull
    public static FragmentAddPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_package, parent, attachToParent);
    }

    @NonNull
    public static FragmentAddPackageBinding bind(@NonNull View view) {
        // If the view already has a binding attached, DataBindingUtil returns that binding instead
        // of building a second one.
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static FragmentAddPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }
}
