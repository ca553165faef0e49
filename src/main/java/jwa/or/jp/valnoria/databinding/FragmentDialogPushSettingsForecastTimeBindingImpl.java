/*
 * Drives the timing dialog, whose four included item layouts (morning, afternoon, evening, night)
 * each receive a title string and one of the view model's Boolean LiveData switches. Six dirty
 * bits track the four LiveData, the view model, and a full invalidation. onFieldChange and
 * setViewModel set those bits, and executeBindings reads and clears them. It then re-fetches only
 * the LiveData whose own bit, or the view model bit, or the full bit is set, and hands each one to
 * its matching item binding. After that it runs each item binding's own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach all four item bindings, so
 * they stay in step with this one.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.notification.forecast.timing.TimingDialogViewModel;

public class FragmentDialogPushSettingsForecastTimeBindingImpl extends FragmentDialogPushSettingsForecastTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the eleven-slot bindings array. Each setIncludes says that the container
        // in slot 1, 2, 3 or 4 holds one include of the timing item layout, and that the include's
        // binding goes into slot 5, 6, 7 or 8 respectively.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"list_item_settings_notification_forecast_timing"},
            new int[] {5},
            new int[] { R.layout.list_item_settings_notification_forecast_timing});
        sIncludes.setIncludes(2, 
            new String[] {"list_item_settings_notification_forecast_timing"},
            new int[] {6},
            new int[] { R.layout.list_item_settings_notification_forecast_timing});
        sIncludes.setIncludes(3, 
            new String[] {"list_item_settings_notification_forecast_timing"},
            new int[] {7},
            new int[] { R.layout.list_item_settings_notification_forecast_timing});
        sIncludes.setIncludes(4, 
            new String[] {"list_item_settings_notification_forecast_timing"},
            new int[] {8},
            new int[] { R.layout.list_item_settings_notification_forecast_timing});
        // The title and save button are found by id and land in slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 9);
        sViewsWithIds.put(R.id.save_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Item bindings placed from slots 5 to 8. Through the include table, mboundView1 sits in
     * morningItem, 2 in afternoonItem, 3 in eveningItem and 4 in nightItem, which matches the
     * titles set in executeBindings.
     */
    @NonNull
    private final jwa.or.jp.valnoria.databinding.ListItemSettingsNotificationForecastTimingBinding mboundView1;
    @NonNull
    private final jwa.or.jp.valnoria.databinding.ListItemSettingsNotificationForecastTimingBinding mboundView2;
    @NonNull
    private final jwa.or.jp.valnoria.databinding.ListItemSettingsNotificationForecastTimingBinding mboundView3;
    @NonNull
    private final jwa.or.jp.valnoria.databinding.ListItemSettingsNotificationForecastTimingBinding mboundView4;

    public FragmentDialogPushSettingsForecastTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eleven entries: root, four containers, four included bindings, the
        // title and the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDialogPushSettingsForecastTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observable slot for each switch LiveData. The containers sit at
        // morning 1, afternoon 2, evening 3 and night 4, but the parameters list them as
        // afternoon, evening, morning, night, so the indices appear out of order.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.afternoonItem.setTag(null);
        this.eveningItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (jwa.or.jp.valnoria.databinding.ListItemSettingsNotificationForecastTimingBinding) bindings[5];
        // Registers the item binding as contained in this one, so that rebinds requested by the
        // item binding are handled through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (jwa.or.jp.valnoria.databinding.ListItemSettingsNotificationForecastTimingBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (jwa.or.jp.valnoria.databinding.ListItemSettingsNotificationForecastTimingBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (jwa.or.jp.valnoria.databinding.ListItemSettingsNotificationForecastTimingBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.morningItem.setTag(null);
        this.nightItem.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and on its own it passes every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38 and 0x20). As a result, all switches are re-read and all titles
                // are set again. The item bindings are invalidated as well, so their own views
                // refresh.
                mDirtyFlags = 0x20L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, or if any of the four item
            // bindings still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is consumed, and other ids return false. A value of any other type
        // passed with this id fails the cast.
        if (60 == variableId) {
            setViewModel((TimingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimingDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is part of all four switch masks, so a new model re-reads every
            // LiveData but leaves the titles alone. For example, 0x10 & 0x31 = 0x10 is nonzero,
            // while 0x10 & 0x20 = 0.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to every item binding, so they bind under the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateLiveDataRegistration calls in executeBindings, and bits
        // 0x1, 0x2, 0x4 and 0x8 follow the same slots. Evening is slot 1 and afternoon is slot 2,
        // which differs from the display order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMorningSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEveningSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAfternoonSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNightSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMorningSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMorningSwitchLive, int fieldId) {
        // Only fieldId 0 marks morning as dirty, and returning true makes the base class schedule
        // a rebind. The evening, afternoon and night handlers below follow the same pattern with
        // their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEveningSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEveningSwitchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfternoonSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAfternoonSwitchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNightSwitchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a LiveData change that arrives
        // mid-pass sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.settings.notification.forecast.timing.TimingDialogViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAfternoonSwitchLive = null;
        java.lang.Boolean viewModelEveningSwitchLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNightSwitchLive = null;
        java.lang.Boolean viewModelAfternoonSwitchLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEveningSwitchLive = null;
        java.lang.Boolean viewModelMorningSwitchLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMorningSwitchLive = null;
        java.lang.Boolean viewModelNightSwitchLiveGetValue = null;

        // 0x3f covers all six flags, so the per-switch blocks are considered whenever anything at
        // all is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the morning bit plus the view model bit plus the full bit. For example, an
            // evening change sets only 0x2, and 0x2 & 0x31 = 0, so morning is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.morningSwitchLive
                        viewModelMorningSwitchLive = viewModel.getMorningSwitchLive();
                    }
                    // Runs even if the model or its LiveData is null, which moves the observer in
                    // slot 0 over to the current LiveData, or clears it.
                    updateLiveDataRegistration(0, viewModelMorningSwitchLive);


                    if (viewModelMorningSwitchLive != null) {
                        // read viewModel.morningSwitchLive.getValue()
                        viewModelMorningSwitchLiveGetValue = viewModelMorningSwitchLive.getValue();
                    }
            }
            // 0x32 is the evening bit with the view model and full bits, and evening is observed
            // in slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eveningSwitchLive
                        viewModelEveningSwitchLive = viewModel.getEveningSwitchLive();
                    }
                    updateLiveDataRegistration(1, viewModelEveningSwitchLive);


                    if (viewModelEveningSwitchLive != null) {
                        // read viewModel.eveningSwitchLive.getValue()
                        viewModelEveningSwitchLiveGetValue = viewModelEveningSwitchLive.getValue();
                    }
            }
            // 0x34 is the afternoon bit with the view model and full bits, and afternoon is
            // observed in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.afternoonSwitchLive
                        viewModelAfternoonSwitchLive = viewModel.getAfternoonSwitchLive();
                    }
                    updateLiveDataRegistration(2, viewModelAfternoonSwitchLive);


                    if (viewModelAfternoonSwitchLive != null) {
                        // read viewModel.afternoonSwitchLive.getValue()
                        viewModelAfternoonSwitchLiveGetValue = viewModelAfternoonSwitchLive.getValue();
                    }
            }
            // 0x38 is the night bit with the view model and full bits, and night is observed in
            // slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nightSwitchLive
                        viewModelNightSwitchLive = viewModel.getNightSwitchLive();
                    }
                    updateLiveDataRegistration(3, viewModelNightSwitchLive);


                    if (viewModelNightSwitchLive != null) {
                        // read viewModel.nightSwitchLive.getValue()
                        viewModelNightSwitchLiveGetValue = viewModelNightSwitchLive.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The LiveData object itself, not its current value, is handed to the morning item,
            // and it may be null when there is no model.
            this.mboundView1.setSwitchLive(viewModelMorningSwitchLive);
        }
        // Titles come from string resources and do not depend on the view model, so they are set
        // only on a full invalidation (flag 5).
        if ((dirtyFlags & 0x20L) != 0) {

            // Strings are resolved through the root view's resources, in the order morning,
            // afternoon, evening, night, matching mboundView1 to mboundView4.
            this.mboundView1.setTitleText(getRoot().getResources().getString(R.string.settings_push_forecast_time_morning));
            this.mboundView2.setTitleText(getRoot().getResources().getString(R.string.settings_push_forecast_time_afternoon));
            this.mboundView3.setTitleText(getRoot().getResources().getString(R.string.settings_push_forecast_time_evening));
            this.mboundView4.setTitleText(getRoot().getResources().getString(R.string.settings_push_forecast_time_night));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Afternoon goes to mboundView2 under mask 0x34, even though its slot number (2) sorts
            // after evening's (1).
            this.mboundView2.setSwitchLive(viewModelAfternoonSwitchLive);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setSwitchLive(viewModelEveningSwitchLive);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setSwitchLive(viewModelNightSwitchLive);
        }
        // Each item binding's pending work runs at once in this same pass, so new titles and
        // switches reach its views without waiting for a separate frame.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.morningSwitchLive
        flag 1 (0x2L): viewModel.eveningSwitchLive
        flag 2 (0x4L): viewModel.afternoonSwitchLive
        flag 3 (0x8L): viewModel.nightSwitchLive
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
