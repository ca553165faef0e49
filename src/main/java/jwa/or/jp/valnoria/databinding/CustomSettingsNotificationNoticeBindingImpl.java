/*
 * Keeps the notice card's switch in two-way sync with a Boolean LiveData and shows the card only
 * when the is_debug boolean resource is true. Bit 0x1 marks a LiveData change and bit 0x2 a full
 * invalidation. executeBindings reads and clears these bits. It sets the checked state for either
 * bit, and only on 0x2 does it attach the inverse listener and read the resource to choose the
 * card's visibility.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class CustomSettingsNotificationNoticeBindingImpl extends CustomSettingsNotificationNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, both slots come from mapBindings' layout mapping: slot 0 is the card and
        // slot 1 is the switch, as the constructor casts them.
        sViewsWithIds = null;
    }
    // listeners
    private androidx.databinding.InverseBindingListener rainCloudSwitchViewandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSwitchLive.getValue()
            boolean callbackArg_0 = rainCloudSwitchView.isChecked();
            // localize variables for thread safety
            // mSwitchLive != null
            boolean mSwitchLiveJavaLangObjectNull = false;
            // mSwitchLive
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> mSwitchLive = CustomSettingsNotificationNoticeBindingImpl.this.mSwitchLive;
            // mSwitchLive != null
            mSwitchLiveJavaLangObjectNull = (mSwitchLive) != (null);
            // A null LiveData drops the user's toggle. Otherwise setValue reaches the registered
            // observer, which marks 0x1 and rebinds.
            if (mSwitchLiveJavaLangObjectNull) {


                mSwitchLive.setValue(((boolean) (callbackArg_0)));
            }
        }
    };

    public CustomSettingsNotificationNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count, covering the card at 0 and the switch at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomSettingsNotificationNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.rainCloudSwitchView.setTag(null);
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 in place of the all-ones initial value, so the first pass also
        // attaches the listener and applies the visibility.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id this layout accepts. Others return false and change nothing.
        if (49 == variableId) {
            setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
        // Moves observation in slot 0 to the new LiveData so that its later changes reach
        // onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) SwitchLive);
        this.mSwitchLive = SwitchLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
        // Only field id 0 counts as a change. Other ids return false without setting a bit.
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
        int rootCardViewVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
        boolean androidDatabindingLibraryDynamicUtilSafeUnboxSwitchLiveGetValue = false;
        boolean rootCardViewResourcesGetBooleanREisDebug = false;
        boolean rootCardViewResourcesGetBooleanREisDebug_1 = false;

        // 0x3 matches either flag, so both a value change and a full invalidation refresh the
        // checked state. For example, flags of 0x2 alone still read the LiveData.
        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(switchLive.getValue())
                        androidDatabindingLibraryDynamicUtilSafeUnboxSwitchLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox((switchLive != null) ? switchLive.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // read rootCardView.getResources().getBoolean(R.bool.is_debug)
                rootCardViewResourcesGetBooleanREisDebug = rootCardView.getResources().getBoolean(R.bool.is_debug);

            if ((dirtyFlags & 0x2L) != 0) {
                if(rootCardViewResourcesGetBooleanREisDebug) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read !rootCardView.getResources().getBoolean(R.bool.is_debug)
                rootCardViewResourcesGetBooleanREisDebug_1 = !rootCardViewResourcesGetBooleanREisDebug;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rainCloudSwitchView, androidDatabindingLibraryDynamicUtilSafeUnboxSwitchLiveGetValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rainCloudSwitchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, rainCloudSwitchViewandroidCheckedAttrChanged);
                // rootCardViewVISIBLEGONE stays 0, the value of View.VISIBLE. So the card is GONE
                // when is_debug is false and visible when it is true.
                this.rootCardView.setVisibility(((rootCardViewResourcesGetBooleanREisDebug_1) ? (View.GONE) : (rootCardViewVISIBLEGONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchLive
        flag 1 (0x2L): null
    flag mapping end*/
}
