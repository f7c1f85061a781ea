/*
 * Registers the app package's mapper at construction, so the merged lookup can resolve this app's
 * layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper, which brings the library's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelritec.history.DataBinderMapperImpl());
  }
}
