package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name, as the data binding compiler generates
 * it: it hands every lookup on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evsavio.android.aeroweather.DataBinderMapperImpl());
  }
}
