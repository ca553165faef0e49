/*
 * Binds the single sample image item. The constructor maps two views (root and image), clears
 * their tags, records the binding on the root and marks a full refresh. setImageRes stores the
 * value and sets bit 0x1. executeBindings snapshots and clears the flags under the lock. When bit
 * 0x1 or the full-refresh bit 0x2 is set, it unboxes the resource id and passes it to the image
 * adapter.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;

public class ListItemHideAdsSampleImageBindingImpl extends ListItemHideAdsSampleImageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListItemHideAdsSampleImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemHideAdsSampleImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
    );
    this.imageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 falls inside the 0x3 mask used by executeBindings, so a full refresh reapplies the
      // image even if setImageRes was never called.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.imageRes == variableId) {
      setImageRes((java.lang.Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageRes(@Nullable java.lang.Integer ImageRes) {
    this.mImageRes = ImageRes;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imageRes);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is watched, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer imageRes = mImageRes;
    int androidxDatabindingViewDataBindingSafeUnboxImageRes = 0;

    // Example: flags of 0x1 (from the setter) or 0x2 (from invalidateAll) give a nonzero result
    // with the 0x3 mask; flags of 0 mean no pending change, and the view is left alone.
    long dirtyFlagsAndImageRes = dirtyFlags & 0x3L;
    if (dirtyFlagsAndImageRes != 0) {

      // safeUnbox turns a null Integer into 0, so an unset resource reaches the adapter as 0
      // instead of throwing on unboxing.
      androidxDatabindingViewDataBindingSafeUnboxImageRes = androidx.databinding.ViewDataBinding
          .safeUnbox(imageRes);
    }

    if (dirtyFlagsAndImageRes != 0) {

      jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters
          .setImageResource(this.imageView, androidxDatabindingViewDataBindingSafeUnboxImageRes);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): imageRes
      flag 1 (0x2L): null
  flag mapping end*/
}
