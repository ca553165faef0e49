/*
 * Implements the forecast card binding with a dirty bit mask. On a rebind it re-reads only the
 * inputs whose bits are set and pushes the results into the views. The bits are 0x1 for
 * switchLive, 0x2 for permissionStateFlow, 0x4 for viewData and 0x8 for a full refresh, which also
 * installs listeners. Changes from the LiveData and the StateFlow arrive through registration
 * slots 0 and 1 and onFieldChange. User toggles flow back through the inverse listener into
 * switchLive. The overlay view swallows touches and is shown only while the permission value is
 * not true.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class CustomSettingsNotificationForecastBindingImpl extends CustomSettingsNotificationForecastBinding implements jwa.or.jp.valnoria.others.generated.callback.OnTouchListener.Listener {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with binding expressions are found through their binding tags. The test push
        // button has no expression, so its id places it in slot 7 of the eight-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forecast_test_push_button, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    /**
     * Shows the forecast time text from the view data; mboundView2 shows the forecast point text.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    /**
     * Overlay whose visibility follows the permission flag and whose touch listener swallows
     * events.
     */
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    private final android.view.View.OnTouchListener mCallback3;
    /**
     * Copies the switch's checked state into switchLive after a toggle. When no switchLive is set,
     * the change is simply dropped.
     */
    private InverseBindingListener forecastSwitchViewandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of switchLive.getValue()
            //         is switchLive.setValue(forecastSwitchView.isChecked())
            boolean switchState = false;
            // switchLive != null
            boolean switchLiveJavaLangObjectNull = false;

            // switchState = forecastSwitchView.isChecked()
            switchState = forecastSwitchView.isChecked();
            // switchLive
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;

            switchLiveJavaLangObjectNull = (switchLive) != (null);
            if (switchLiveJavaLangObjectNull) {
                switchLive.setValue(switchState);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomSettingsNotificationForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7: card, switch, point text, time text, city button, time
        // button, overlay, test push button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomSettingsNotificationForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for switchLive and 1 for permissionStateFlow, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // The tags used to locate views during mapping are cleared once the references are held.
        this.forecastSwitchView.setTag(null);
        this.forecastTargetChangeCityButton.setTag(null);
        this.forecastTargetChangeTimeButton.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.rootCardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new jwa.or.jp.valnoria.others.generated.callback.OnTouchListener(this, 1);
        // Runs after mCallback3 exists, so the first pass can attach it to the overlay. 0x8 falls
        // inside every mask in executeBindings (0x8 & 0xc, 0x8 & 0x9 and 0x8 & 0xa are all
        // non-zero), so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already selects every group and earlier
                // pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was ignored.
        if (BR.viewData == variableId) {
            setViewData((jwa.or.jp.valnoria.others.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData) variable);
        }
        else if (BR.switchLive == variableId) {
            setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.permissionStateFlow == variableId) {
            setPermissionStateFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.others.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData ViewData) {
        // No observer is registered on the view data. Changes inside the same object appear only
        // after this setter or invalidateAll runs again.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
        // Moves the LiveData observer in slot 0 to the new object before the field changes, so
        // updates from the old object no longer reach onFieldChange.
        updateLiveDataRegistration(0, SwitchLive);
        this.mSwitchLive = SwitchLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.switchLive);
        super.requestRebind();
    }
    public void setPermissionStateFlow(@Nullable kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> PermissionStateFlow) {
        // Performs the same swap for the StateFlow in slot 1; later emissions arrive through
        // onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, PermissionStateFlow);
        this.mPermissionStateFlow = PermissionStateFlow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.permissionStateFlow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registration calls in the setters. Returning true asks the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePermissionStateFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive, int fieldId) {
        // Only a whole-object change marks bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionStateFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> PermissionStateFlow, int fieldId) {
        // A whole-object change marks bit 0x2 so the overlay visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setter that runs during this
            // pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataForecastPointText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
        java.lang.Boolean switchLiveGetValue = null;
        java.lang.String viewDataForecastTimeText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSwitchLiveGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> permissionStateFlow = mPermissionStateFlow;
        java.lang.Boolean permissionStateFlowGetValue = null;
        jwa.or.jp.valnoria.others.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData viewData = mViewData;
        int permissionStateFlowGetValueViewGONEViewVISIBLE = 0;
        boolean viewDataEnableForecastPush = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPermissionStateFlowGetValue = false;

        // Reached on a viewData change or a full refresh. If viewData is null, the texts stay null
        // and the enable flag stays false, which disables the controls.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewData != null) {
                    // read viewData.forecastPointText
                    viewDataForecastPointText = viewData.getForecastPointText();
                    // read viewData.enableForecastPush
                    viewDataEnableForecastPush = viewData.isEnableForecastPush();
                    // read viewData.forecastTimeText
                    viewDataForecastTimeText = viewData.getForecastTimeText();
                }
        }
        // A null switchLive or a null value unboxes to false, leaving the switch unchecked.
        if ((dirtyFlags & 0x9L) != 0) {

                if (switchLive != null) {
                    // read switchLive.getValue()
                    switchLiveGetValue = switchLive.getValue();
                }

                // read ViewDataBinding.safeUnbox(switchLive.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSwitchLiveGetValue = ViewDataBinding.safeUnbox(switchLiveGetValue);
        }
        // Example: a value of true yields GONE and the overlay disappears. False or null yields
        // VISIBLE, and the overlay's listener then swallows touches that land on it.
        if ((dirtyFlags & 0xaL) != 0) {

                if (permissionStateFlow != null) {
                    // read permissionStateFlow.getValue()
                    permissionStateFlowGetValue = permissionStateFlow.getValue();
                }

                // read ViewDataBinding.safeUnbox(permissionStateFlow.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPermissionStateFlowGetValue = ViewDataBinding.safeUnbox(permissionStateFlowGetValue);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPermissionStateFlowGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (permissionStateFlow.getValue()) ? (View.GONE) : (View.VISIBLE)
                permissionStateFlowGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxPermissionStateFlowGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The adapter calls setChecked only when the state differs, so pushing the value back
            // does not loop through the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.forecastSwitchView, androidxDatabindingViewDataBindingSafeUnboxSwitchLiveGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One flag drives the switch and both target buttons. The buttons also lose their
            // clickable and focusable state, not only their enabled state.
            this.forecastSwitchView.setEnabled(viewDataEnableForecastPush);
            this.forecastTargetChangeCityButton.setClickable(viewDataEnableForecastPush);
            this.forecastTargetChangeCityButton.setEnabled(viewDataEnableForecastPush);
            this.forecastTargetChangeCityButton.setFocusable(viewDataEnableForecastPush);
            this.forecastTargetChangeTimeButton.setClickable(viewDataEnableForecastPush);
            this.forecastTargetChangeTimeButton.setEnabled(viewDataEnableForecastPush);
            this.forecastTargetChangeTimeButton.setFocusable(viewDataEnableForecastPush);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataForecastPointText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataForecastTimeText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full refresh, because these listener objects never change. The
            // null first argument means no plain change listener runs besides the inverse one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.forecastSwitchView, null, forecastSwitchViewandroidCheckedAttrChanged);
            this.mboundView6.setOnTouchListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView6.setVisibility(permissionStateFlowGetValueViewGONEViewVISIBLE);
        }
    }
    // Consumes every touch on the overlay view
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId, android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        return true;
    }

}
