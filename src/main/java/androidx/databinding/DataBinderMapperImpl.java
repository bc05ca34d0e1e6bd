package androidx.databinding;

/**
 * Written by hand in place of the data binding compiler's output: the mapper that DataBindingUtil
 * loads, adding the app's own mapper (which brings in the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adding the app's mapper here lets DataBindingUtil resolve the app's layouts.
        addMapper(new com.welretec.welretec.DataBinderMapperImpl());
    }
}
