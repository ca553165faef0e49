/*
 * Binds the forecast point selection row: it fills the title from the view data and forwards
 * clicks on the root layout to the listener. The constructor resolves the views into a bindings
 * array, creates one click callback and marks everything dirty. Each setter stores its value, sets
 * a dirty bit under synchronized(this), notifies the property id and requests a rebind.
 * executeBindings later takes and clears mDirtyFlags under the same lock and applies only the
 * steps whose bits are set. Clicks arrive through _internalCallbackOnClick, which reads the
 * current fields at click time.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;

public class ListItemWidgetForecastPointSelectionPrefBindingImpl extends ListItemWidgetForecastPointSelectionPrefBinding implements jwa.or.jp.valnoria.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon needs an id entry, because it has no binding expression; it lands in slot 2 of
    // the bindings array.
    sViewsWithIds.put(R.id.icon_imageview, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback3;

  public ListItemWidgetForecastPointSelectionPrefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 is the size of the bindings array, covering slots 0 (root), 1 (title) and 2
    // (icon).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemWidgetForecastPointSelectionPrefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The title's tag becomes the string "title" instead of being cleared like the root's tag.
    this.titleTextview.setTag("title");
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    // Sets 0x4 so the first binding pass both attaches the click callback and fills the title,
    // since 0x4 is part of the 0x5 mask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending 0x2, but no binding step checks 0x2, so
        // nothing is lost.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id, so callers can tell this layout has no such variable.
    if (59 == variableId) {
      setViewData((jwa.or.jp.valnoria.model.assets.map.MapPrefEntryAssetsData) variable);
    }
    else if (8 == variableId) {
      setClickListener((jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowOnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewData(@Nullable jwa.or.jp.valnoria.model.assets.map.MapPrefEntryAssetsData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings recompute the title.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  public void setClickListener(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowOnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // No binding step checks 0x2; a new listener takes effect because the click callback reads
      // mClickListener when the click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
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
      // Copying and clearing under the lock means setters that run during the pass set fresh bits
      // and trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    jwa.or.jp.valnoria.model.assets.map.MapPrefEntryAssetsData viewData = mViewData;
    jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowOnClickListener clickListener = mClickListener;
    java.lang.String viewDataTitleText = null;
    boolean viewDataIsNull = false;

    // The mask 0x5 matches a viewData change (0x1) or a full invalidation (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
        // read viewData == null
        viewDataIsNull = viewData == null;
        if (viewDataIsNull) {
            // Bits 0x8 and 0x10 exist only in the local copy and choose between the "---"
            // placeholder and reading titleText.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
            if (viewData != null) {
                    // read viewData.titleText
                    viewDataTitleText = viewData.getTitleText();
            }
    }
    // mCallback3 never changes, so it is attached only on full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback3);
    }
    // For example, setViewData(null) sets 0x1, which passes the 0x5 mask; viewDataIsNull is then
    // true and the title shows "---".
    if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String viewDataTitleTextMViewDataIsNullBooleanTrueViewDataTitleTextViewDataIsNull = null;
            if (viewDataIsNull) {
                viewDataTitleTextMViewDataIsNullBooleanTrueViewDataTitleTextViewDataIsNull = "---";
            }
            else {
                viewDataTitleTextMViewDataIsNullBooleanTrueViewDataTitleTextViewDataIsNull = viewDataTitleText;
            }

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, viewDataTitleTextMViewDataIsNullBooleanTrueViewDataTitleTextViewDataIsNull);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewData
    jwa.or.jp.valnoria.model.assets.map.MapPrefEntryAssetsData viewData = mViewData;
    // clickListener
    jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowOnClickListener clickListener = mClickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;

    // A null listener silently ignores the click; otherwise it gets the clicked root view and the
    // current view data, which may be null.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
        clickListener.onItemClick(callbackArg_0, viewData);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
      flag 3 (0x8L): viewData == null ? "---" : viewData.titleText == true
      flag 4 (0x10L): viewData == null ? "---" : viewData.titleText == false
    flag mapping end*/
}
