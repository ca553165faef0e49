/*
 * Binds the indexes settings screen to its view model: a switch, an included target-point row and
 * a list of registered cities. Setters and live-data callbacks set bits in mDirtyFlags under this
 * object's lock. executeBindings then takes and clears those bits, reads only the view model
 * values the set bits cover, and pushes them to the views. The switch's checked state drives two
 * opposite visibilities: the included row is shown when checked and the list when unchecked. A
 * listener writes user toggles back into the checked live data, and the included binding is
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters;

  public class FragmentSettingsIndexesBindingImpl extends FragmentSettingsIndexesBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Six binding slots are used; slot 2, the LinearLayout, contains the included target-point
    // layout, whose binding mapBindings stores in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(2, 
            new String[] {"list_item_settings_indexes_target_point"},
            new int[] {4},
            new int[] {jwa.or.jp.valnoria.R.layout.list_item_settings_indexes_target_point});
    sViewsWithIds = new android.util.SparseIntArray();
    // label2 has an id but no expression, so it is mapped to slot 5 only so it can be handed to
    // the base constructor.
    sViewsWithIds.put(R.id.label2, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView2;
  // Inverse Binding Event Handlers
  private InverseBindingListener batchSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the user toggles the switch. If there is no view model or no live data, the new
    // state is dropped without throwing.
    @Override
    public void onChange() {
      // Inverse of viewModel.batchSwitchCheckedLive: writes the switch state back to the live data
      boolean callbackArg_0 = batchSwitch.isChecked();
      // viewModel
      jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getBatchSwitchCheckedLive()
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBatchSwitchCheckedLive = null;
      // viewModel.getBatchSwitchCheckedLive() != null
      boolean viewModelBatchSwitchCheckedLiveJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelBatchSwitchCheckedLive = viewModel.getBatchSwitchCheckedLive();

        viewModelBatchSwitchCheckedLiveJavaLangObjectNull = (viewModelBatchSwitchCheckedLive) != (null);
        if (viewModelBatchSwitchCheckedLiveJavaLangObjectNull) {



          // setValue applies the change at once, which requires the main thread, where the
          // switch's checked-change callback runs.
          viewModelBatchSwitchCheckedLive.setValue(((boolean) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Starts with every bit set so everything reads dirty until invalidateAll narrows it; the
   * meaning of each bit is listed in the flag mapping at the end of the class.
   */
  private long mDirtyFlags = -1L;
  public FragmentSettingsIndexesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsIndexesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are observed, matching the cases in onFieldChange: 0 is the text live
    // data, 1 the included binding and 2 the checked live data.
    super(bindingComponent, root, 3
      , (jwa.or.jp.valnoria.databinding.ListItemSettingsIndexesTargetPointBinding) bindings[4]
      , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
      , (TextView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (LinearLayout) bindings[0]
      );
    // Registers the included binding so that its changes arrive in onFieldChange as field 1 and
    // set bit 0x2.
    setContainedBinding(this.batchRegistration);
    // Clears the tags that mapBindings used to locate these views.
    this.batchSwitch.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.registeredCityRecyclerView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask in executeBindings (0x1d, 0x19, 0x18, 0x1c, 0x10) includes 0x10, so setting
      // just this bit refreshes every view and also re-attaches the switch listener.
      mDirtyFlags = 0x10L;
    }
    // The included binding keeps its own dirty state, so it has to be invalidated separately.
    batchRegistration.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings are still pending while the included binding has unapplied changes, even if this
    // binding's flags are clear.
    if (batchRegistration.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 60 is recognised; any other id returns false, so the caller knows nothing
    // was set.
    if (60 == variableId) {
      setViewModel((jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is inside masks 0x1d, 0x19, 0x18 and 0x1c, so a new view model re-reads all three
      // view model values, but the listener is not re-attached because that needs 0x10.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.batchRegistration.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observed field id to its dirty bit; returning true asks the base class for a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBatchSwitchTextLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeBatchRegistration((jwa.or.jp.valnoria.databinding.ListItemSettingsIndexesTargetPointBinding) object, fieldId);
      case 2 :
        return onChangeViewModelBatchSwitchCheckedLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBatchSwitchTextLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBatchSwitchTextLive, int fieldId) {
    // Only fieldId 0 marks the bit; any other field id leaves the flags untouched and returns
    // false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBatchRegistration(jwa.or.jp.valnoria.databinding.ListItemSettingsIndexesTargetPointBinding BatchRegistration, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBatchSwitchCheckedLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBatchSwitchCheckedLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags in one locked step, so a change that arrives mid-pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelBatchSwitchTextLiveGetValue = null;
    jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelBatchSwitchCheckedLiveGetValue = null;
    int viewModelBatchVisible = 0;
    int viewModelBatchSwitchCheckedGoneViewGoneViewVISIBLE = 0;
    jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel.ItemViewData viewModelBatchSettingsViewData = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBatchSwitchTextLive = null;
    boolean javaLangBooleanViewModelBatchSwitchCheckedLiveGetValueViewBooleanFalse = false;
    boolean viewModelBatchSwitchCheckedLiveGetValueNot = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBatchSwitchCheckedLive = null;

    // 0x1d covers every bit that needs a view model read; when only 0x2 is set (the included
    // binding changed), all reads are skipped and only executeBindingsOn runs.
    if ((dirtyFlags & 0x1dL) != 0) {



        if ((dirtyFlags & 0x19L) != 0) {
              viewModelBatchSwitchTextLive = null;
            if (viewModel != null) {
              viewModelBatchSwitchTextLive = viewModel.getBatchSwitchTextLive();
            }
            // Registering even a null value moves observation off the previous live data when the
            // view model changes or becomes null.
            updateLiveDataRegistration(0, viewModelBatchSwitchTextLive);


            if (viewModelBatchSwitchTextLive != null) {
              viewModelBatchSwitchTextLiveGetValue = viewModelBatchSwitchTextLive.getValue();
            }
        }


        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                  // read viewModel.batchSettingsViewData
                  viewModelBatchSettingsViewData = viewModel.getBatchSettingsViewData();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                  // read viewModel.batchSwitchCheckedLive
                  viewModelBatchSwitchCheckedLive = viewModel.getBatchSwitchCheckedLive();
                }
                updateLiveDataRegistration(2, viewModelBatchSwitchCheckedLive);


                if (viewModelBatchSwitchCheckedLive != null) {
                  // read viewModel.batchSwitchCheckedLive.getValue()
                  viewModelBatchSwitchCheckedLiveGetValue = viewModelBatchSwitchCheckedLive.getValue();
                }


                // safeUnbox turns a null Boolean into false. So with no view model or no value,
                // the switch is unchecked, the included row is GONE and the list is VISIBLE.
                javaLangBooleanViewModelBatchSwitchCheckedLiveGetValueViewBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBatchSwitchCheckedLiveGetValue);
            // Records on the local flag copy which way the checked value went, following bits 0x80
            // and 0x100 of the mapping below.
            if((dirtyFlags & 0x1cL) != 0) {
              if(javaLangBooleanViewModelBatchSwitchCheckedLiveGetValueViewBooleanFalse) {
                        dirtyFlags |= 0x100L;
              }
              else {
                        dirtyFlags |= 0x80L;
              }
            }
                // read !viewModel.batchSwitchCheckedLive.getValue()
                viewModelBatchSwitchCheckedLiveGetValueNot = !javaLangBooleanViewModelBatchSwitchCheckedLiveGetValueViewBooleanFalse;
                // read viewModel.batchSwitchCheckedLive.getValue() ? View.VISIBLE : View.GONE
            viewModelBatchVisible = ((javaLangBooleanViewModelBatchSwitchCheckedLiveGetValueViewBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x1cL) != 0) {
              if(viewModelBatchSwitchCheckedLiveGetValueNot) {
                        dirtyFlags |= 0x40L;
              }
              else {
                        dirtyFlags |= 0x20L;
              }
            }
                // read !viewModel.batchSwitchCheckedLive.getValue() ? View.VISIBLE : View.GONE
            viewModelBatchSwitchCheckedGoneViewGoneViewVISIBLE = ((viewModelBatchSwitchCheckedLiveGetValueNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }

    if ((dirtyFlags & 0x18L) != 0) {

        // A null view model passes null view data to the included row.
        this.batchRegistration.setViewData(viewModelBatchSettingsViewData);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // For example, checked true gives VISIBLE here and GONE for the list two lines below, so
        // exactly one of the two is shown.
        this.batchRegistration.setAnimVisibility(viewModelBatchVisible);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.batchSwitch, javaLangBooleanViewModelBatchSwitchCheckedLiveGetValueViewBooleanFalse);
        // Visibility of the list goes through the app's own adapter rather than a plain
        // setVisibility call.
        ViewDataBindingAdapters.setAnimatedVisibility(this.registeredCityRecyclerView, viewModelBatchSwitchCheckedGoneViewGoneViewVISIBLE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // The text from the live data is set on the switch itself, not on a separate label.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchSwitch, viewModelBatchSwitchTextLiveGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Attached only when bit 0x10 is set, which happens after invalidateAll. The
        // checked-change listener is null, so only the inverse listener reacts to toggles.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.batchSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, batchSwitchandroidCheckedAttrChanged);
    }
    // Runs last, so the included binding applies the view data and visibility just pushed into it
    // in the same pass.
    executeBindingsOn(batchRegistration);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.batchSwitchTextLive
      flag 1 (0x2L): batchRegistration
      flag 2 (0x4L): viewModel.batchSwitchCheckedLive
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): !viewModel.batchSwitchCheckedLive.getValue() is false
      flag 6 (0x40L): !viewModel.batchSwitchCheckedLive.getValue() is true
      flag 7 (0x80L): viewModel.batchSwitchCheckedLive.getValue() is false
      flag 8 (0x100L): viewModel.batchSwitchCheckedLive.getValue() is true
    flag mapping end*/

}
