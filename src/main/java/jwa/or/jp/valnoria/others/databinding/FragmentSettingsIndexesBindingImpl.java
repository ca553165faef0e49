/*
 * Drives the settings-indexes screen from a view model that holds two state flows, a checked flag
 * and a label text for the batch switch. Each bind pass reads whatever its dirty bits ask for and
 * then shows either the included batch-registration row or the registered-city list, depending on
 * the checked flag. The flows are observed on local fields 0 and 2 and the included row on field
 * 1; a change there sets a dirty bit and schedules another pass. User toggles flow back into the
 * view model through an inverse listener, and the included row's own pending bindings run at the
 * end of every pass.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.indexes.IndexesSettingsViewModel;
import jwa.or.jp.valnoria.others.util.databinding.ViewDataBindingAdapters;

import kotlinx.coroutines.flow.MutableStateFlow;

public class FragmentSettingsIndexesBindingImpl extends FragmentSettingsIndexesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six views are tracked: 0 root, 1 switch, 2 inner container, 3 recycler view, 4 included row,
    // 5 label.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The inner container in slot 2 holds the include, and the included layout's binding is stored
    // in slot 4.
    sIncludes.setIncludes(2, 
        new String[] {"list_item_settings_indexes_target_point"},
        new int[] {4},
        new int[] {R.layout.list_item_settings_indexes_target_point});
    sViewsWithIds = new SparseIntArray();
    // The label has no expressions, so it is found by its id and stored in slot 5.
    sViewsWithIds.put(R.id.label2, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView2;
  // Inverse Binding Event Handlers
  private InverseBindingListener batchSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.batchSwitchCheckedStateFlow.getValue()
      //         is viewModel.batchSwitchCheckedStateFlow.setValue(callbackArg_0)
      boolean callbackArg_0 = batchSwitch.isChecked();
      // viewModel.batchSwitchCheckedStateFlow
      MutableStateFlow<Boolean> viewModelBatchSwitchCheckedStateFlow = null;
      // viewModel
      IndexesSettingsViewModel viewModel = mViewModel;

      if (viewModel != null) {
        viewModelBatchSwitchCheckedStateFlow = viewModel.getBatchSwitchCheckedStateFlow();
        if (viewModelBatchSwitchCheckedStateFlow != null) {
          viewModelBatchSwitchCheckedStateFlow.setValue(callbackArg_0);
        }
      }
    }
  };

  public FragmentSettingsIndexesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsIndexesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 covers the checked flow (0), the included row (1) and the text flow
    // (2), the ids used by onFieldChange.
    super(bindingComponent, root, 3
        , (ListItemSettingsIndexesTargetPointBinding) bindings[4]
        , (MaterialSwitch) bindings[1]
        , (MaterialTextView) bindings[5]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[0]
        );
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Clearing the tags drops the markers that were used to find these views while the array was
    // mapped.
    this.batchSwitch.setTag(null);
    this.registeredCityRecyclerView.setTag(null);
    this.rootLayout.setTag(null);
    // Links the included row to this binding as its container.
    setContainedBinding(this.batchRegistration);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x20 is set, but every mask tested in executeBindings contains 0x20, so a full
        // refresh runs all sections. It is also the only case that installs the switch listeners.
        mDirtyFlags = 0x20L;
    }
    // The included row keeps its own dirty flags, so it has to be invalidated separately.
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
    // Pending work in the included row counts as pending here, because this binding runs it at the
    // end of executeBindings.
    if (batchRegistration.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an unknown id, so a caller can tell the variable is not part of this
    // layout.
    if (BR.onClickListenerForBatchSettingsView == variableId) {
      setOnClickListenerForBatchSettingsView((View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((IndexesSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setOnClickListenerForBatchSettingsView(@Nullable android.view.View.OnClickListener OnClickListenerForBatchSettingsView) {
    this.mOnClickListenerForBatchSettingsView = OnClickListenerForBatchSettingsView;
    synchronized(this) {
      // Bit 0x8 falls only inside mask 0x28, so a new listener reapplies just the row's click
      // listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onClickListenerForBatchSettingsView);
    super.requestRebind();
  }
  public void setViewModel(@Nullable IndexesSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is part of masks 0x35, 0x31, 0x34 and 0x30, so a new view model re-reads both
      // flows and the row's view data and re-registers both flow observers.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The flows observed by this binding and by the included row follow the same lifecycle owner.
    this.batchRegistration.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Ids 0 and 2 are the flows registered through updateStateFlowRegistration; id 1 is the
      // included row.
      case 0 :
        return onChangeViewModelBatchSwitchCheckedStateFlow((MutableStateFlow<Boolean>) object, fieldId);
      case 1 :
        return onChangeBatchRegistration((ListItemSettingsIndexesTargetPointBinding) object, fieldId);
      case 2 :
        return onChangeViewModelBatchSwitchTextStateFlow((MutableStateFlow<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBatchSwitchCheckedStateFlow(MutableStateFlow<Boolean> ViewModelBatchSwitchCheckedStateFlow, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit; returning true tells the base class that
    // a rebind is needed. The two handlers below follow the same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBatchRegistration(ListItemSettingsIndexesTargetPointBinding BatchRegistration, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBatchSwitchTextStateFlow(MutableStateFlow<String> ViewModelBatchSwitchTextStateFlow, int fieldId) {
    if (fieldId == BR._all) {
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
      // The flags are copied and cleared under the lock, so a change that arrives while this pass
      // runs sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListenerForBatchSettingsView = mOnClickListenerForBatchSettingsView;
    String viewModelBatchSwitchTextStateFlowGetValue = null;
    IndexesSettingsViewModel viewModel = mViewModel;
    // These defaults are what the views receive when the view model or a flow is null.
    boolean batchSwitchUnchecked = false;
    int registeredCityRecyclerViewAnimVisibility = 0;
    MutableStateFlow<String> viewModelBatchSwitchTextStateFlow = null;
    IndexesSettingsViewModel.ItemViewData.BatchSettingsItemViewData viewModelBatchSettingsViewData = null;
    MutableStateFlow<Boolean> viewModelBatchSwitchCheckedStateFlow = null;
    boolean viewModelBatchSwitchCheckedStateFlowGetValueBoxedViewModelBatchSwitchCheckedStateFlowGetValueUnboxedBoolean = false;
    int batchRegistrationAnimVisibility = 0;
    Boolean viewModelBatchSwitchCheckedStateFlowGetValue = null;

    // Mask 0x35 covers every reason to read the view model: the checked flow, the text flow, the
    // view model itself or a full refresh.
    if ((dirtyFlags & 0x35L) != 0) {


      // Worked example: a checked value of true gives the included row visibility 0 (View.VISIBLE)
      // and the recycler view 8 (View.GONE); false or null swaps them, so exactly one of the two
      // is shown.
      if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
            // read viewModel.batchSwitchCheckedStateFlow
            viewModelBatchSwitchCheckedStateFlow = viewModel.getBatchSwitchCheckedStateFlow();
          }
          // Points the observer on local field 0 at the current flow, or clears it when the flow
          // is null, so only the current view model's flow triggers rebinds.
          ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBatchSwitchCheckedStateFlow);


          // When the flow is null the boxed value stays null, and safeUnbox turns that into false.
          if (viewModelBatchSwitchCheckedStateFlow != null) {
            // read viewModel.batchSwitchCheckedStateFlow.getValue()
            viewModelBatchSwitchCheckedStateFlowGetValue = viewModelBatchSwitchCheckedStateFlow.getValue();
          }


          // read safeUnbox(viewModel.batchSwitchCheckedStateFlow.getValue())
          viewModelBatchSwitchCheckedStateFlowGetValueBoxedViewModelBatchSwitchCheckedStateFlowGetValueUnboxedBoolean = ViewDataBinding.safeUnbox(viewModelBatchSwitchCheckedStateFlowGetValue);
        if((dirtyFlags & 0x31L) != 0) {
          if(viewModelBatchSwitchCheckedStateFlowGetValueBoxedViewModelBatchSwitchCheckedStateFlowGetValueUnboxedBoolean) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }
        // read !safeUnbox(viewModel.batchSwitchCheckedStateFlow.getValue())
        batchSwitchUnchecked = !viewModelBatchSwitchCheckedStateFlowGetValueBoxedViewModelBatchSwitchCheckedStateFlowGetValueUnboxedBoolean;
        // read safeUnbox(viewModel.batchSwitchCheckedStateFlow.getValue()) ? 0 : 8
        batchRegistrationAnimVisibility = ((viewModelBatchSwitchCheckedStateFlowGetValueBoxedViewModelBatchSwitchCheckedStateFlowGetValueUnboxedBoolean) ? (0) : (8));
        if((dirtyFlags & 0x31L) != 0) {
          if(batchSwitchUnchecked) {
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x100L;
          }
        }
        // read !safeUnbox(viewModel.batchSwitchCheckedStateFlow.getValue()) ? 0 : 8
        registeredCityRecyclerViewAnimVisibility = ((batchSwitchUnchecked) ? (0) : (8));
      }
        // Mask 0x34 means the text flow, the view model or a full refresh changed; the text is
        // observed on local field 2.
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
              // read viewModel.batchSwitchTextStateFlow
              viewModelBatchSwitchTextStateFlow = viewModel.getBatchSwitchTextStateFlow();
            }
            // Same re-registration as for the checked flow, here on local field 2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBatchSwitchTextStateFlow);


            if (viewModelBatchSwitchTextStateFlow != null) {
              // read viewModel.batchSwitchTextStateFlow.getValue()
              viewModelBatchSwitchTextStateFlowGetValue = viewModelBatchSwitchTextStateFlow.getValue();
            }
        }
        // The row's view data is read once and not observed, so it is refreshed only when a view
        // model is set or on a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                  // read viewModel.BatchSettingsViewData
                  viewModelBatchSettingsViewData = viewModel.getBatchSettingsViewData();
                }
        }
    }
    if ((dirtyFlags & 0x31L) != 0) {

      this.batchRegistration.setAnimVisibility(batchRegistrationAnimVisibility);
      // setChecked does nothing when the switch already has this state, which keeps the inverse
      // listener from firing again.
      CompoundButtonBindingAdapter.setChecked(this.batchSwitch, viewModelBatchSwitchCheckedStateFlowGetValueBoxedViewModelBatchSwitchCheckedStateFlowGetValueUnboxedBoolean);
      // Goes through the project's adapter rather than setting visibility directly, so the
      // recycler view's change uses that adapter's animated path.
      ViewDataBindingAdapters.setAnimatedVisibility(this.registeredCityRecyclerView, registeredCityRecyclerViewAnimVisibility);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      // Bit 0x28 matches a new listener or a full refresh; a null listener is passed through to
      // the row.
      this.batchRegistration.setOnClickListener(onClickListenerForBatchSettingsView);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      this.batchRegistration.setViewData(viewModelBatchSettingsViewData);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Installed only on a full refresh: no plain check-change listener, plus the inverse
      // listener that stores toggles in the view model.
      CompoundButtonBindingAdapter.setListeners(this.batchSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, batchSwitchandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // A null text, for example when no view model is set, is passed through to the switch label.
      TextViewBindingAdapter.setText(this.batchSwitch, viewModelBatchSwitchTextStateFlowGetValue);
    }
      // Runs the included row's pending bindings after the values above were pushed into it, so it
      // shows them in this same pass.
      executeBindingsOn(batchRegistration);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.batchSwitchCheckedStateFlow
      flag 1 (0x2L): batchRegistration
      flag 2 (0x4L): viewModel.batchSwitchTextStateFlow
      flag 3 (0x8L): onClickListenerForBatchSettingsView
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): safeUnbox(viewModel.batchSwitchCheckedStateFlow.getValue()) is false
      flag 7 (0x80L): safeUnbox(viewModel.batchSwitchCheckedStateFlow.getValue()) is true
      flag 8 (0x100L): !safeUnbox(viewModel.batchSwitchCheckedStateFlow.getValue()) is false
      flag 9 (0x200L): !safeUnbox(viewModel.batchSwitchCheckedStateFlow.getValue()) is true
    flag mapping end*/
}
