/*
 * Binds the days-reading card. The constructor maps eight views: slots 0 to 6 come from layout
 * binding tags and slot 7 (imageFrame) comes from its id. It then clears the tags, records the
 * binding on the root and marks everything dirty. Each setter stores its value, sets its own bit
 * in mDirtyFlags and schedules a rebind. executeBindings later snapshots and clears the flags
 * under the lock. When the data bit or the full-refresh bit is set, it reads every viewData
 * property and pushes the values to the text and image adapters. The click listener goes to the
 * card root separately.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class ListItemDaysReadingBindingImpl extends ListItemDaysReadingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // imageFrame carries no binding expression, so it is found by id rather than by tag, and its
    // tag is left alone below.
    sViewsWithIds.put(R.id.imageFrame, 7);
  }

  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;

  public ListItemDaysReadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ListItemDaysReadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable fields are watched, so changes inside viewData after
    // it is set do not reach the views; only a new setViewData call does.
    super(bindingComponent, root, 0
    , (com.google.android.material.textview.MaterialTextView) bindings[6]
    , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
    , (com.google.android.material.textview.MaterialTextView) bindings[5]
    , (android.widget.FrameLayout) bindings[7]
    , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
    , (com.google.android.material.textview.MaterialTextView) bindings[3]
    , (com.google.android.material.textview.MaterialTextView) bindings[2]
    );
    this.dateTextView.setTag(null);
    this.icon.setTag(null);
    this.iconText.setTag(null);
    this.imageView.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.summaryTextView.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the full-refresh bit; both masks in executeBindings include it, so the next
      // pass rewrites every view.
      mDirtyFlags = 0x4L;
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
    if (BR.viewData == variableId) {
      setViewData((jwa.or.jp.valnoria.others.model.data.DaysReadingViewData) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(
      @Nullable jwa.or.jp.valnoria.others.model.data.DaysReadingViewData ViewData) {
    this.mViewData = ViewData;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs callbacks that observe the binding itself; the view update
    // still waits for the scheduled pass.
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing under the lock means a setter that runs during this pass sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewDataSummary = null;
    android.graphics.drawable.Drawable viewDataIconDrawable = null;
    java.lang.String viewDataDateTime = null;
    jwa.or.jp.valnoria.others.model.data.DaysReadingViewData viewData = mViewData;
    java.lang.String viewDataTitle = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.String viewDataIconText = null;
    java.lang.String viewDataImageUrl = null;

    // Example: after setViewData alone the flags are 0x1, so 0x1 & 0x5 = 0x1 refreshes the data
    // views while 0x1 & 0x6 = 0 leaves the click listener untouched. After invalidateAll, 0x4
    // matches both masks.
    long dirtyFlagsAndViewData = dirtyFlags & 0x5L;
    if (dirtyFlagsAndViewData != 0) {

      // With null viewData every local stays null, so the adapters below receive nulls.
      if (viewData != null) {
        // read viewData.summary
        viewDataSummary = viewData.getSummary();
        // read viewData.iconDrawable
        viewDataIconDrawable = viewData.getIconDrawable();
        // read viewData.dateTime
        viewDataDateTime = viewData.getDateTime();
        // read viewData.title
        viewDataTitle = viewData.getTitle();
        // read viewData.iconText
        viewDataIconText = viewData.getIconText();
        // read viewData.imageUrl
        viewDataImageUrl = viewData.getImageUrl();
      }
    }
    long dirtyFlagsAndClickListener = dirtyFlags & 0x6L;

    if (dirtyFlagsAndViewData != 0) {

      // set the value of TextView dateTextView with newly generated value viewDataDateTime
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.dateTextView, viewDataDateTime);
      // set the icon
      jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters
          .setImageDrawable(this.icon, viewDataIconDrawable);
      // set the value of TextView iconText with newly generated value viewDataIconText
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.iconText, viewDataIconText);
      // set the image url
      jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters
          .setImageUri(this.imageView, viewDataImageUrl);
      // set the value of TextView summaryTextView with newly generated value viewDataSummary
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.summaryTextView, viewDataSummary);
      // set the value of TextView titleTextView with newly generated value viewDataTitle
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.titleTextView, viewDataTitle);
    }
    // The listener goes on the card root, so a tap anywhere on the item reaches it; null removes
    // any earlier listener.
    if (dirtyFlagsAndClickListener != 0) {

      this.mboundView0.setOnClickListener(clickListener);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
