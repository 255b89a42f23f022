package co.solvaza.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper of the library module. The library's bindings are all plain view bindings,
 * so it maps no layout and no binding id; every lookup answers null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Null means no binding for layoutId here, so the merged mapper goes on to its other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * 0 means no layout is known for tag.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Null because this module defines no binding ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
