/*
 * Binds HoursForecastViewModel onto the custom_forecast_hours views. The view model's
 * debugViewLive LiveData supplies the debug text, and the @bool/is_debug resource decides whether
 * that text is shown. Three paths set dirty bits: setViewModel sets 0x2, a change in the observed
 * LiveData reaches onFieldChange and sets 0x1, and invalidateAll sets 0x4. executeBindings then
 * reads whatever those bits require. Each pass re-registers observation on the current LiveData as
 * local field 0, so replacing the view model moves the observer to the new LiveData.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel;

public class CustomForecastHoursBindingImpl extends CustomForecastHoursBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven views without binding expressions fill slots 2-8. Slot 0 is the root layout and slot 1
    // is debugTextView, whose text and visibility are bound.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.main_recycler_view, 4);
    sViewsWithIds.put(R.id.separate_line, 5);
    sViewsWithIds.put(R.id.index_up_image, 6);
    sViewsWithIds.put(R.id.index_down_image, 7);
    sViewsWithIds.put(R.id.index_recycler_view, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CustomForecastHoursBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has 9 slots, numbered 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CustomForecastHoursBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that debugViewLive uses in
    // updateLiveDataRegistration(0, ...).
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.debugTextView.setTag(null);
    // The root ConstraintLayout has no public field, so it is kept here only so its tag can be
    // cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that makes executeBindings read @bool/is_debug and set the debug
        // view's visibility.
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
    // 60 is the variable id for viewModel. Other ids give false without touching the binding.
    if (60 == variableId) {
      setViewModel((HoursForecastViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HoursForecastViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Case 0 matches the slot passed to updateLiveDataRegistration in executeBindings.
      case 0 :
        return onChangeViewModelDebugViewLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDebugViewLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDebugViewLive,
      int fieldId) {
    // Only fieldId 0 marks the LiveData dirty and returns true. Any other id returns false and
    // triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDebugViewLive = null;
    jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel viewModel = mViewModel;
    boolean isDebug = false;
    java.lang.String viewModelDebugViewLiveGetValue = null;

    // 0x7 is any of the three bits, so a new view model, a new LiveData value or a full invalidate
    // all lead to a fresh read of the text.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.debugViewLive
            viewModelDebugViewLive = viewModel.getDebugViewLive();
        }
        // This is called even when the LiveData is null: a null stops observing the previous
        // LiveData, and a non-null one becomes the watched instance for slot 0.
        updateLiveDataRegistration(0, viewModelDebugViewLive);


        // With no view model or no LiveData, the text value stays null and the TextView is cleared
        // below.
        if (viewModelDebugViewLive != null) {
            // read viewModel.debugViewLive.getValue()
            viewModelDebugViewLiveGetValue = viewModelDebugViewLive.getValue();
        }
    }
    // The resource is read only on a full invalidate. setViewModel alone leaves the earlier
    // visibility in place.
    if ((dirtyFlags & 0x4L) != 0) {
        // read @bool/is_debug
        isDebug = debugTextView.getResources().getBoolean(R.bool.is_debug);
        if ((dirtyFlags & 0x4L) != 0) {
            // 0x10 and 0x8 record which side of the is_debug choice was taken. They are set only
            // in the local copy of the flags.
            if(isDebug) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // Uses the same 0x7 mask as the read above, so the text is written exactly when it was
    // re-read.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugTextView, viewModelDebugViewLiveGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // For example, is_debug = false gives View.GONE, so the debug text takes no layout space
        // at all.
        this.debugTextView.setVisibility(((isDebug) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.debugViewLive
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): @bool/is_debug
      flag 4 (0x10L): @bool/is_debug
  flag mapping end*/
}
