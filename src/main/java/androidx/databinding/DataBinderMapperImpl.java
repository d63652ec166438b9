package androidx.databinding;

/**
 * The entry point DataBindingUtil instantiates (normally generated into the app): the app's mapper
 * and, through its dependencies, the common module's and the base adapters' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ys.arowana.DataBinderMapperImpl());
    }
}
