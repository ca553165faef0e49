/*
 * Keeps the row's title text and click target in step with its two variables by tracking pending
 * work in a bit mask. Each setter stores its value, sets its own bit and requests a rebind.
 * executeBindings then takes and clears the mask and updates only the views whose inputs are
 * marked. Bit 0x1 marks the item data, 0x2 the listener and 0x4 a full refresh, so the masks 0x5
 * and 0x6 each mean "this input changed, or everything must be refreshed".
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ListItemSettingsNotificationForecastPrefBindingImpl extends ListItemSettingsNotificationForecastPrefBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.icon_imageView, 2);
  }

  public ListItemSettingsNotificationForecastPrefBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are requested, one for each view passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemSettingsNotificationForecastPrefBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because neither variable is an observable that has to be watched,
    // which is also why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.rightArrowRoot.setTag(null);
    this.titleTextView.setTag("title");
    setRootTag(root);
    // Replaces the all-ones starting mask with the full-refresh bit alone, so the first
    // executeBindings sets both the listener and the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment is enough here, because 0x4 on its own already passes both tests in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a value has changed since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 59 is routed to setViewData and id 8 to setClickListener. Any other id returns false,
    // telling the caller this layout has no such variable. A value of the wrong type for a matched
    // id fails the cast with ClassCastException.
    if (59 == variableId) {
      setViewData((jwa.or.jp.valnoria.contents.settings.notification.forecast.city.PrefViewModel.ViewData.Item) variable);
    }
    else if (8 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.notification.forecast.city.PrefViewModel.ViewData.Item ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the property are told first, and then a rebind is requested so the new value
    // reaches the title view.
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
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
    // Copying and zeroing the mask under the lock means a setter that runs during this pass marks
    // its bit again for the next pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jwa.or.jp.valnoria.contents.settings.notification.forecast.city.PrefViewModel.ViewData.Item viewData = mViewData;
    java.lang.String prefName = null;
    android.view.View.OnClickListener clickListener = mClickListener;

    if ((dirtyFlags & 0x5L) != 0) {



        // With a null item prefName stays null, and that null is passed to setText.
        if (viewData != null) {
            // read viewData.prefName
            prefName = viewData.getPrefName();
        }
    }
    // Example: after only setClickListener the mask is 0x2. Since 0x2 & 0x6 is nonzero, the
    // listener is set; since 0x2 & 0x5 is zero, the title is left alone.
    if ((dirtyFlags & 0x6L) != 0) {

        this.rightArrowRoot.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, prefName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
