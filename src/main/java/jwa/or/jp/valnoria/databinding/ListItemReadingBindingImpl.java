/*
 * Drives the list_item_reading views from one DaysReadingViewData, using a bit mask of pending
 * work. setViewData and property-change callbacks from the observed view data set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under the lock,
 * calls only the getters whose bits are set, and pushes the values into the text and image views.
 * Bit 0x80 is set only by invalidateAll, and it installs the click listener on the inner
 * ConstraintLayout, whose clicks return through _internalCallbackOnClick to viewData.onClick.
 * Every read and write of the mask is synchronized on this.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;
import jwa.or.jp.valnoria.model.data.DaysReadingViewData;

public class ListItemReadingBindingImpl extends ListItemReadingBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // imageFrame has an id but no bound expression, so mapBindings places it in slot 8 of the
    // nine-slot array, after the bound views in slots 0 to 7.
    sViewsWithIds.put(R.id.imageFrame, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  // listeners
  private final View.OnClickListener mCallback2;

  public ListItemReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ListItemReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed fields; slot 0 is the one setViewData registers viewData in.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags on the bound views once mapBindings has located them; setRootTag then marks
    // the root with this binding.
    this.dateTextView.setTag(null);
    this.icon.setTag(null);
    this.iconText.setTag(null);
    this.imageView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.summaryTextView.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    // Schedules the first full bind, so every view gets a value and the click listener is
    // installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the mask with 0x80 alone; each view check in executeBindings includes that
            // bit, so all views refresh and the listener is set.
            mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter or change notification until the next executeBindings clears the
      // mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 59: viewData
    if (59 == variableId) {
      // Any other id returns false and leaves the binding untouched; a value of the wrong type
      // here throws ClassCastException.
      setViewData((DaysReadingViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable DaysReadingViewData ViewData) {
    // Moves the slot 0 observer from the old view data to the new one, so property changes on the
    // new object reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewData);
    this.mViewData = ViewData;
    synchronized(this) {
      // Bit 0x1 is part of every view mask except the listener's 0x80, so a new object, or null,
      // refreshes every text and image view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is registered, so any other localFieldId reports no change.
        return onChangeViewData((DaysReadingViewData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewData(DaysReadingViewData ViewData, int fieldId) {
    // Field id 0 marks every property and uses the same bit as replacing the object. Each other id
    // marks one property: for example, 25 sets 0x2, which only the 0x83 checks match, so only the
    // image URL is reread and only imageView is updated. Returning true asks the base class to
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 25) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 55) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 47) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // An unrecognised field id returns false, so it causes no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask in one locked step means a change flagged during this pass
      // lands in a fresh mask and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewDataIconText = null;
    java.lang.String viewDataSummary = null;
    java.lang.String viewDataDateTime = null;
    java.lang.String viewDataTitle = null;
    // Read once, so every null check and getter below sees the same object even if setViewData
    // runs meanwhile.
    jwa.or.jp.valnoria.model.data.DaysReadingViewData viewData = mViewData;
    java.lang.String viewDataImageUrl = null;
    android.graphics.drawable.Drawable viewDataIconDrawable = null;

    // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {


      if (((dirtyFlags & 0xa1L) != 0)) {
        // When viewData is null, the locals stay null and the matching views below are given null
        // text or images.
        if (viewData != null) {
          // read viewData.iconText
          viewDataIconText = viewData.getIconText();
        }
      }
      if (((dirtyFlags & 0x89L) != 0)) {
        if (viewData != null) {
          // read viewData.summary
          viewDataSummary = viewData.getSummary();
        }
      }
      if (((dirtyFlags & 0xc1L) != 0)) {
        if (viewData != null) {
          // read viewData.dateTime
          viewDataDateTime = viewData.getDateTime();
        }
      }
      if (((dirtyFlags & 0x85L) != 0)) {
        if (viewData != null) {
          // read viewData.title
          viewDataTitle = viewData.getTitle();
        }
      }
      if (((dirtyFlags & 0x83L) != 0)) {
        if (viewData != null) {
          // read viewData.imageUrl
          viewDataImageUrl = viewData.getImageUrl();
        }
      }
      if (((dirtyFlags & 0x91L) != 0)) {
        if (viewData != null) {
          // read viewData.iconDrawable
          viewDataIconDrawable = viewData.getIconDrawable();
        }
      }
    }
    // Each setter uses the same mask as its getter above, so a view is touched only when its value
    // was just reread.
    if ((dirtyFlags & 0xc1L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, viewDataDateTime);
    }
    if ((dirtyFlags & 0x91L) != 0) {

      jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.icon, viewDataIconDrawable);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, viewDataIconText);
    }
    if ((dirtyFlags & 0x83L) != 0) {

      jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.imageView, viewDataImageUrl);
    }
    // Only invalidateAll sets 0x80, so the listener is attached on a full invalidation and not on
    // every data change.
    if ((dirtyFlags & 0x80L) != 0) {

      this.mboundView1.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x89L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTextView, viewDataSummary);
    }
    if ((dirtyFlags & 0x85L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewDataTitle);
    }
  }
  /**
   * sourceId is not read; the view data is fetched at click time, so a click always goes to the
   * current object.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // viewData
    jwa.or.jp.valnoria.model.data.DaysReadingViewData viewData = mViewData;
    // viewData != null
    boolean viewDataJavaLangObjectNull = false;



    // A click before any view data is set, or after it is set to null, does nothing.
    viewDataJavaLangObjectNull = (viewData) != (null);
    if (viewDataJavaLangObjectNull) {



      viewData.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): viewData.imageUrl
      flag 2 (0x4L): viewData.title
      flag 3 (0x8L): viewData.summary
      flag 4 (0x10L): viewData.iconDrawable
      flag 5 (0x20L): viewData.iconText
      flag 6 (0x40L): viewData.dateTime
      flag 7 (0x80L): null
    flag mapping end*/
}
