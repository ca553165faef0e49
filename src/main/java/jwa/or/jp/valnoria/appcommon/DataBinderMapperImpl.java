/*
 * Implements the data-binding mapper for this package without any layouts of its own. The layout
 * table is empty, so every binder lookup returns null, while string lookups and the dependency
 * list are answered from fixed data. Other modules' mappers are reached through
 * collectDependencies.
 */
package jwa.or.jp.valnoria.appcommon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Stays empty, and SparseIntArray.get returns 0 for absent keys, so the checks below never pass
   * and tags are not read.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is touched.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup has no entries, so any non-null tag also yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0, "viewModel" for 1, and null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds four new mapper instances on every call, and the capacity matches that count.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wada811.databindingktx.DataBinderMapperImpl());
    result.add(new jwa.or.jp.valnoria.others.DataBinderMapperImpl());
    result.add(new jp.valnoria.widget.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray(2);
    static {
      int tmpKeys = 0;
      sKeys.put(tmpKeys++, "_all");
      sKeys.put(tmpKeys++, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    // value: layout id
    static final HashMap<String, Integer> sKeys = new HashMap(0);
  }
}
