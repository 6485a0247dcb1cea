package androidx.databinding;

/**
 * The app's entry mapper, as the data-binding compiler generates it: the app module's mapper,
 * which brings in the adapters library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galderen.modiplay.DataBinderMapperImpl());
    }
}
