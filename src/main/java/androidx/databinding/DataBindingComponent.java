package androidx.databinding;

/**
 * The component interface that the data-binding annotation processor would write, with one getter
 * per instance binding adapter. This app declares no binding adapters, so it is empty; the runtime
 * (ViewDataBinding, DataBindingUtil) and the mappers only pass it around.
 */
public interface DataBindingComponent {
}
