package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} loads by this name. The data-binding annotation
 * processor would write it; here it is written by hand and hands every lookup on to the app's
 * mapper, {@code com.valdetix.movieye.DataBinderMapperImpl} (which in turn names its dependency,
 * {@code androidx.databinding.library.baseAdapters.DataBinderMapperImpl}).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valdetix.movieye.DataBinderMapperImpl());
    }
}
