/*
 * Implements the related-app row binding. Six setters each store a value, set one dirty bit,
 * notify listeners and request a rebind. executeBindings then takes the mask and updates only the
 * views whose inputs changed. It sets branch bits on its local copy while working out null
 * fallbacks and visibility, then writes the listeners, the icon, the launch button's visibility
 * and the two texts. The bit 0x40 from invalidateAll is part of every test, so a full invalidation
 * refreshes every view.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters;
import jwa.or.jp.valnoria.others.util.databinding.ViewDataBindingAdapters;

/**
 * The dirty-flag field is shared between the setters and executeBindings, and both touch it only
 * inside synchronized(this).
 */
public class ListItemRelationAppBindingImpl extends ListItemRelationAppBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No included layouts and no views located by id alone, so mapBindings finds every view
    // through its binding tag.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ListItemRelationAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 6 covers the root ConstraintLayout at index 0 and the five child views at
    // indices 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemRelationAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order follows the parent constructor: index 5 is the second button, 1 the icon, 4
    // the launch button, 3 the summary and 2 the title.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.relationAppGooglePlayButton.setTag(null);
    this.relationAppIconImageView.setTag(null);
    this.relationAppLaunchButton.setTag(null);
    this.relationAppSummaryTextView.setTag(null);
    this.relationAppTitleTextView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first rebind sets every view, including hiding the launch
    // button while its flag is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses only the invalidate-all bit. Every check in executeBindings includes 0x40, so this
        // one bit refreshes all six outputs.
        mDirtyFlags = 0x40L;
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
      if (BR.iconRes == variableId) {
          // A null variable here throws NullPointerException when it is unboxed to int.
          setIconRes((int) variable);
      }
      else if (BR.visibleAppLaunchButton == variableId) {
          setVisibleAppLaunchButton((java.lang.Boolean) variable);
      }
      else if (BR.googlePlayLaunchButtonOnClickListener == variableId) {
          setGooglePlayLaunchButtonOnClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.summary == variableId) {
          setSummary((java.lang.String) variable);
      }
      else if (BR.appLaunchButtonOnClickListener == variableId) {
          setAppLaunchButtonOnClickListener((android.view.View.OnClickListener) variable);
      }
      else if (BR.title == variableId) {
          setTitle((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setIconRes(int iconRes) {
    this.mIconRes = iconRes;
    synchronized(this) {
      // Flag 0x1 drives only the icon update, which is tested with 0x41.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.iconRes);
    super.requestRebind();
  }
  @Override
  public void setVisibleAppLaunchButton(@Nullable Boolean visibleAppLaunchButton) {
    this.mVisibleAppLaunchButton = visibleAppLaunchButton;
    synchronized(this) {
      // Flag 0x2 drives the launch button's visibility, which is tested with 0x42.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.visibleAppLaunchButton);
    super.requestRebind();
  }
  @Override
  public void setGooglePlayLaunchButtonOnClickListener(@Nullable android.view.View.OnClickListener googlePlayLaunchButtonOnClickListener) {
    this.mGooglePlayLaunchButtonOnClickListener = googlePlayLaunchButtonOnClickListener;
    synchronized(this) {
      // Flag 0x4 drives only the second button's listener, which is tested with 0x44.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.googlePlayLaunchButtonOnClickListener);
    super.requestRebind();
  }
  @Override
  public void setSummary(@Nullable String summary) {
    this.mSummary = summary;
    synchronized(this) {
      // Flag 0x8 drives the summary text, which is tested with 0x48.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.summary);
    super.requestRebind();
  }
  @Override
  public void setAppLaunchButtonOnClickListener(@Nullable android.view.View.OnClickListener appLaunchButtonOnClickListener) {
    this.mAppLaunchButtonOnClickListener = appLaunchButtonOnClickListener;
    synchronized(this) {
      // Flag 0x10 drives the launch button's listener, which is tested with 0x50.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.appLaunchButtonOnClickListener);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      // Flag 0x20 drives the title text, which is tested with 0x60.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing under the lock lets a setter that runs during this pass set new
    // bits, which trigger a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads every field once, so the whole pass works from one set of values even if a setter
    // changes a field meanwhile.
    int iconRes = mIconRes;
    java.lang.Boolean visibleAppLaunchButton = mVisibleAppLaunchButton;
    android.view.View.OnClickListener googlePlayLaunchButtonOnClickListener = mGooglePlayLaunchButtonOnClickListener;
    java.lang.String summary = mSummary;
    android.view.View.OnClickListener appLaunchButtonOnClickListener = mAppLaunchButtonOnClickListener;
    java.lang.String title = mTitle;
    boolean visibleAppLaunchButtonNotNull = false;
    boolean summaryIsNull = false;
    boolean titleIsNull = false;
    int visibleAppLaunchButtonViewVISIBLEViewGONE = 0;
    int appLaunchButtonVisibility = 0;
    java.lang.String summaryText = null;
    java.lang.String titleText = null;

    // Runs when the visibility flag or invalidate-all is set. The non-null branch sets 0x400,
    // which gates the unboxing step below.
    if ((dirtyFlags & 0x42L) != 0) {

        // read visibleAppLaunchButton != null
        visibleAppLaunchButtonNotNull = visibleAppLaunchButton != null;
        if(visibleAppLaunchButtonNotNull) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
    }
    // Runs for a summary change or invalidate-all. The null check feeds the " --- " fallback.
    if ((dirtyFlags & 0x48L) != 0) {

        // read summary == null
        summaryIsNull = summary == null;
        if(summaryIsNull) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
    }
    // Runs for a title change or invalidate-all. The null check feeds the " --- " fallback.
    if ((dirtyFlags & 0x60L) != 0) {

        // read title == null
        titleIsNull = title == null;
        if(titleIsNull) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
    }
    if ((dirtyFlags & 0x48L) != 0) {

        // read summary == null ? " --- " : summary
        summaryText = summaryIsNull ? " --- " : summary;
    }
    // Reached only when the flag was dirty and non-null, so safeUnbox never sees null here.
    if ((dirtyFlags & 0x400L) != 0) {

        // read ViewDataBinding.safeUnbox(visibleAppLaunchButton)
        boolean visibleAppLaunchButtonUnboxed = ViewDataBinding.safeUnbox(visibleAppLaunchButton);
        if(visibleAppLaunchButtonUnboxed) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }

        // read ViewDataBinding.safeUnbox(visibleAppLaunchButton) ? View.VISIBLE : View.GONE
        visibleAppLaunchButtonViewVISIBLEViewGONE = visibleAppLaunchButtonUnboxed
            ? android.view.View.VISIBLE
            : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // read title == null ? " --- " : title
        titleText = titleIsNull ? " --- " : title;
    }
    // Worked cases: null gives GONE, TRUE gives VISIBLE, and FALSE gives GONE. When the flag is
    // null, the 0 default of the inner value is never used.
    if ((dirtyFlags & 0x42L) != 0) {

        // read visibleAppLaunchButton != null ? (safeUnbox ? View.VISIBLE : View.GONE) : View.GONE
        appLaunchButtonVisibility = visibleAppLaunchButtonNotNull
            ? visibleAppLaunchButtonViewVISIBLEViewGONE
            : android.view.View.GONE;
    }
    // The second button's listener is replaced only when 0x4 or 0x40 is set, so other changes
    // leave it untouched.
    if ((dirtyFlags & 0x44L) != 0) {

        ViewDataBindingAdapters.setOnClickListener(this.relationAppGooglePlayButton, googlePlayLaunchButtonOnClickListener);
    }
    // Before setIconRes is called, the value passed is the default 0.
    if ((dirtyFlags & 0x41L) != 0) {

        ImageViewDataBindingAdapters.setImageResource(this.relationAppIconImageView, iconRes);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        // Visibility is set directly on the view, unlike the listeners and texts, which go through
        // adapters.
        this.relationAppLaunchButton.setVisibility(appLaunchButtonVisibility);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        ViewDataBindingAdapters.setOnClickListener(this.relationAppLaunchButton, appLaunchButtonOnClickListener);
    }
    if ((dirtyFlags & 0x48L) != 0) {

        // Worked case: setSummary(null) sets 0x8. The check against 0x48 passes, summaryIsNull is
        // true, and the view receives " --- ".
        TextViewBindingAdapter.setText(this.relationAppSummaryTextView, summaryText);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // Worked case: setTitle("A") alone leaves the mask at 0x20. Only the blocks tested with
        // 0x60 run, so the view gets "A" and the other views are not touched.
        TextViewBindingAdapter.setText(this.relationAppTitleTextView, titleText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): iconRes
      flag 1 (0x2L): visibleAppLaunchButton
      flag 2 (0x4L): googlePlayLaunchButtonOnClickListener
      flag 3 (0x8L): summary
      flag 4 (0x10L): appLaunchButtonOnClickListener
      flag 5 (0x20L): title
      flag 6 (0x40L): invalidate all
      flag 7 (0x80L): summary == null ? " --- " : summary, summary not null
      flag 8 (0x100L): summary == null ? " --- " : summary, summary null
      flag 9 (0x200L): visibleAppLaunchButton null
      flag 10 (0x400L): visibleAppLaunchButton not null
      flag 11 (0x800L): safeUnbox(visibleAppLaunchButton) false
      flag 12 (0x1000L): safeUnbox(visibleAppLaunchButton) true
      flag 13 (0x2000L): title == null ? " --- " : title, title not null
      flag 14 (0x4000L): title == null ? " --- " : title, title null
    flag mapping end*/
}
