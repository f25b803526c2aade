package android.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. The binding compiler would have made
 * it; it adds the app's own mapper, which brings in the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melnovik.DataBinderMapperImpl());
    }
}
