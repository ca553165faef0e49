/*
 * Binds a list row holding a title and a switch. setTitleText and setSwitchLive store their values
 * and set bits in mDirtyFlags, and executeBindings later pushes those values into morningTextView
 * and morningSwitchView. The switch is two-way: the binding observes the MutableLiveData in slot 0
 * so its changes re-check the switch, and the inverse listener writes user toggles back into the
 * same LiveData. Every read and write of the flags happens inside synchronized(this).
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import jwa.or.jp.valnoria.others.BR;

public class ListItemSettingsNotificationForecastTimingBindingImpl extends ListItemSettingsNotificationForecastTimingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // writes the switch state back into switchLive
    private InverseBindingListener morningSwitchViewandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The new checked state is read first; if no LiveData is bound, the toggle is stored
            // nowhere and only the view keeps it.
            boolean callbackArg_0 = morningSwitchView.isChecked();
            // localize variables for thread safety
            MutableLiveData<java.lang.Boolean> switchLive = ListItemSettingsNotificationForecastTimingBindingImpl.this.mSwitchLive;

            if (switchLive != null) {
                switchLive.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * 0x4, the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ListItemSettingsNotificationForecastTimingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of the layout into an array: index 0 is the
        // ConstraintLayout root, 1 the title text, 2 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsNotificationForecastTimingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the switchLive LiveData
        // registered in setSwitchLive.
        super(bindingComponent, root, 1
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.morningSwitchView.setTag(null);
        this.morningTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone makes every guarded block in executeBindings
                // run, because both masks 0x5 and 0x6 contain it.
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
        // An unknown variable id returns false, so the caller can tell the variable does not
        // belong to this layout.
        if (BR.switchLive == variableId) {
            setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
        // Registers the new LiveData in observed slot 0 in place of the previous one, so later
        // setValue calls reach onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) SwitchLive);
        this.mSwitchLive = SwitchLive;
        synchronized(this) {
            // Bit 0x1 marks only the switch state dirty and leaves the title bit as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.switchLive);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive, int fieldId) {
        // A LiveData change is reported with BR._all; marking 0x1 and returning true asks for a
        // rebind that reads getValue() again.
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
            // The flags are copied and cleared under the lock, so a setter running during the view
            // updates sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null value, or a missing LiveData, into false, so the switch shows off
        // until a value is set.
        boolean switchLiveGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
        java.lang.Boolean switchLiveGetValue1 = null;
        java.lang.String titleText = mTitleText;

        // Mask 0x5 matches a new switchLive (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (switchLive != null) {
                // read switchLive.getValue()
                switchLiveGetValue1 = switchLive.getValue();
            }


            // read switchLive.getValue()
            switchLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(switchLiveGetValue1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.morningSwitchView, switchLiveGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is attached only on a full refresh because it never changes; no
            // OnCheckedChanged callback is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.morningSwitchView, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged)null, (androidx.databinding.InverseBindingListener)morningSwitchViewandroidCheckedAttrChanged);
        }
        // Example: after only setTitleText, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so the switch is
        // left alone, while 0x2 & 0x6 is nonzero, so only the text is set.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.morningTextView, titleText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): switchLive
        flag 1 (0x2L): titleText
        flag 2 (0x4L): null
    flag mapping end*/
}
