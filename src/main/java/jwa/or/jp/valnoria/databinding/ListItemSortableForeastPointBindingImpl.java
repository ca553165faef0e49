/*
 * Concrete row binding that finds the sortable forecast-point layout's views and copies the view
 * data's title text into titleTextView. mDirtyFlags records what changed: setViewData sets bit 0x1
 * and invalidateAll sets bit 0x2, and both then schedule a rebind. executeBindings takes and
 * clears the flags under the object lock, then rewrites the title when either bit is present. The
 * sortable and delete image views are only located; no data is bound to them.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.viewdata.ListItemSortableForecastPointViewData;

public class ListItemSortableForeastPointBindingImpl extends ListItemSortableForeastPointBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots in the array filled by mapBindings: slot 2 is the sortable image and
    // slot 3 is the delete image. The constructor reads slots 0 and 1 as the root layout and the
    // title.
    sViewsWithIds.put(R.id.sortable_image_view, 2);
    sViewsWithIds.put(R.id.delete_image_view, 3);
  }

  public ListItemSortableForeastPointBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 4 because the private constructor reads slots 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemSortableForeastPointBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reorders the slots into the superclass parameter order: slot 3 delete, 0 root, 2 sortable, 1
    // title. Zero local fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // Schedules the first bind straight away, so the title is written even before setViewData is
    // called. With no view data it is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests the mask
        // 0x3, which includes it.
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
    // Only variable id 59 is accepted, and it is routed to setViewData. Any other id returns false
    // so the caller knows the variable does not belong to this layout.
    if (59 == variableId) {
      setViewData((ListItemSortableForecastPointViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable ListItemSortableForecastPointViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      // Set under the lock because executeBindings reads and clears the flags under the same lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so changes inside a view data object do not trigger a rebind. Only
    // a new setViewData call does.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags together means a setViewData that arrives during binding
      // sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewDataTitleText = null;
    jwa.or.jp.valnoria.model.data.viewdata.ListItemSortableForecastPointViewData viewData = mViewData;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null view data leaves the text null, which clears titleTextView.
        if (viewData != null) {
          // read viewData.titleText
          viewDataTitleText = viewData.getTitleText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewDataTitleText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): null
    flag mapping end*/
}
