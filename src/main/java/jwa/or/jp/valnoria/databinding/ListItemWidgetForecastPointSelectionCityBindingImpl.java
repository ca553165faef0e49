/*
 * Concrete binding for the widget city row. It shows the view data's text in titleTextview, or
 * "---" when no view data is set, and forwards clicks on the root layout to the bound listener.
 * Setters and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the flags under the lock, installs the click callback only on full invalidation, and
 * rewrites the title when bit 0x1 or 0x4 is present. The click handler reads both fields at click
 * time, so values set after the last bind still apply.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.generated.callback.OnClickListener;
import jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener;
import jwa.or.jp.valnoria.widget.forecastdays.settings.ForecastDaysWidgetConfigCityViewModel;

public class ListItemWidgetForecastPointSelectionCityBindingImpl extends ListItemWidgetForecastPointSelectionCityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id. The root and the title come from slots 0 and 1 of the bindings
   * array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback5;

  public ListItemWidgetForecastPointSelectionCityBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 covers slot 0, the root, and slot 1, the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemWidgetForecastPointSelectionCityBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The title view keeps the tag "title", while the root's tag is cleared.
    this.titleTextview.setTag("title");
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 1);
    // Runs after mCallback5 exists because the first bind installs it. With flags 0x4 and no view
    // data, the mask 0x5 matches, the null branch is taken and the title becomes "---".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that installs the click callback, and it also falls inside the 0x5
        // mask that refreshes the title.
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
    // Id 59 routes to setViewData and id 8 to setClickListener. Any other id returns false.
    if (59 == variableId) {
      setViewData((ForecastDaysWidgetConfigCityViewModel.ItemViewData) variable);
    }
    else if (8 == variableId) {
      setClickListener((ListViewItemTextCheckOnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable ForecastDaysWidgetConfigCityViewModel.ItemViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      // Locked because executeBindings reads and zeroes the flags under the same monitor.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable ListViewItemTextCheckOnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // executeBindings never tests bit 0x2, so a listener change alone causes a pass that
      // rewrites nothing. The new listener is still used because the click handler reads
      // mClickListener on each click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset together, so a setter called during binding sets a bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jwa.or.jp.valnoria.widget.forecastdays.settings.ForecastDaysWidgetConfigCityViewModel.ItemViewData viewData = mViewData;
    boolean viewDataIsNull1 = false;
    java.lang.String viewDataText = null;
    jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener clickListener = mClickListener;
    java.lang.String viewDataIsNullTto = null;

    // Mask 0x5 means either the view data changed (0x1) or everything was invalidated (0x4).
    if ((dirtyFlags & 0x5L) != 0) {


            // read viewData == null
            viewDataIsNull1 = (viewData) == (null);
        // Records which side of the null test was taken, 0x8 for null and 0x10 otherwise. It
        // writes only the local copy, not mDirtyFlags.
        if((dirtyFlags & 0x5L) != 0) {
            if(viewDataIsNull1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // For example, after setViewData(null) the flags are 0x1, viewDataIsNull1 is true and the
        // title becomes "---". getText is never called on a null view data.
        if (viewDataIsNull1) {
            viewDataIsNullTto = ("---");
        }
        else {
          // read viewData.text
          viewDataText = viewData.getText();
        }
    }
    // The callback is attached only by the constructor's or a later invalidateAll. Setter calls
    // never reattach it.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Picks the placeholder when the view data is null and the item's text otherwise.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsNull1) ? viewDataIsNullTto : viewDataText);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewData
    jwa.or.jp.valnoria.widget.forecastdays.settings.ForecastDaysWidgetConfigCityViewModel.ItemViewData viewData = mViewData;
    // clickListener
    jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener clickListener = mClickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;



    // With no listener the click is dropped without any effect.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {




      // Passes the clicked view and the view data as it is at click time. That value may be null
      // if none was set.
      clickListener.onItemClick(callbackArg_0, viewData);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
      flag 3 (0x8L): viewData == null
      flag 4 (0x10L): viewData != null
    flag mapping end*/
}
