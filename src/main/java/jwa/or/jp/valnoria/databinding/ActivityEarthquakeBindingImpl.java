/*
 * Binds the earthquake layout, whose bindings read no data. It maps the toolbar, refresh
 * container, list and drawer menu into their slots, stores the view model and tracks only whether
 * a bind pass is pending.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ActivityEarthquakeBindingImpl extends ActivityEarthquakeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    // Slot 0 stays for the root drawer layout, which needs no id entry.
    sViewsWithIds.put(R.id.drawer_menu, 4);
  }
  private long mDirtyFlags = -1L;

  public ActivityEarthquakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array has 5 slots: the root plus the four views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityEarthquakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 0 observed local fields, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (jwa.or.jp.valnoria.customview.navigationdrawer.MainNavigationDrawer) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the single flag and means a full bind; it keeps hasPendingBindings true until a
        // pass runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (60 == variableId) {
      setViewModel((jwa.or.jp.valnoria.contents.earthquake.EarthquakeViewModel) variable);
    }
    else {
      // Other ids return false, meaning this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.earthquake.EarthquakeViewModel ViewModel) {
    // No flag is set and no rebind is requested, since executeBindings reads nothing from the
    // model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }

}
