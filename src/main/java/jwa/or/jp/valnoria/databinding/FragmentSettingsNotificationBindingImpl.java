/*
 * Binds the notification settings screen to a NotificationSettingsViewModel by forwarding its
 * LiveData objects into four included sub-layout bindings. Changes arrive through onFieldChange,
 * which sets one bit of mDirtyFlags per observed object. setViewModel adds bit 0x100, and
 * invalidateAll resets the flags to 0x200. executeBindings takes and clears the flags under a
 * lock. It re-reads only the LiveData whose bit, or the view-model or invalidate-all bit, is set,
 * moves its observers onto those objects and pushes the results into the children. It then runs
 * each child's own pending work, while hasPendingBindings and setLifecycleOwner walk the same four
 * children.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jwa.or.jp.valnoria.R;

/**
 * mDirtyFlags, declared at the end, holds bits 0x1 to 0x80 for the eight observed objects, 0x100
 * for a replaced view model and 0x200 for invalidate-all. It starts with every bit set until the
 * constructor's invalidateAll overwrites it with 0x200.
 */
public class FragmentSettingsNotificationBindingImpl extends FragmentSettingsNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: 0 is the root scroll view and 1 the linear layout. Slots 2
        // to 5 are the included notice, forecast, rain-cloud and earthquake layouts, which
        // setIncludes places inside slot 1 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"custom_settings_notification_notice", "custom_settings_notification_forecast", "custom_settings_notification_rain_cloud", "custom_settings_notification_earthquake"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.custom_settings_notification_notice, R.layout.custom_settings_notification_forecast,
                R.layout.custom_settings_notification_rain_cloud, R.layout.custom_settings_notification_earthquake});
        // No view is looked up by id, because all six slots come from the root, the linear layout
        // and the four includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final jwa.or.jp.valnoria.databinding.CustomSettingsNotificationNoticeBinding mboundView11;
    @NonNull
    private final jwa.or.jp.valnoria.databinding.CustomSettingsNotificationEarthquakeBinding mboundView12;

    public FragmentSettingsNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the six-element array described by
        // sIncludes, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observed local fields and matches localFieldId 0 to 7 in
        // onFieldChange. The forecast and rain-cloud child bindings from slots 3 and 4 go to the
        // superclass constructor, while the notice and earthquake children from slots 2 and 5 are
        // kept in private fields here.
        super(bindingComponent, root, 8
            , (jwa.or.jp.valnoria.databinding.CustomSettingsNotificationForecastBinding) bindings[3]
            , (jwa.or.jp.valnoria.databinding.CustomSettingsNotificationRainCloudBinding) bindings[4]
            );
        // Every child is registered as contained, so it is linked to this binding as its parent.
        setContainedBinding(this.forecastPushSettings);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jwa.or.jp.valnoria.databinding.CustomSettingsNotificationNoticeBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jwa.or.jp.valnoria.databinding.CustomSettingsNotificationEarthquakeBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        setContainedBinding(this.rainCloudNotificationSettings);
        // setRootTag associates the root view with this binding.
        setRootTag(root);
        // This must come after all four child fields are assigned, because invalidateAll calls
        // into each of them; it also replaces the all-ones starting flags with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x200 alone makes every mask in
                // executeBindings match, so the next pass re-reads all six view-model sources. The
                // children are invalidated separately because each keeps its own flags.
                mDirtyFlags = 0x200L;
        }
        mboundView11.invalidateAll();
        forecastPushSettings.invalidateAll();
        rainCloudNotificationSettings.invalidateAll();
        mboundView12.invalidateAll();
        // This schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked first under the lock, then each child, so pending work in
            // any one child makes the whole tree report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (forecastPushSettings.hasPendingBindings()) {
            return true;
        }
        if (rainCloudNotificationSettings.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 60 selects the viewModel variable; any other id leaves the binding untouched and
        // returns false.
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every read mask in executeBindings includes 0x100, so a new or null model re-reads
            // all six LiveData sources. With a null model, every local stays null and the children
            // receive null.
            mDirtyFlags |= 0x100L;
        }
        // Property listeners for id 60 are notified before a rebind is scheduled.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to all four children so that LiveData in the included layouts is
        // observed under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        forecastPushSettings.setLifecycleOwner(lifecycleOwner);
        rainCloudNotificationSettings.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 1, 2, 3, 5, 6 and 7 are the slots executeBindings registers LiveData under,
        // and 0 and 4 carry the rain-cloud and forecast child bindings. Each handler sets bit 1 <<
        // localFieldId, for example 5 gives 0x20, and an unknown id returns false, so nothing is
        // marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeRainCloudNotificationSettings((jwa.or.jp.valnoria.databinding.CustomSettingsNotificationRainCloudBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEarthquakeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRainCloudPushSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNoticeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeForecastPushSettings((jwa.or.jp.valnoria.databinding.CustomSettingsNotificationForecastBinding) object, fieldId);
            case 5 :
                return onChangeViewModelForecastPushSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelRainCloudNotificationViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.RainCloudNotificationViewData>) object, fieldId);
            case 7 :
                return onChangeViewModelForecastNotificationViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRainCloudNotificationSettings(jwa.or.jp.valnoria.databinding.CustomSettingsNotificationRainCloudBinding RainCloudNotificationSettings, int fieldId) {
        // Only fieldId 0 counts as a change, and any other id returns false with the flags
        // untouched. Bit 0x1 lies outside the 0x3ee mask, so it triggers no setter, only the
        // executeBindingsOn calls at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarthquakeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEarthquakeSwitchLive, int fieldId) {
        // Bit 0x2 falls inside the 0x302 mask, so the next pass re-reads the earthquake switch
        // LiveData and hands it to mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRainCloudPushSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRainCloudPushSwitchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoticeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoticeSwitchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastPushSettings(jwa.or.jp.valnoria.databinding.CustomSettingsNotificationForecastBinding ForecastPushSettings, int fieldId) {
        // Like 0x1, bit 0x10 matches no read mask and leads only to the trailing executeBindingsOn
        // calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastPushSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelForecastPushSwitchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRainCloudNotificationViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.RainCloudNotificationViewData> ViewModelRainCloudNotificationViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastNotificationViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData> ViewModelForecastNotificationViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // this method runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEarthquakeSwitchLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRainCloudPushSwitchLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoticeSwitchLive = null;
        jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.RainCloudNotificationViewData rainCloudNotificationViewDataViewModelRainCloudNotificationViewDataLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelForecastPushSwitchLive = null;
        jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData forecastNotificationViewDataViewModelForecastNotificationViewDataLive = null;
        // The field is read once, so every section below works from the same model reference.
        jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.RainCloudNotificationViewData> viewModelRainCloudNotificationViewDataLive = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData> viewModelForecastNotificationViewDataLive = null;

        // 0x3ee is the union of all the section masks, so the read block is skipped when only 0x1
        // or 0x10 is set. For example, the earthquake LiveData fires and onFieldChange(1) sets
        // 0x2. 0x2 & 0x302 is non-zero while 0x2 & 0x304 is 0, so only the earthquake section runs
        // and only mboundView12.setSwitchLive is called.
        if ((dirtyFlags & 0x3eeL) != 0) {


            // Each section runs when its own LiveData bit, the view-model bit 0x100 or the
            // invalidate-all bit 0x200 is set.
            if ((dirtyFlags & 0x302L) != 0) {
                    viewModelEarthquakeSwitchLive = null;
                if (viewModel != null) {
                    // read viewModel.earthquakeSwitchLive
                    viewModelEarthquakeSwitchLive = viewModel.getEarthquakeSwitchLive();
                }
                // This moves the observer in slot 1 onto the LiveData just read, or removes it
                // when that is null, so later emissions return through onFieldChange with
                // localFieldId 1.
                updateLiveDataRegistration(1, viewModelEarthquakeSwitchLive);


                if (viewModelEarthquakeSwitchLive != null) {
                    // read viewModel.earthquakeSwitchLive.getValue()
                    viewModelEarthquakeSwitchLive.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    viewModelRainCloudPushSwitchLive = null;
                if (viewModel != null) {
                    // read viewModel.rainCloudPushSwitchLive
                    viewModelRainCloudPushSwitchLive = viewModel.getRainCloudPushSwitchLive();
                }
                updateLiveDataRegistration(2, viewModelRainCloudPushSwitchLive);


                if (viewModelRainCloudPushSwitchLive != null) {
                    // read viewModel.rainCloudPushSwitchLive.getValue()
                    viewModelRainCloudPushSwitchLive.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    viewModelNoticeSwitchLive = null;
                if (viewModel != null) {
                    // read viewModel.noticeSwitchLive
                    viewModelNoticeSwitchLive = viewModel.getNoticeSwitchLive();
                }
                updateLiveDataRegistration(3, viewModelNoticeSwitchLive);


                if (viewModelNoticeSwitchLive != null) {
                    // read viewModel.noticeSwitchLive.getValue()
                    viewModelNoticeSwitchLive.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    viewModelForecastPushSwitchLive = null;
                if (viewModel != null) {
                    // read viewModel.forecastPushSwitchLive
                    viewModelForecastPushSwitchLive = viewModel.getForecastPushSwitchLive();
                }
                updateLiveDataRegistration(5, viewModelForecastPushSwitchLive);


                if (viewModelForecastPushSwitchLive != null) {
                    // read viewModel.forecastPushSwitchLive.getValue()
                    viewModelForecastPushSwitchLive.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    viewModelRainCloudNotificationViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.rainCloudNotificationViewDataLive
                    viewModelRainCloudNotificationViewDataLive = viewModel.getRainCloudNotificationViewDataLive();
                }
                // Slot 6 follows this object, so each new value sets 0x40 and re-enters only this
                // section and its matching setter.
                updateLiveDataRegistration(6, viewModelRainCloudNotificationViewDataLive);


                // The current value, possibly null, is what the rain-cloud child receives as its
                // view data.
                if (viewModelRainCloudNotificationViewDataLive != null) {
                    // read viewModel.rainCloudNotificationViewDataLive.getValue()
                    rainCloudNotificationViewDataViewModelRainCloudNotificationViewDataLive = viewModelRainCloudNotificationViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    viewModelForecastNotificationViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.forecastNotificationViewDataLive
                    viewModelForecastNotificationViewDataLive = viewModel.getForecastNotificationViewDataLive();
                }
                updateLiveDataRegistration(7, viewModelForecastNotificationViewDataLive);


                if (viewModelForecastNotificationViewDataLive != null) {
                    // read viewModel.forecastNotificationViewDataLive.getValue()
                    forecastNotificationViewDataViewModelForecastNotificationViewDataLive = viewModelForecastNotificationViewDataLive.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {

            // The setters use the same masks as the reads above, so a child is updated only when
            // its local was refreshed in this pass. A switch child receives the LiveData object
            // itself.
            this.forecastPushSettings.setSwitchLive(viewModelForecastPushSwitchLive);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The view-data children get the unwrapped value rather than the LiveData, so a new
            // value reaches them only through another pass here.
            this.forecastPushSettings.setViewData(forecastNotificationViewDataViewModelForecastNotificationViewDataLive);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView11.setSwitchLive(viewModelNoticeSwitchLive);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView12.setSwitchLive(viewModelEarthquakeSwitchLive);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.rainCloudNotificationSettings.setSwitchLive(viewModelRainCloudPushSwitchLive);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.rainCloudNotificationSettings.setViewData(rainCloudNotificationViewDataViewModelRainCloudNotificationViewDataLive);
        }
        // Each child's pending bindings run now, in this same pass, so the values just set are
        // applied before this method returns. These calls are the only work done when just 0x1 or
        // 0x10 was set.
        executeBindingsOn(mboundView11);
        executeBindingsOn(forecastPushSettings);
        executeBindingsOn(rainCloudNotificationSettings);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
