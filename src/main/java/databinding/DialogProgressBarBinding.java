/*
 * Holds typed references to the two views of the dialog_progress_bar layout, each found by id once
 * when the binding is built. The static inflate and bind methods hand creation to DataBindingUtil,
 * which locates the layout by its resource id or root tag and returns the matching binding.
 */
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
import com.valdetix.movieye.R;

/**
 * Binding of {@code dialog_progress_bar}: Content of a wait dialog.
 * Written by hand in the form the data-binding compiler gives; created through
 * {@code com.valdetix.movieye.DataBinderMapperImpl}, which checks the root tag
 * {@code "layout/dialog_progress_bar_0"}.
 */
public class DialogProgressBarBinding extends ViewsBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvMessage;

    /**
     * Each lookup runs only here, so every id must exist in the inflated layout, or its field
     * stays null despite the annotation.
     */
    public DialogProgressBarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        progressBar = root.findViewById(R.id.progress_bar);
        tvMessage = root.findViewById(R.id.tv_message);
    }

    @NonNull
    public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attach false gives a detached root, and the caller must add
        // that root to a window or container itself.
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
}
