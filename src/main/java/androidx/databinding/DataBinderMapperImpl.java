package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding compiler generates it: it hands each
 * lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added once at construction; every lookup goes to this app mapper.
    addMapper(new com.miterel.qccash.DataBinderMapperImpl());
  }
}
