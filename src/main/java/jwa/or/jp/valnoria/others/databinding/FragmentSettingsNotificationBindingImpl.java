/*
 * Binds the notification settings screen: a NestedScrollView root wraps a LinearLayout that hosts
 * five included setting layouts (permission, notice, forecast, rain cloud, earthquake), all fed
 * from a NotificationSettingsViewModel. Setting the view model, or a change in any observed
 * LiveData or StateFlow, sets one bit in mDirtyFlags through setViewModel or onFieldChange.
 * executeBindings later reads only the sources whose bits are set and pushes them into the
 * matching included bindings. The permission StateFlow goes to three includes, while each other
 * source goes to one. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to all
 * five child bindings, so the includes act as part of this one binding.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationSettingsViewModel;

public class FragmentSettingsNotificationBindingImpl extends FragmentSettingsNotificationBinding {

    /**
     * Tells mapBindings which slots of the bindings array hold included layouts; it is filled once
     * in the static block below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 is the LinearLayout, and 2 to 6 are the included
        // layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The includes sit under the view at slot 1, so mapBindings creates their child bindings
        // while it walks that LinearLayout. Each layout name lines up with the slot and layout id
        // in the same position: permission 2, notice 3, forecast 4, rain cloud 5, earthquake 6.
        sIncludes.setIncludes(1, 
            new String[] {"custom_settings_notification_permission", "custom_settings_notification_notice", "custom_settings_notification_forecast", "custom_settings_notification_rain_cloud", "custom_settings_notification_earthquake"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.custom_settings_notification_permission,
                R.layout.custom_settings_notification_notice,
                R.layout.custom_settings_notification_forecast,
                R.layout.custom_settings_notification_rain_cloud,
                R.layout.custom_settings_notification_earthquake});
        // No view outside the includes is looked up by id, so there is no id-to-slot map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Only the notice and earthquake includes are held here; the permission, forecast and rain
     * cloud includes are public fields that the superclass constructor sets.
     */
    @NonNull
    private final CustomSettingsNotificationNoticeBinding includeNotificationNotice;
    @NonNull
    private final CustomSettingsNotificationEarthquakeBinding includeNotificationEarthquake;

    /**
     * mapBindings walks the root and returns the seven-slot array, which the private constructor
     * unpacks.
     */
    public FragmentSettingsNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 10 as the local field count, which matches the observable ids 0 through 9 handled by
     * onFieldChange. Slots 4 (forecast), 2 (permission) and 5 (rain cloud) go to the superclass;
     * the other includes are kept here.
     */
    private FragmentSettingsNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (CustomSettingsNotificationForecastBinding) bindings[4]
            , (CustomSettingsNotificationPermissionBinding) bindings[2]
            , (CustomSettingsNotificationRainCloudBinding) bindings[5]
            );
        // Each include is registered as a contained binding of this one. This is done for all
        // five, including the three that the superclass stored.
        setContainedBinding(this.forecastPushSettings);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.includeNotificationNotice = (CustomSettingsNotificationNoticeBinding) bindings[3];
        setContainedBinding(this.includeNotificationNotice);
        this.includeNotificationEarthquake = (CustomSettingsNotificationEarthquakeBinding) bindings[6];
        setContainedBinding(this.includeNotificationEarthquake);
        setContainedBinding(this.permissionSetting);
        setContainedBinding(this.rainCloudNotificationSettings);
        // Tags the root with this binding, so a later lookup of the binding for this view finds
        // it.
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings reads every source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 11 (0x800) is in every mask used in
                // executeBindings, so that bit alone forces a full read, and any other pending
                // bits add nothing.
                mDirtyFlags = 0x800L;
        }
        // The children are invalidated too, because their views are bound by their own
        // executeBindings, which this binding runs through executeBindingsOn.
        permissionSetting.invalidateAll();
        includeNotificationNotice.invalidateAll();
        forecastPushSettings.invalidateAll();
        rainCloudNotificationSettings.invalidateAll();
        includeNotificationEarthquake.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any include still has work queued; the flag check uses
        // the same lock as the setters.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (permissionSetting.hasPendingBindings()) {
            return true;
        }
        if (includeNotificationNotice.hasPendingBindings()) {
            return true;
        }
        if (forecastPushSettings.hasPendingBindings()) {
            return true;
        }
        if (rainCloudNotificationSettings.hasPendingBindings()) {
            return true;
        }
        if (includeNotificationEarthquake.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, which tells the
        // caller the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 10 (0x400) and asks for a rebind. Every read mask in
     * executeBindings includes 0x400, so a new view model rereads all seven sources and moves the
     * registrations onto the new instance's LiveData and StateFlow objects. With null, every
     * source stays null and the includes receive null.
     */
    public void setViewModel(@Nullable NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every include, so their own LiveData observation follows the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        permissionSetting.setLifecycleOwner(lifecycleOwner);
        includeNotificationNotice.setLifecycleOwner(lifecycleOwner);
        forecastPushSettings.setLifecycleOwner(lifecycleOwner);
        rainCloudNotificationSettings.setLifecycleOwner(lifecycleOwner);
        includeNotificationEarthquake.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the number passed to the update…Registration calls in
        // executeBindings. Ids 0, 5 and 8 are the child bindings, the rest are view-model sources,
        // and an unknown id returns false. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRainCloudNotificationSettings((CustomSettingsNotificationRainCloudBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEarthquakeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasPermissionStateFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRainCloudPushSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNoticeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeForecastPushSettings((CustomSettingsNotificationForecastBinding) object, fieldId);
            case 6 :
                return onChangeViewModelForecastPushSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRainCloudNotificationViewDataLive((androidx.lifecycle.LiveData<NotificationSettingsViewModel.RainCloudNotificationViewData>) object, fieldId);
            case 8 :
                return onChangePermissionSetting((CustomSettingsNotificationPermissionBinding) object, fieldId);
            case 9 :
                return onChangeViewModelForecastNotificationViewDataLive((androidx.lifecycle.LiveData<NotificationSettingsViewModel.ForecastNotificationViewData>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows one pattern: only a whole-object change (fieldId BR._all) sets its bit
     * and returns true, and any other field id leaves the flags alone and returns false. Here the
     * bit is 0x1, which no read mask in executeBindings tests.
     */
    private boolean onChangeRainCloudNotificationSettings(CustomSettingsNotificationRainCloudBinding RainCloudNotificationSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which the 0xc02 masks in executeBindings pick up.
     */
    private boolean onChangeViewModelEarthquakeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEarthquakeSwitchLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4. The permission StateFlow feeds three includes, so this one bit refreshes all
     * of them.
     */
    private boolean onChangeViewModelHasPermissionStateFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelHasPermissionStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which the 0xc08 masks pick up for the rain cloud include.
     */
    private boolean onChangeViewModelRainCloudPushSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRainCloudPushSwitchLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which the 0xc10 masks pick up for the notice include.
     */
    private boolean onChangeViewModelNoticeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoticeSwitchLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastPushSettings(CustomSettingsNotificationForecastBinding ForecastPushSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which the 0xc40 masks pick up for the forecast include.
     */
    private boolean onChangeViewModelForecastPushSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelForecastPushSwitchLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which the 0xc80 masks pick up; it rereads the rain cloud view data value.
     */
    private boolean onChangeViewModelRainCloudNotificationViewDataLive(androidx.lifecycle.LiveData<NotificationSettingsViewModel.RainCloudNotificationViewData> ViewModelRainCloudNotificationViewDataLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionSetting(CustomSettingsNotificationPermissionBinding PermissionSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200. Its masks are 0xe00, which are bit 9 plus the view-model and invalidate-all
     * bits.
     */
    private boolean onChangeViewModelForecastNotificationViewDataLive(androidx.lifecycle.LiveData<NotificationSettingsViewModel.ForecastNotificationViewData> ViewModelForecastNotificationViewDataLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy. A change that
        // arrives during the pass sets a fresh bit and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null. A skipped section leaves its locals null, but the same mask
        // also guards the matching setter below, so a null is never pushed for a source that did
        // not change.
        java.lang.Boolean viewModelNoticeSwitchLiveGet = null;
        java.lang.Boolean viewModelForecastPushSwitchLiveGet = null;
        java.lang.Boolean viewModelRainCloudPushSwitchLiveGet = null;
        NotificationSettingsViewModel.RainCloudNotificationViewData viewModelRainCloudNotificationViewDataLiveGetValue = null;
        java.lang.Boolean viewModelEarthquakeSwitchLiveGet = null;
        NotificationSettingsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasPermissionStateFlowGet = null;
        NotificationSettingsViewModel.ForecastNotificationViewData viewModelForecastNotificationViewDataLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRainCloudPushSwitchLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEarthquakeSwitchLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelForecastPushSwitchLive = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelHasPermissionStateFlow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoticeSwitchLive = null;
        androidx.lifecycle.LiveData<NotificationSettingsViewModel.ForecastNotificationViewData> viewModelForecastNotificationViewDataLive = null;
        androidx.lifecycle.LiveData<NotificationSettingsViewModel.RainCloudNotificationViewData> viewModelRainCloudNotificationViewDataLive = null;

        // 0xede is the union of bits 1 to 4, 6, 7 and 9 to 11, which are all the view-model
        // sources. Bits 0, 5 and 8 (the child bindings) never lead to a read here.
        if ((dirtyFlags & 0xedeL) != 0) {


                // Each mask is one source bit plus 0xc00 (view model replaced, or invalidate-all).
                // Example: the earthquake LiveData posts a value, and onFieldChange case 1 sets
                // 0x2. Then 0x2 & 0xede and 0x2 & 0xc02 are both non-zero, so only this section
                // and the earthquake setter below run.
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.earthquakeSwitchLive
                            viewModelEarthquakeSwitchLive = viewModel.getEarthquakeSwitchLive();
                        }
                        // Runs even when the view model is null. Passing null drops the observer
                        // held for id 1, and a non-null value registers on it, so a replaced
                        // LiveData instance is followed.
                        updateLiveDataRegistration(1, viewModelEarthquakeSwitchLive);


                        if (viewModelEarthquakeSwitchLive != null) {
                            // read viewModel.earthquakeSwitchLive.getValue()
                            viewModelEarthquakeSwitchLiveGet = viewModelEarthquakeSwitchLive.getValue();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasPermissionStateFlow
                            viewModelHasPermissionStateFlow = viewModel.getHasPermissionStateFlow();
                        }
                        // The StateFlow goes through the Kotlin registration helper instead of
                        // updateLiveDataRegistration, still under local id 2.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHasPermissionStateFlow);


                        if (viewModelHasPermissionStateFlow != null) {
                            // read viewModel.hasPermissionStateFlow.getValue()
                            viewModelHasPermissionStateFlowGet = viewModelHasPermissionStateFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rainCloudPushSwitchLive
                            viewModelRainCloudPushSwitchLive = viewModel.getRainCloudPushSwitchLive();
                        }
                        updateLiveDataRegistration(3, viewModelRainCloudPushSwitchLive);


                        if (viewModelRainCloudPushSwitchLive != null) {
                            // read viewModel.rainCloudPushSwitchLive.getValue()
                            viewModelRainCloudPushSwitchLiveGet = viewModelRainCloudPushSwitchLive.getValue();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noticeSwitchLive
                            ViewModelNoticeSwitchLive = viewModel.getNoticeSwitchLive();
                        }
                        updateLiveDataRegistration(4, ViewModelNoticeSwitchLive);


                        if (ViewModelNoticeSwitchLive != null) {
                            // read viewModel.noticeSwitchLive.getValue()
                            viewModelNoticeSwitchLiveGet = ViewModelNoticeSwitchLive.getValue();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.forecastPushSwitchLive
                            viewModelForecastPushSwitchLive = viewModel.getForecastPushSwitchLive();
                        }
                        updateLiveDataRegistration(6, viewModelForecastPushSwitchLive);


                        if (viewModelForecastPushSwitchLive != null) {
                            // read viewModel.forecastPushSwitchLive.getValue()
                            viewModelForecastPushSwitchLiveGet = viewModelForecastPushSwitchLive.getValue();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rainCloudNotificationViewDataLive
                            viewModelRainCloudNotificationViewDataLive = viewModel.getRainCloudNotificationViewDataLive();
                        }
                        updateLiveDataRegistration(7, viewModelRainCloudNotificationViewDataLive);


                        // The value is taken, not the LiveData, so the include gets a snapshot. A
                        // later post reaches it only through bit 0x80 and another pass.
                        if (viewModelRainCloudNotificationViewDataLive != null) {
                            // read viewModel.rainCloudNotificationViewDataLive.getValue()
                            viewModelRainCloudNotificationViewDataLiveGetValue = viewModelRainCloudNotificationViewDataLive.getValue();
                        }
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.forecastNotificationViewDataLive
                            viewModelForecastNotificationViewDataLive = viewModel.getForecastNotificationViewDataLive();
                        }
                        updateLiveDataRegistration(9, viewModelForecastNotificationViewDataLive);


                        // Same as above: the forecast include receives this snapshot, refreshed
                        // only when bit 0x200 triggers a new pass.
                        if (viewModelForecastNotificationViewDataLive != null) {
                            // read viewModel.forecastNotificationViewDataLive.getValue()
                            viewModelForecastNotificationViewDataLiveGetValue = viewModelForecastNotificationViewDataLive.getValue();
                        }
                }
        }
        // Apply phase: each guard repeats the mask of its read section, so a setter runs only in a
        // pass where its local was actually read.
        if ((dirtyFlags & 0xc40L) != 0) {

            // The switch LiveData object itself is handed to the include, not its current value.
            this.forecastPushSettings.setSwitchLive(viewModelForecastPushSwitchLive);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.forecastPushSettings.setViewData(viewModelForecastNotificationViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // One permission StateFlow is shared by the forecast, permission and rain cloud
            // includes.
            this.forecastPushSettings.setPermissionStateFlow(viewModelHasPermissionStateFlow);
            this.permissionSetting.setPermissionStateFlow(viewModelHasPermissionStateFlow);
            this.rainCloudNotificationSettings.setPermissionStateFlow(viewModelHasPermissionStateFlow);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.includeNotificationNotice.setSwitchLive(ViewModelNoticeSwitchLive);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.includeNotificationEarthquake.setSwitchLive(viewModelEarthquakeSwitchLive);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.rainCloudNotificationSettings.setSwitchLive(viewModelRainCloudPushSwitchLive);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.rainCloudNotificationSettings.setViewData(viewModelRainCloudNotificationViewDataLiveGetValue);
        }
        // The children run last, so the values just set on them are bound in this same pass.
        executeBindingsOn(permissionSetting);
        executeBindingsOn(includeNotificationNotice);
        executeBindingsOn(forecastPushSettings);
        executeBindingsOn(rainCloudNotificationSettings);
        executeBindingsOn(includeNotificationEarthquake);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rainCloudNotificationSettings
        flag 1 (0x2L): viewModel.earthquakeSwitchLive
        flag 2 (0x4L): viewModel.hasPermissionStateFlow
        flag 3 (0x8L): viewModel.rainCloudPushSwitchLive
        flag 4 (0x10L): viewModel.noticeSwitchLive
        flag 5 (0x20L): forecastPushSettings
        flag 6 (0x40L): viewModel.forecastPushSwitchLive
        flag 7 (0x80L): viewModel.rainCloudNotificationViewDataLive
        flag 8 (0x100L): permissionSetting
        flag 9 (0x200L): viewModel.forecastNotificationViewDataLive
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
