package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: the app module's mapper, merged with the mappers it
 * depends on (collected by MergedDataBinderMapper from collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's generated mapper, so its layouts resolve through this merged
    // mapper.
    addMapper(new com.solrilin.invoicemaker.DataBinderMapperImpl());
  }
}
