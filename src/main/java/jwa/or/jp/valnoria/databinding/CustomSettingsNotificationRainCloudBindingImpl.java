/*
 * Binds the rain cloud notification card. A view-data object drives the point text and whether the
 * switch and city button are enabled, while a Boolean LiveData holds the switch's checked state in
 * both directions. Setters and LiveData callbacks record pending work as bits in mDirtyFlags and
 * request a rebind: 0x1 for the LiveData, 0x2 for view data and 0x4 for a full refresh.
 * executeBindings snapshots and clears these bits, then updates only the views they cover,
 * attaching the inverse listener only on a full refresh.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class CustomSettingsNotificationRainCloudBindingImpl extends CustomSettingsNotificationRainCloudBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The test push button is found through this id entry at slot 4; the other four slots come
        // from the layout mapping.
        sViewsWithIds.put(R.id.rain_cloud_test_push_button, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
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
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> mSwitchLive = CustomSettingsNotificationRainCloudBindingImpl.this.mSwitchLive;
            // mSwitchLive != null
            mSwitchLiveJavaLangObjectNull = (mSwitchLive) != (null);
            // Reading the field once into a local keeps the null check and setValue on the same
            // object. If no LiveData is set, the toggle is not stored.
            if (mSwitchLiveJavaLangObjectNull) {


                // setValue reaches the observer registered in setSwitchLive, which marks 0x1 and
                // rebinds the switch to the value it already shows.
                mSwitchLive.setValue(((boolean) (callbackArg_0)));
            }
        }
    };

    public CustomSettingsNotificationRainCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: card 0, switch 1, text 2, city button 3 and test button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomSettingsNotificationRainCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // The text at slot 2 has no public field; it is held privately to show the point text.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rainCloudSwitchView.setTag(null);
        this.rainCloudTargetCityChangeButton.setTag(null);
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which satisfies every mask in
        // executeBindings for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 59 and 49 are the only variable ids accepted. Any other id returns false, so a caller
        // can tell that nothing was set.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.RainCloudNotificationViewData) variable);
        }
        else if (49 == variableId) {
            setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.RainCloudNotificationViewData ViewData) {
        // Sets only 0x2, so new view data refreshes the text and enabled states without touching
        // the checked state.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
        // Moves observation in slot 0 to the new LiveData, so later value changes reach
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
        // Only field id 0 marks the switch dirty. Any other id returns false and sets no bit.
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
            // Copies and clears the flags under the lock, so changes made during this pass set
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataPointText = null;
        jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.RainCloudNotificationViewData viewData = mViewData;
        boolean viewDataIsEnable = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
        boolean switchLiveGetValue = false;
        java.lang.Boolean switchLiveGetValueJavaLangObjectNull_1 = null;

        // 0x7 admits any flag, and the nested masks choose the reads. For example, flags of 0x2
        // pass 0x6 but not 0x5, so only the view-data reads run.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {
                        // With null view data, the text stays null and the enable flag stays
                        // false, which disables the switch and the city change button.
                        if (viewData != null) {
                            // read viewData.pointText
                            viewDataPointText = viewData.getPointText();
                            // read viewData.isEnable
                            viewDataIsEnable = viewData.isEnable();
                        }
                }
                if ((dirtyFlags & 0x5L) != 0) {



                        // read androidx.databinding.ViewDataBinding.safeUnbox(switchLive.getValue())
                        switchLiveGetValueJavaLangObjectNull_1 = (switchLive != null) ? switchLive.getValue() : null;
                        // A null LiveData or a null value unboxes to false, so the switch shows as
                        // unchecked.
                        switchLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(switchLiveGetValueJavaLangObjectNull_1);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataPointText);
            // The test push button is not tied to the enable flag. Disabling the switch leaves its
            // checked state bound to the LiveData.
            this.rainCloudSwitchView.setEnabled(viewDataIsEnable);
            this.rainCloudTargetCityChangeButton.setClickable(viewDataIsEnable);
            this.rainCloudTargetCityChangeButton.setEnabled(viewDataIsEnable);
            this.rainCloudTargetCityChangeButton.setFocusable(viewDataIsEnable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rainCloudSwitchView, switchLiveGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, which happens after invalidateAll, so ordinary updates do
            // not reattach the listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rainCloudSwitchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, rainCloudSwitchViewandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchLive
        flag 1 (0x2L): viewData
        flag 2 (0x4L): null
    flag mapping end*/
}
