package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: it hands every layout to the app module's mapper,
 * which lists the mappers of the library modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selretix.chanjing.DataBinderMapperImpl());
  }
}
