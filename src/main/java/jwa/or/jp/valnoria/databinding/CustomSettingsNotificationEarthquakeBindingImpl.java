/*
 * Keeps the switch's checked state and the MutableLiveData<Boolean> given to setSwitchLive in step
 * both ways, and shows the whole card only when the boolean resource is_debug is true. A user
 * toggle flows through an InverseBindingListener that writes the new state into the LiveData.
 * LiveData changes flow back through onFieldChange, which sets dirty bit 0x1 and asks for a
 * rebind. Bit 0x2 marks a full refresh, and only that bit installs the listener and sets the
 * card's visibility, so those steps run on the first pass and after invalidateAll.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class CustomSettingsNotificationEarthquakeBindingImpl extends CustomSettingsNotificationEarthquakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views are found by their layout tags, so no id map is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener rainCloudSwitchViewandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the switch's checked state changes. It reads that state and stores it as the
        // LiveData's value; with no LiveData set, a toggle changes only the view.
        // MutableLiveData.setValue must run on the main thread.
        @Override
        public void onChange() {
            // Inverse of switchLive.getValue()
            //         is switchLive.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = rainCloudSwitchView.isChecked();
            // localize variables for thread safety
            // switchLive
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
            // switchLive != null
            boolean switchLiveJavaLangObjectNull = false;



            // if
            // switchLive != null
            switchLiveJavaLangObjectNull = (switchLive) != (null);
            if (switchLiveJavaLangObjectNull) {


                switchLive.setValue(((java.lang.Boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings fills 2 slots: slot 0 is the card and slot 1 is the switch.
     */
    public CustomSettingsNotificationEarthquakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomSettingsNotificationEarthquakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observer slot 0 for switchLive.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.rainCloudSwitchView.setTag(null);
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 49 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateLiveDataRegistration drops the observer from any previous LiveData in slot 0 and
     * observes the new one; changes are only delivered once a lifecycle owner is set on the
     * binding. Null clears the slot and leaves the switch unchecked on the next pass.
     */
    @Override
    public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) SwitchLive);
        this.mSwitchLive = SwitchLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Routes changes from observer slot 0 to onChangeSwitchLive; returning true makes the caller
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks a change of the whole object, which is what a LiveData update reports; that
     * change sets bit 0x1, and any other field id is ignored.
     */
    private boolean onChangeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after the user turns the switch on, the listener sets the LiveData to true, the
     * observer sets bit 0x1, and this pass calls setChecked(true) on the switch, matching the
     * state it already has. safeUnbox turns a null value into false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
        // localize variables for thread safety
        // androidx.databinding.ViewDataBinding.safeUnbox(switchLive != null ? switchLive.getValue() : null)
        boolean switchLiveGetValueBoolean = false;
        // view.resources.getBoolean(R.bool.is_debug) ? View.VISIBLE : View.GONE
        int viewResourcesGetBooleanIsDebugViewVISIBLEViewGONE = 0;
        // view.resources.getBoolean(R.bool.is_debug)
        boolean viewResourcesGetBooleanIsDebug = false;
        // switchLive.getValue()
        java.lang.Boolean switchLiveGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (switchLive != null) {
                    // read switchLive.getValue()
                    switchLiveGetValue = switchLive.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(switchLive != null ? switchLive.getValue() : null)
                switchLiveGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(switchLiveGetValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rainCloudSwitchView, switchLiveGetValueBoolean);
        }
        // Runs on a full refresh only. It installs the inverse listener with no plain
        // OnCheckedChangeListener, and it makes the card VISIBLE when is_debug is true, otherwise
        // GONE. Bits 0x4 and 0x8 record that branch in the local copy.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rainCloudSwitchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, rainCloudSwitchViewandroidCheckedAttrChanged);



                // read view.resources.getBoolean(R.bool.is_debug)
                viewResourcesGetBooleanIsDebug = this.rootCardView.getResources().getBoolean(R.bool.is_debug);
            if((dirtyFlags & 0x2L) != 0) {
                if(viewResourcesGetBooleanIsDebug) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read view.resources.getBoolean(R.bool.is_debug) ? View.VISIBLE : View.GONE
                viewResourcesGetBooleanIsDebugViewVISIBLEViewGONE = ((viewResourcesGetBooleanIsDebug) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            this.rootCardView.setVisibility(viewResourcesGetBooleanIsDebugViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
