package androidx.databinding;

/**
 * The entry mapper DataBindingUtil creates by name (the data-binding compiler is off, so it is
 * written here): it adds the app's mapper, which brings the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.privebex.zhibao.DataBinderMapperImpl());
  }
}
