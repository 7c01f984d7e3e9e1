package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by name (a build normally generates it).
 * It merges the app's mapper, which in turn brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Fully qualified because the app's mapper has the same simple name as this class.
    addMapper(new com.garmemex.kindwoodapp.DataBinderMapperImpl());
  }
}
