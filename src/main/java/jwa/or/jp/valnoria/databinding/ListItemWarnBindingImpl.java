/*
 * Concrete warning-row binding that finds the nine views of list_item_warn and writes the entry's
 * name and public datetime into warnName and warnPublicDatetime. setViewData sets dirty bit 0x1
 * and invalidateAll sets 0x2, and each then schedules a rebind. executeBindings takes and clears
 * the flags under the object lock, then refreshes both texts when either bit is present. The three
 * grids and three section labels are only located here and receive nothing from the entry.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.WarnData;

public class ListItemWarnBindingImpl extends ListItemWarnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 8 hold the views reached by id. Slots 0 to 2 are the root layout, warnName and
    // warnPublicDatetime, which the constructor also reads.
    sViewsWithIds.put(R.id.warn_special_warn_label, 3);
    sViewsWithIds.put(R.id.sp_warn_grid, 4);
    sViewsWithIds.put(R.id.warn_warn_label, 5);
    sViewsWithIds.put(R.id.warn_grid, 6);
    sViewsWithIds.put(R.id.warn_alert_label, 7);
    sViewsWithIds.put(R.id.alert_grid, 8);
  }

  public ListItemWarnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 9 matches slots 0 through 8 used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ListItemWarnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Maps slots to superclass parameters in its declared order, for example slot 8 to alertGrid
    // and slot 1 to warnName. Zero local fields are observed.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Only the root and the two bound text views have their tags cleared; the other views are left
    // as they are.
    this.constraintLayout.setTag(null);
    this.warnName.setTag(null);
    this.warnPublicDatetime.setTag(null);
    setRootTag(root);
    // The first bind runs without waiting for setViewData. With no entry, both warnName and
    // warnPublicDatetime are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2, which falls inside the 0x3 mask tested by executeBindings.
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
    // Only id 59 is handled, through setViewData. Other ids return false.
    if (59 == variableId) {
      setViewData((WarnData.WarnPointEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable WarnData.WarnPointEntry ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      // Taken under the lock that executeBindings also uses when it reads and resets the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist. Mutating the entry after it is set does not refresh the row;
    // calling setViewData again does.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear happen atomically, so a setter that runs mid-bind leaves its bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jwa.or.jp.valnoria.model.data.WarnData.WarnPointEntry viewData = mViewData;
    java.lang.String viewDataName = null;
    java.lang.String viewDataPublicDatetime = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Both getters run only for a non-null entry. A null entry leaves both strings null, which
        // empties both text views.
        if (viewData != null) {
          // read viewData.name
          viewDataName = viewData.getName();
          // read viewData.publicDatetime
          viewDataPublicDatetime = viewData.getPublicDatetime();
        }
    }
    // Both texts are rewritten together whenever either bit is set, even if only one value
    // differs.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warnName, viewDataName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warnPublicDatetime, viewDataPublicDatetime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): null
    flag mapping end*/
}
