package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valdetix.movieye.R;

/**
 * Binding of {@code dialog_progress_bar}: Content of a wait dialog.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/dialog_progress_bar_0"}.
 */
public class DialogProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvMessage;

    public DialogProgressBarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        progressBar = root.findViewById(R.id.progress_bar);
        tvMessage = root.findViewById(R.id.tv_message);
        // As the generated bindings do: the layout tag is consumed and the binding is kept on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_progress_bar, parent, attachToParent);
    }

    @NonNull
    public static DialogProgressBarBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @NonNull
    public static DialogProgressBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return DataBindingUtil.bind(view, component);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
