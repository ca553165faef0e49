/*
 * Implements the notice card binding with two dirty bits: 0x1 for switchLive and 0x2 for a full
 * refresh. A full refresh reads the is_debug boolean resource to decide whether the whole card is
 * shown. It also installs the switch's inverse listener, which writes user toggles back into
 * switchLive. Changes to the LiveData arrive through registration slot 0 and onFieldChange and
 * mark bit 0x1. The next executeBindings then pushes the value into the switch.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class CustomSettingsNotificationNoticeBindingImpl extends CustomSettingsNotificationNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views carry binding expressions, so no id-based lookup is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private InverseBindingListener rainCloudSwitchViewandroidCheckedAttrChanged = new InverseBindingListener() {
        // With no switchLive set, the toggle is discarded. Otherwise the new checked state becomes
        // the LiveData value.
        @Override
        public void onChange() {
            // Inverse of switchLive.getValue()
            //         is switchLive.setValue(rainCloudSwitchView.isChecked())
            boolean switchLiveJavaLangObjectNull = false;
            // rainCloudSwitchView.isChecked()
            boolean rainCloudSwitchViewIsChecked = false;

            rainCloudSwitchViewIsChecked = rainCloudSwitchView.isChecked();
            // switchLive
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
            // switchLive != null
            switchLiveJavaLangObjectNull = (switchLive) != (null);
            if (switchLiveJavaLangObjectNull) {
                switchLive.setValue(rainCloudSwitchViewIsChecked);
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Two slots: 0 for the card and 1 for the switch.
     */
    public CustomSettingsNotificationNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomSettingsNotificationNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which switchLive uses.
        super(bindingComponent, root, 1
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.rainCloudSwitchView.setTag(null);
        this.rootCardView.setTag(null);
        setRootTag(root);
        // 0x2 falls inside both masks in executeBindings (0x3 and 0x2), so the first pass sets the
        // switch, the listener and the card visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already selects both groups.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than switchLive, signalling the variable was not taken.
        if (BR.switchLive == variableId) {
            setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
        // Swaps the slot 0 observer to the new LiveData before storing it, so the old object stops
        // triggering rebinds.
        updateLiveDataRegistration(0, SwitchLive);
        this.mSwitchLive = SwitchLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.switchLive);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears it under the lock, so changes made during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
        int rootCardViewVISIBLEViewGONE = 0;
        java.lang.Boolean switchLiveGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSwitchLiveGetValue = false;
        boolean rootCardViewIsIsDebugResource = false;

        // Runs on the switch bit or a full refresh. A null LiveData or a null value unboxes to
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (switchLive != null) {
                    // read switchLive.getValue()
                    switchLiveGetValue = switchLive.getValue();
                }

                // read ViewDataBinding.safeUnbox(switchLive.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSwitchLiveGetValue = ViewDataBinding.safeUnbox(switchLiveGetValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // read rootCardView.getResources().getBoolean(@bool/is_debug)
                rootCardViewIsIsDebugResource = rootCardView.getResources().getBoolean(R.bool.is_debug);
            if((dirtyFlags & 0x2L) != 0) {
                if(rootCardViewIsIsDebugResource) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (rootCardView.getResources().getBoolean(@bool/is_debug)) ? (View.VISIBLE) : (View.GONE)
                rootCardViewVISIBLEViewGONE = ((rootCardViewIsIsDebugResource) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rainCloudSwitchView, androidxDatabindingViewDataBindingSafeUnboxSwitchLiveGetValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached once, on a full refresh. The null first argument means no
            // plain checked-change listener runs alongside the inverse one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rainCloudSwitchView, null, rainCloudSwitchViewandroidCheckedAttrChanged);
            this.rootCardView.setVisibility(rootCardViewVISIBLEViewGONE);
        }
    }
}
