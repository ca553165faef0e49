/*
 * Maps data-binding layout ids, tag strings and binding-variable ids for this module, and lists
 * the mappers of other modules it relies on. The layout tables here hold no entries, so both
 * getDataBinder overloads end in null and getLayoutId returns 0 for every tag; convertBrIdToString
 * reads a two-entry table.
 */
package jp.valnoria.widget;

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
    * No entries are added, so get(layoutId) returns SparseIntArray's default 0 for any id.
    */
   private static final SparseIntArray layoutIds = new SparseIntArray(0);

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // Throws only for a layout id whose value is above 0 and whose root view has no tag;
      // otherwise it falls through to null.
      if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Same check on the first root of a multi-root layout; a null or empty array skips it.
      if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Capacity 3 matches the three dependency mappers added below.
      ArrayList<DataBinderMapper> result = new ArrayList<>(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.wada811.databindingktx.DataBinderMapperImpl());
      result.add(new jwa.or.jp.valnoria.others.DataBinderMapperImpl());
      return result;
   }

   @Override
   public String convertBrIdToString(int localId) {
      // Returns the name for ids 0 and 1, and null for any other id, because SparseArray.get
      // yields null on a miss.
      return (String) BrIdLookup.brIdMap.get(localId);
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag and an unknown tag both map to 0.
      if (tag == null) {
         return 0;
      }
      Integer id = (Integer) LayoutIdLookup.layoutIdMap.get(tag);
      if (id == null) {
         return 0;
      }
      return id;
   }

   private static class BrIdLookup {
      static final SparseArray brIdMap = new SparseArray(2);

      static {
         brIdMap.put(0, "_all");
         brIdMap.put(1, "viewModel");
      }
   }

   private static class LayoutIdLookup {
      static final HashMap layoutIdMap;

      static {
         // Created empty, so every lookup in getLayoutId misses.
         layoutIdMap = new HashMap(0);
      }
   }
}
