/*
 * Keeps the about layout's version text in step with the view model's version LiveData. Setting
 * the model, or a change in that LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the LiveData and
 * writes its value into versionTextView.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView7, 2);
    sViewsWithIds.put(R.id.textView7, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array has 4 slots: root, version text, image and the second text view, matching
    // the indices used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is 1 observed local field: slot 0, which holds versionTextLive.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.versionTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means a full bind; it lies inside the 0x7 mask, so the text is written even when
        // no view model is set.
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
    if (60 == variableId) {
      setViewModel((jwa.or.jp.valnoria.contents.help.about.AboutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.help.about.AboutViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model itself as changed; notifyPropertyChanged tells anything observing
      // this binding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVersionTextLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVersionTextLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVersionTextLive, int fieldId) {
    // Only fieldId 0, a new LiveData value, sets bit 0x1; returning true makes the base class
    // schedule a rebind.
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
      // Swapping the flags out under the lock means a change that arrives mid-bind sets fresh bits
      // for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jwa.or.jp.valnoria.contents.help.about.AboutViewModel viewModel = mViewModel;
    java.lang.String viewModelVersionTextLiveValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVersionTextLive = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
              // read viewModel.versionTextLive
              viewModelVersionTextLive = viewModel.getVersionTextLive();
            }
        // This runs even with a null LiveData, which drops any observer left on a previous model's
        // LiveData.
        updateLiveDataRegistration(0, viewModelVersionTextLive);


        if (viewModelVersionTextLive != null) {
          // read viewModel.versionTextLive.getValue()
          viewModelVersionTextLiveValue = viewModelVersionTextLive.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: setting the model to null gives flags 0x2 and a null value, so the text view is
      // set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTextView, viewModelVersionTextLiveValue);
    }
  }

  /**
   * mDirtyFlags
   * flag 0 0x1L: viewModel.versionTextLive
   * flag 1 0x2L: viewModel
   * flag 2 0x4L: null
   * flag mapping end
   */

}
