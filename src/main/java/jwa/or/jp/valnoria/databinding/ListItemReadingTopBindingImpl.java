/*
 * Drives the list_item_reading_top views from one DaysReadingViewData through a bit mask of
 * pending work. setViewData and property changes on the observed view data set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the mask under the lock, calls the
 * getters whose bits are set, and writes the results into bodyLead, icon, iconText, largeImage and
 * title. Bit 0x40, set only by invalidateAll, installs the click listener on the root
 * ConstraintLayout, and clicks are forwarded through _internalCallbackOnClick to viewData.onClick.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;
import jwa.or.jp.valnoria.model.data.DaysReadingViewData;

public class ListItemReadingTopBindingImpl extends ListItemReadingTopBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // frame_layout has an id but no bound expression, so mapBindings puts it in slot 6 of the
    // seven-slot array, after the bound views in slots 0 to 5.
    sViewsWithIds.put(R.id.frame_layout, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback18;

  public ListItemReadingTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ListItemReadingTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed fields; setViewData registers viewData in slot 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags on the bound views after mapBindings has found them; setRootTag then marks
    // the root with this binding.
    this.bodyLead.setTag(null);
    this.icon.setTag(null);
    this.iconText.setTag(null);
    this.largeImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback18 = new OnClickListener(this, 1);
    // Triggers the first full bind so every view is filled and the click listener is attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the mask with 0x40 alone; every check in executeBindings includes 0x40, so
            // all views and the listener are refreshed.
            mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from a setter or change notification until executeBindings clears the mask.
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
      // Other ids return false without changing anything; a value of the wrong type here throws
      // ClassCastException.
      setViewData((DaysReadingViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable DaysReadingViewData ViewData) {
    // Moves the slot 0 observer to the new object, so its property changes arrive in onFieldChange
    // with localFieldId 0.
    updateRegistration(0, ViewData);
    this.mViewData = ViewData;
    synchronized(this) {
      // Bit 0x1 is in every view mask, so a new object, or null, refreshes all five views but does
      // not reattach the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, so any other id reports no change.
        return onChangeViewData((DaysReadingViewData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewData(DaysReadingViewData ViewData, int fieldId) {
    // Field id 0 marks all properties and shares the object-replaced bit. Each other listed id
    // sets one property bit: for example, 55 sets 0x4, which only the 0x45 checks match, so only
    // the title is reread and set. Returning true asks the base class to rebind, while ids not
    // listed return false.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask in one locked step makes a change flagged mid-pass start a
      // new pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewDataIconText = null;
    java.lang.String viewDataSummary = null;
    // Read once, so the null checks and getters below all use the same object.
    jwa.or.jp.valnoria.model.data.DaysReadingViewData viewData = mViewData;
    java.lang.String viewDataImageUrl = null;
    android.graphics.drawable.Drawable viewDataIconDrawable = null;
    java.lang.String viewDataTitle = null;

    // 0x7f covers all seven bits, so the reads are skipped only when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {


      if (((dirtyFlags & 0x61L) != 0)) {
        // With a null viewData the locals stay null, and the matching views are cleared below.
        if (viewData != null) {
          // read viewData.iconText
          viewDataIconText = viewData.getIconText();
        }
      }
      if (((dirtyFlags & 0x49L) != 0)) {
        if (viewData != null) {
          // read viewData.summary
          viewDataSummary = viewData.getSummary();
        }
      }
      if (((dirtyFlags & 0x43L) != 0)) {
        if (viewData != null) {
          // read viewData.imageUrl
          viewDataImageUrl = viewData.getImageUrl();
        }
      }
      if (((dirtyFlags & 0x51L) != 0)) {
        if (viewData != null) {
          // read viewData.iconDrawable
          viewDataIconDrawable = viewData.getIconDrawable();
        }
      }
      if (((dirtyFlags & 0x45L) != 0)) {
        if (viewData != null) {
          // read viewData.title
          viewDataTitle = viewData.getTitle();
        }
      }
    }
    // Every setter shares its getter's mask, so a view is written only when its value was reread;
    // here the summary goes into bodyLead.
    if ((dirtyFlags & 0x49L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyLead, viewDataSummary);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.icon, viewDataIconDrawable);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, viewDataIconText);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.largeImage, viewDataImageUrl);
    }
    // Only invalidateAll sets 0x40, so the listener is attached on a full invalidation, not on
    // each data change.
    if ((dirtyFlags & 0x40L) != 0) {

      this.mboundView0.setOnClickListener(mCallback18);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewDataTitle);
    }
  }
  /**
   * sourceId is not consulted; the view data is read at click time, so the click reaches whatever
   * object is bound then.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // viewData
    jwa.or.jp.valnoria.model.data.DaysReadingViewData viewData = mViewData;
    // viewData != null
    boolean viewDataJavaLangObjectNull = false;



    // A click while no view data is set is ignored.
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
      flag 6 (0x40L): null
    flag mapping end*/
}
