/*
 * Binds the indexes settings screen to an IndexesSettingsViewModel. It drives a switch whose label
 * and checked state come from two LiveData fields, an included target-point layout, and a
 * RecyclerView that is shown only while the switch is off. Changes from the view model, from the
 * included binding or from a new view model set bits in mDirtyFlags through onFieldChange or
 * setViewModel. executeBindings later takes and clears those bits and updates only the views whose
 * mask matches. The switch is bound both ways: user toggles flow back into the checked LiveData
 * through batchSwitchandroidCheckedAttrChanged, which is attached on a full pass, and the included
 * binding is executed at the end of every pass.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ActivitySettingsIndexesBindingImpl extends ActivitySettingsIndexesBinding {

    /**
     * There are six binding slots; slot 2, the LinearLayout kept in mboundView2, hosts the
     * included list_item_settings_indexes_target_point layout, whose binding lands in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have an id but no expression; label2 is mapped to slot 5 so it can be handed to
     * the parent constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"list_item_settings_indexes_target_point"},
            new int[] {4},
            new int[] {R.layout.list_item_settings_indexes_target_point});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label2, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener batchSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes on the view side and copies isChecked into
        // the view model's checked LiveData. It does nothing if the view model or that LiveData is
        // null. When that LiveData is observed in slot 2, the setValue comes back through
        // onFieldChange as bit 0x4 and the switch is rebound to the same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.getBatchSwitchCheckedLive().getValue()
            //         is viewModel.getBatchSwitchCheckedLive().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = batchSwitch.isChecked();
            // localize variables for thread safety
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




                    viewModelBatchSwitchCheckedLive.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits of pending work: 0x1 the text LiveData changed, 0x2 the included binding changed, 0x4
     * the checked LiveData changed, 0x8 the view model was replaced, and 0x10 a full rebind. It
     * starts with every bit set, and the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Maps the inflated view tree into a six-element array whose indices follow sIncludes and
     * sViewsWithIds, then hands it to the private constructor.
     */
    public ActivitySettingsIndexesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsIndexesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots, matching the localFieldId cases 0 to 2 in
        // onFieldChange; each cast follows the slot numbers set out in the static block.
        super(bindingComponent, root, 3
            , (jwa.or.jp.valnoria.databinding.ListItemSettingsIndexesTargetPointBinding) bindings[4]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Routes rebind requests from the included binding through this binding.
        setContainedBinding(this.batchRegistration);
        // Clears the tags that the mapping step used to find the bound views.
        this.batchSwitch.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.registeredCityRecyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first full pass; without it the views would show nothing from the view model
        // until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x10 alone matches every mask tested in
                // executeBindings (0x19, 0x18, 0x1c, 0x10). The next pass therefore rebinds
                // everything and also installs the switch listeners.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own flags, so it is invalidated separately.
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs that binding at its end.
        if (batchRegistration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the id that setViewModel also reports through notifyPropertyChanged; any other id
        // returns false, so the caller learns this layout has no such variable.
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in the masks 0x19, 0x18 and 0x1c, so all three view model values are
            // re-read. It is not in 0x10, so the switch listeners set on a full pass stay as they
            // are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the included layout is observed with the same
        // owner.
        batchRegistration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observed object sits in: 0 and 2 are registered through
        // updateLiveDataRegistration in executeBindings, and 1 is the included binding. Returning
        // true asks the base class to schedule a rebind, and unknown slots return false.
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
        // Only field id 0, meaning the whole value, marks the text as dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatchRegistration(jwa.or.jp.valnoria.databinding.ListItemSettingsIndexesTargetPointBinding BatchRegistration, int fieldId) {
        // Bit 0x2 is in none of the masks tested in executeBindings. It keeps hasPendingBindings
        // true until the next pass clears it, and that pass still runs executeBindingsOn on the
        // included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatchSwitchCheckedLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBatchSwitchCheckedLive, int fieldId) {
        // Raised by view model writes and by the setValue in the inverse listener alike.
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBatchSwitchTextLiveGetValue = null;
        jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel.ItemViewData viewModelBatchSettingsViewData = null;
        jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBatchSwitchTextLive = null;
        int batchSwitchUncheckedVisibility = 0;
        java.lang.Boolean viewModelBatchSwitchCheckedLiveGetValue = null;
        int batchSwitchCheckedVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBatchSwitchCheckedLive = null;
        boolean androidBatchSwitchCheckedBoolean0 = false;
        boolean notAndroidBatchSwitchCheckedBoolean0 = false;

        // 0x1d is the union of the text mask (0x19) and the checked mask (0x1c); a pass with only
        // 0x2 set skips all of these reads.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBatchSwitchTextLive()
                    viewModelBatchSwitchTextLive = viewModel.getBatchSwitchTextLive();
                }
                // Re-registers slot 0 on the current LiveData, or drops the observer when it is
                // null, so swapping view models moves observation to the new object.
                updateLiveDataRegistration(0, viewModelBatchSwitchTextLive);


                if (viewModelBatchSwitchTextLive != null) {
                    // read viewModel.getBatchSwitchTextLive().getValue()
                    viewModelBatchSwitchTextLiveGetValue = viewModelBatchSwitchTextLive.getValue();
                }
            }
        }
        // The view data comes from a plain getter, not LiveData, so it is refreshed only when the
        // view model is replaced or on a full pass.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getBatchSettingsViewData()
                    viewModelBatchSettingsViewData = viewModel.getBatchSettingsViewData();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getBatchSwitchCheckedLive()
                    viewModelBatchSwitchCheckedLive = viewModel.getBatchSwitchCheckedLive();
                }
                // Slot 2 is also the path by which the inverse listener's setValue comes back as a
                // change.
                updateLiveDataRegistration(2, viewModelBatchSwitchCheckedLive);


                if (viewModelBatchSwitchCheckedLive != null) {
                    // read viewModel.getBatchSwitchCheckedLive().getValue()
                    viewModelBatchSwitchCheckedLiveGetValue = viewModelBatchSwitchCheckedLive.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getBatchSwitchCheckedLive().getValue())
                androidBatchSwitchCheckedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBatchSwitchCheckedLiveGetValue);
            // safeUnbox has turned a null view model, null LiveData or null value into false, so
            // in those cases the switch is unchecked, the included animation is GONE and the city
            // list is VISIBLE.
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidBatchSwitchCheckedBoolean0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getBatchSwitchCheckedLive().getValue()) ? View.VISIBLE : View.GONE
                batchSwitchCheckedVisibility = ((androidBatchSwitchCheckedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getBatchSwitchCheckedLive().getValue())
                notAndroidBatchSwitchCheckedBoolean0 = !androidBatchSwitchCheckedBoolean0;
            if((dirtyFlags & 0x1cL) != 0) {
                if(notAndroidBatchSwitchCheckedBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getBatchSwitchCheckedLive().getValue()) ? View.VISIBLE : View.GONE
                batchSwitchUncheckedVisibility = ((notAndroidBatchSwitchCheckedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The included binding gets the view model's batch view data, or null when there is no
        // view model.
        if ((dirtyFlags & 0x18L) != 0) {

            this.batchRegistration.setViewData(viewModelBatchSettingsViewData);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // For example, checked true shows the included layout's animation, ticks the switch
            // and hides registeredCityRecyclerView through the animated visibility adapter; false
            // does the reverse.
            this.batchRegistration.setAnimVisibility(batchSwitchCheckedVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.batchSwitch, androidBatchSwitchCheckedBoolean0);
            jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters.setAnimatedVisibility(this.registeredCityRecyclerView, batchSwitchUncheckedVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The switch's label comes from the text LiveData and is null when the view model or
            // the LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchSwitch, viewModelBatchSwitchTextLiveGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full pass (0x10): it sets no plain checked-change listener, plus the
            // inverse listener that writes user toggles back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.batchSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, batchSwitchandroidCheckedAttrChanged);
        }
        // Runs the included binding's pending work now, after its view data and visibility were
        // set above, so both layouts update in the same pass.
        executeBindingsOn(batchRegistration);
    }

    // flag mapping
        // 00 - viewModel.batchSwitchTextLive
        // 01 - batchRegistration
        // 02 - viewModel.batchSwitchCheckedLive
}
