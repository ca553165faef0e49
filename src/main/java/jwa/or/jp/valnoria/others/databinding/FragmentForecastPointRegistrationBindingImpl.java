/*
 * Keeps the forecast point registration screen in step with a ForecastPointRegistrationViewModel.
 * A view model arrives through setViewModel or setVariable, and its three LiveData values are each
 * registered under a local field id 0, 1 or 2. A change arrives in onFieldChange, which sets one
 * bit in mDirtyFlags. requestRebind then leads to executeBindings, which takes and clears the
 * bits, re-reads only the LiveData whose bits are set, and writes the results to the three add
 * buttons, the registered-points label and the current location switch. Apart from its initial
 * value, mDirtyFlags is only touched while holding this object's lock.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class FragmentForecastPointRegistrationBindingImpl extends FragmentForecastPointRegistrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 10 of the bindings array, so mapBindings can place these
        // id-only views; the constructor's casts of bindings[6] to bindings[10] rely on exactly
        // these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.current_location_cardView, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.show_current_location_tab_switch_button, 8);
        sViewsWithIds.put(R.id.card_label, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentForecastPointRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 11-slot array, with index 0 holding the root scroll view and 6
        // to 10 the views listed in sViewsWithIds, then passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentForecastPointRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields this binding observes, matching ids 0 to 2 used
        // by updateLiveDataRegistration and onFieldChange; a view in the wrong slot fails its cast
        // with ClassCastException.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Tags are cleared on exactly the views that executeBindings writes to, plus the root
        // scroll view.
        this.addCityButton.setTag(null);
        this.addFacilityButton.setTag(null);
        this.addSearchButton.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.registeredPointsLabel.setTag(null);
        this.showCurrentLocationTabSwitch.setTag(null);
        setRootTag(root);
        // The field initializer set every bit of mDirtyFlags once super returned; invalidateAll
        // replaces that with the single full-refresh bit 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks in executeBindings (0x19, 0x1a, 0x1c), so the
                // next pass recomputes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id changes nothing and returns
        // false, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((jwa.or.jp.valnoria.others.contents.settings.point.ForecastPointRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.others.contents.settings.point.ForecastPointRegistrationViewModel ViewModel) {
        // The reference is stored before bit 0x8 is set, so the pass started by requestRebind
        // reads the new view model; 0x8 is in every mask, so all three LiveData values are fetched
        // from it again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the LiveData was registered under in executeBindings: 0 for the
        // count label, 1 for isMax, 2 for the show-current-location flag; unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegisteredCountLabelLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMax((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCurrentLocationTabLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegisteredCountLabelLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegisteredCountLabelLive, int fieldId) {
        // Only a whole-object change (BR._all) marks the count label dirty with bit 0x1; any other
        // field id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMax(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMax, int fieldId) {
        // Same rule as the count label, using bit 0x2 for isMax.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCurrentLocationTabLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowCurrentLocationTabLive, int fieldId) {
        // Same rule again, with bit 0x4 for the show-current-location flag.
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
            // Copying and zeroing the flags under the lock means a change that lands during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRegisteredCountLabelLiveGetValue = null;
        int viewModelIsMaxLiveDataViewColorResourceSysColorSysAttentionViewModelIsMaxLiveDataViewColorResourceSysColorSysOnSurface = 0;
        jwa.or.jp.valnoria.others.contents.settings.point.ForecastPointRegistrationViewModel viewModel = mViewModel;
        boolean viewModelIsShowCurrentLocationTabLiveGetValue = false;
        boolean viewModelIsMaxLiveDataViewEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegisteredCountLabelLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMax = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowCurrentLocationTabLive = null;
        java.lang.Boolean viewModelIsShowCurrentLocationTabLiveValue = null;
        java.lang.Boolean viewModelIsMaxLiveDataValueViewModel = null;
        boolean viewModelIsMaxLiveDataValue = false;
        boolean viewModelIsMaxLiveDataValueInverse = false;

        // 0x1f is the union of all five bits; with none set, this pass writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1. With a null view model the LiveData stays null and the
            // label text becomes null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.registeredCountLabelLive
                        viewModelRegisteredCountLabelLive = viewModel.getRegisteredCountLabelLive();
                    }
                    // Registers whatever LiveData was read, possibly null, under id 0, the id
                    // onFieldChange maps back to the count label.
                    updateLiveDataRegistration(0, viewModelRegisteredCountLabelLive);


                    if (viewModelRegisteredCountLabelLive != null) {
                        // read viewModel.registeredCountLabelLive.getValue()
                        viewModelRegisteredCountLabelLiveGetValue = viewModelRegisteredCountLabelLive.getValue();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2. Example: only isMax changed, so dirtyFlags is 0x2. Here 0x2
            // & 0x1a is nonzero while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only the button
            // states and the label color are recomputed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMax
                        viewModelIsMax = viewModel.isMax();
                    }
                    updateLiveDataRegistration(1, viewModelIsMax);


                    // A null LiveData or null value unboxes to false, so the buttons stay enabled
                    // and the label uses m3_sys_on_surface. A true value disables all three add
                    // buttons and turns the label m3_sys_attention.
                    if (viewModelIsMax != null) {
                        // read viewModel.isMax.getValue()
                        viewModelIsMaxLiveDataValueViewModel = viewModelIsMax.getValue();
                    }

                    // read safeUnbox(viewModel.isMax.getValue())
                    viewModelIsMaxLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaxLiveDataValueViewModel);
                    // read !(safeUnbox(viewModel.isMax.getValue()))
                    viewModelIsMaxLiveDataValueInverse = !viewModelIsMaxLiveDataValue;
                    // read viewModel.isMax.getValue() ? @color/m3_sys_attention : @color/m3_sys_on_surface
                    viewModelIsMaxLiveDataViewColorResourceSysColorSysAttentionViewModelIsMaxLiveDataViewColorResourceSysColorSysOnSurface = ((viewModelIsMaxLiveDataValue) ? (getColorFromResource(registeredPointsLabel, R.color.m3_sys_attention)) : (getColorFromResource(registeredPointsLabel, R.color.m3_sys_on_surface)));
                    // read !(safeUnbox(viewModel.isMax.getValue()))
                    viewModelIsMaxLiveDataViewEnabled = viewModelIsMaxLiveDataValueInverse;
            }
            // 0x1c = 0x10 | 0x8 | 0x4; a missing view model or null value leaves the switch
            // unchecked through safeUnbox.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCurrentLocationTabLive
                        viewModelIsShowCurrentLocationTabLive = viewModel.isShowCurrentLocationTabLive();
                    }
                    updateLiveDataRegistration(2, viewModelIsShowCurrentLocationTabLive);


                    if (viewModelIsShowCurrentLocationTabLive != null) {
                        // read viewModel.isShowCurrentLocationTabLive.getValue()
                        viewModelIsShowCurrentLocationTabLiveValue = viewModelIsShowCurrentLocationTabLive.getValue();
                    }

                    // read safeUnbox(viewModel.isShowCurrentLocationTabLive.getValue())
                    viewModelIsShowCurrentLocationTabLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowCurrentLocationTabLiveValue);
            }
        }
        // Writes use the same masks as the reads, so a view is only touched when its value was
        // recomputed; otherwise the locals' defaults would overwrite it.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.addCityButton.setEnabled(viewModelIsMaxLiveDataViewEnabled);
            this.addFacilityButton.setEnabled(viewModelIsMaxLiveDataViewEnabled);
            this.addSearchButton.setEnabled(viewModelIsMaxLiveDataViewEnabled);
            // The label gets its color here and its text under 0x19, so one view depends on two
            // LiveData values.
            this.registeredPointsLabel.setTextColor(viewModelIsMaxLiveDataViewColorResourceSysColorSysAttentionViewModelIsMaxLiveDataViewColorResourceSysColorSysOnSurface);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registeredPointsLabel, viewModelRegisteredCountLabelLiveGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showCurrentLocationTabSwitch, viewModelIsShowCurrentLocationTabLiveGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
