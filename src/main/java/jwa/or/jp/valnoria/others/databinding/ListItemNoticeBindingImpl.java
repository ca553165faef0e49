/*
 * Implements the notice row binding by recording changes in a dirty-flag mask and applying them in
 * executeBindings. setViewData and invalidateAll set bits under the object lock and request a
 * rebind. executeBindings later takes and clears the mask under the same lock. If either bit is
 * set, it writes the item's title, public date and body to their text views.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;

public class ListItemNoticeBindingImpl extends ListItemNoticeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no views located by id alone, so mapBindings finds every view
    // through its binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  public ListItemNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 covers the root FrameLayout at index 0 and the three text views at indices 1
    // to 3, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable fields are watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    // Clears the tags used to locate the views during mapping, now that the views are held in
    // fields.
    this.bodyTextView.setTag(null);
    this.dateTextView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first rebind runs even if setViewData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewData == variableId) {
      // A variable of another type throws ClassCastException here instead of returning false.
      setViewData((jwa.or.jp.valnoria.others.model.data.apidata.cacheable.NoticeData.NoticeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable jwa.or.jp.valnoria.others.model.data.apidata.cacheable.NoticeData.NoticeItem viewData) {
    this.mViewData = viewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told first; the rebind itself is only requested and runs later.
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing under the lock means a setter that runs during the bind sets fresh
    // bits and triggers another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewDataTitle = null;
    java.lang.String viewDataPublicDate = null;
    java.lang.String viewDataBody = null;
    jwa.or.jp.valnoria.others.model.data.apidata.cacheable.NoticeData.NoticeItem viewData = mViewData;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item all three strings stay null, so the views are cleared instead of
        // keeping an earlier row's text.
        if (viewData != null) {
          // read viewData.title
          viewDataTitle = viewData.getTitle();
          // read viewData.publicDate
          viewDataPublicDate = viewData.getPublicDate();
          // read viewData.body
          viewDataBody = viewData.getBody();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, viewDataBody);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, viewDataPublicDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewDataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
