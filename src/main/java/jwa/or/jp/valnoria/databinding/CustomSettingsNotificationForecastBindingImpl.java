/*
 * Binds a forecast notification settings card to two inputs: a view-data object that supplies the
 * point text, the time text and an enable flag, and a Boolean LiveData kept in two-way sync with
 * the switch. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views they cover.
 * Toggling the switch writes back into the LiveData through the inverse listener, which is
 * attached only on a full invalidation.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class CustomSettingsNotificationForecastBindingImpl extends CustomSettingsNotificationForecastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the test push button's id to slot 6 of the bindings array, so mapBindings finds
        // that view by id; slots 0 to 5 need no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forecast_test_push_button, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private androidx.databinding.InverseBindingListener forecastSwitchViewandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSwitchLive.getValue()
            boolean callbackArg_0 = forecastSwitchView.isChecked();
            // localize variables for thread safety
            // mSwitchLive != null
            boolean mSwitchLiveJavaLangObjectNull = false;
            // mSwitchLive
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> mSwitchLive = CustomSettingsNotificationForecastBindingImpl.this.mSwitchLive;
            // mSwitchLive != null
            mSwitchLiveJavaLangObjectNull = (mSwitchLive) != (null);
            // Copying the field into a local first keeps the null check and the setValue call on
            // the same object. If no LiveData has been set, the user's toggle is simply not
            // stored.
            if (mSwitchLiveJavaLangObjectNull) {


                // Storing the value reaches the observer registered in setSwitchLive, which marks
                // flag 0x1 and rebinds the switch to the value it already shows.
                mSwitchLive.setValue(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings collects the layout's 7 views into an array whose slot order the private
     * constructor relies on.
     */
    public CustomSettingsNotificationForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomSettingsNotificationForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which matches the single LiveData slot 0 used by
        // setSwitchLive and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Each mapped view's tag is reset to null. The test push button, found through
        // sViewsWithIds, is not touched here.
        this.forecastSwitchView.setTag(null);
        this.forecastTargetChangeCityButton.setTag(null);
        this.forecastTargetChangeTimeButton.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4 in place of the all-ones initial value, so the first pass
        // refreshes everything and attaches the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone passes every mask in
                // executeBindings: 0x4 & 0x5, 0x4 & 0x6 and 0x4 & 0x4 are all nonzero.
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
        // 59 and 49 are the only variable ids accepted here. Any other id returns false, so a
        // caller can tell that the variable was not set.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData) variable);
        }
        else if (49 == variableId) {
            setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x2, so the next pass refreshes the texts and enabled states but leaves the
     * switch's checked state alone.
     */
    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
        // Slot 0 moves the observation from any earlier LiveData to the new one, so later value
        // changes reach onFieldChange.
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
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataForecastPointText = null;
        boolean viewDataIsEnableForecastPush = false;
        java.lang.String viewDataForecastTimeText = null;
        jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData viewData = mViewData;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
        boolean switchLiveGetValue = false;
        java.lang.Boolean switchLiveGetValueJavaLangObjectNull_1 = null;

        // 0x7 covers all three flags, and the nested masks split the reads. For example, flags of
        // 0x1 from a LiveData change skip the view-data reads, because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {
                        // With null view data, both texts stay null and the enable flag stays
                        // false, which disables the switch and both change buttons.
                        if (viewData != null) {
                            // read viewData.forecastPointText
                            viewDataForecastPointText = viewData.getForecastPointText();
                            // read viewData.isEnableForecastPush
                            viewDataIsEnableForecastPush = viewData.isEnableForecastPush();
                            // read viewData.forecastTimeText
                            viewDataForecastTimeText = viewData.getForecastTimeText();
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
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.forecastSwitchView, switchLiveGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The test push button is not bound to the enable flag and keeps its own state.
            this.forecastSwitchView.setEnabled(viewDataIsEnableForecastPush);
            this.forecastTargetChangeCityButton.setClickable(viewDataIsEnableForecastPush);
            this.forecastTargetChangeCityButton.setEnabled(viewDataIsEnableForecastPush);
            this.forecastTargetChangeCityButton.setFocusable(viewDataIsEnableForecastPush);
            this.forecastTargetChangeTimeButton.setClickable(viewDataIsEnableForecastPush);
            this.forecastTargetChangeTimeButton.setEnabled(viewDataIsEnableForecastPush);
            this.forecastTargetChangeTimeButton.setFocusable(viewDataIsEnableForecastPush);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataForecastPointText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataForecastTimeText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set, which happens after invalidateAll, not on ordinary value
            // or view-data changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.forecastSwitchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, forecastSwitchViewandroidCheckedAttrChanged);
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
