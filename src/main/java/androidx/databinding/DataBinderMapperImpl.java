/*
 * Each mapper added here is asked in turn for the app's binding classes.
 */
package androidx.databinding;

/** What the data-binding compiler generates: DataBindingUtil's entry point, handing on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melnelix.zhuoyuenovel.DataBinderMapperImpl());
  }
}
