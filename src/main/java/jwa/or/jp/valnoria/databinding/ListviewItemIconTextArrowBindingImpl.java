/*
 * Binds the icon-text-arrow row: it sets the left icon and title from the view data, or an icon of
 * 0 and "---" when the data is null, and forwards root clicks to the listener. The constructor
 * resolves four views, creates one click callback and marks everything dirty. Setters store their
 * value, set a dirty bit under synchronized(this), notify and request a rebind. executeBindings
 * takes and clears the bits under the lock, decides null or non-null once, reads only the getters
 * it needs, and applies both views together. _internalCallbackOnClick reads the current fields
 * when the click happens.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;

public class ListviewItemIconTextArrowBindingImpl extends ListviewItemIconTextArrowBinding implements jwa.or.jp.valnoria.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The right arrow has no binding expression, so it is found by id and stored in slot 3.
    sViewsWithIds.put(R.id.right_image_view, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback11;

  public ListviewItemIconTextArrowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 covers slots 0 (root), 1 (left icon), 2 (title) and 3 (right arrow).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListviewItemIconTextArrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: left is slot 1, right is slot 3 and title
    // is slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.leftImageView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new OnClickListener(this, 1);
    // Setting 0x4 makes the first pass attach the click callback and also fill the icon and text,
    // because 0x4 is part of the 0x5 mask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting drops a pending 0x2, which no binding step checks.
        mDirtyFlags = 0x4L;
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
    // Any other id returns false, meaning this layout has no such variable.
    if (59 == variableId) {
      setViewData((jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowViewData) variable);
    }
    else if (37 == variableId) {
      setListener((jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowOnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  public void setListener(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 triggers no view update; the click handler reads mListener when the click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under the lock keeps setter calls made mid-pass from being lost, since
      // they schedule a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowViewData viewData = mViewData;
    jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowOnClickListener listener = mListener;
    java.lang.String viewDataText = null;
    int viewDataIconRes = 0;
    boolean viewDataIsNull = false;

    // Mask 0x5 covers a viewData change (0x1) or a full invalidation (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
        // read viewData == null
        viewDataIsNull = viewData == null;
        if (viewDataIsNull) {
            // One branch sets the local bits for both outputs: 0x8|0x20 for the placeholders, or
            // 0x10|0x40 for reading text and iconRes.
            dirtyFlags |= 0x8L | 0x20L;
        }
        else {
            dirtyFlags |= 0x10L | 0x40L;
        }
    }
    // getIconRes runs only when non-null data was chosen.
    if ((dirtyFlags & 0x40L) != 0) {
            if (viewData != null) {
                    // read viewData.iconRes
                    viewDataIconRes = viewData.getIconRes();
            }
    }
    if ((dirtyFlags & 0x10L) != 0) {
            if (viewData != null) {
                    // read viewData.text
                    viewDataText = viewData.getText();
            }
    }
    // For example, with non-null data whose getText returns "A", a pass after setViewData sets the
    // title to "A" and the icon to getIconRes(); with null data it uses "---" and 0.
    if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String viewDataTextMViewDataIsNullBooleanTrueViewDataTextViewDataIsNull = null;
            int viewDataIconResViewDataIsNull = 0;
            if (viewDataIsNull) {
                viewDataTextMViewDataIsNullBooleanTrueViewDataTextViewDataIsNull = "---";
                viewDataIconResViewDataIsNull = 0;
            }
            else {
                viewDataTextMViewDataIsNullBooleanTrueViewDataTextViewDataIsNull = viewDataText;
                viewDataIconResViewDataIsNull = viewDataIconRes;
            }

        // The project's own adapter receives the resource id, which is 0 when the data is null.
        jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageResource(this.leftImageView, viewDataIconResViewDataIsNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewDataTextMViewDataIsNullBooleanTrueViewDataTextViewDataIsNull);
    }
    // mCallback11 never changes, so it is attached only on full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback11);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewData
    jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowViewData viewData = mViewData;
    // listener
    jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextArrowOnClickListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    // Without a listener, clicks do nothing; otherwise it gets the root view and the current view
    // data, which may be null.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
        listener.onItemClick(callbackArg_0, viewData);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
      flag 3 (0x8L): viewData == null ? "---" : viewData.text == true
      flag 4 (0x10L): viewData == null ? "---" : viewData.text == false
      flag 5 (0x20L): viewData == null ? 0 : viewData.iconRes == true
      flag 6 (0x40L): viewData == null ? 0 : viewData.iconRes == false
    flag mapping end*/
}
