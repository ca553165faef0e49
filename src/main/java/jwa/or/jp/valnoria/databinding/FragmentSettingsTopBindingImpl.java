/*
 * Binds the top settings screen by passing data from the view model into three included settings
 * rows and running their binding passes inside its own. Construction maps the inflated views,
 * registers each row binding as contained by this one and calls invalidateAll, which also
 * invalidates every row. When setViewModel raises the 0x8 bit, executeBindings reads the three
 * ItemViewData objects and gives one to each row. It then runs each row's pending bindings
 * regardless of which bits were set. Change callbacks from the rows raise only bits 0x1, 0x2 and
 * 0x4, which lie outside the 0x18 mask, so they cause a pass without reassigning any row's data.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsTopBindingImpl extends FragmentSettingsTopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. Slots 1 to 3 are the FrameLayouts that each wrap one
        // list_item_settings include, and the bindings of those includes take slots 4 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"list_item_settings"},
            new int[] {4},
            new int[] {jwa.or.jp.valnoria.R.layout.list_item_settings});
        sIncludes.setIncludes(2, 
            new String[] {"list_item_settings"},
            new int[] {5},
            new int[] {jwa.or.jp.valnoria.R.layout.list_item_settings});
        sIncludes.setIncludes(3, 
            new String[] {"list_item_settings"},
            new int[] {6},
            new int[] {jwa.or.jp.valnoria.R.layout.list_item_settings});
        // Null, because every bound view here comes from a binding tag or an include rather than
        // from an id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per row binding, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (jwa.or.jp.valnoria.databinding.ListItemSettingsBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (jwa.or.jp.valnoria.databinding.ListItemSettingsBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (jwa.or.jp.valnoria.databinding.ListItemSettingsBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each row as contained by this binding, so a row's rebind request is deferred to
        // this binding's pass.
        setContainedBinding(this.settingsCity);
        this.settingsCityFrame.setTag(null);
        setContainedBinding(this.settingsIndexes);
        this.settingsIndexesFrame.setTag(null);
        setContainedBinding(this.settingsPush);
        this.settingsPushFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x18 mask, so the next pass reads the model and reassigns
                // the view data of every row. The rows are invalidated as well so their own views
                // refresh.
                mDirtyFlags = 0x10L;
        }
        settingsCity.invalidateAll();
        settingsIndexes.invalidateAll();
        settingsPush.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if it or any row is pending, since the rows bind during
        // this class's pass.
        if (settingsCity.hasPendingBindings()) {
            return true;
        }
        if (settingsIndexes.hasPendingBindings()) {
            return true;
        }
        if (settingsPush.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 is accepted; any other id returns false.
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Besides 0x10, 0x8 is the only bit that makes executeBindings fetch the three
            // ItemViewData objects again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows are separate bindings, so the lifecycle owner has to be passed to each one
        // explicitly.
        this.settingsCity.setLifecycleOwner(lifecycleOwner);
        this.settingsIndexes.setLifecycleOwner(lifecycleOwner);
        this.settingsPush.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 map to city, push and indexes respectively, which is a different order
        // from the constructor's arguments.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsCity((jwa.or.jp.valnoria.databinding.ListItemSettingsBinding) object, fieldId);
            case 1 :
                return onChangeSettingsPush((jwa.or.jp.valnoria.databinding.ListItemSettingsBinding) object, fieldId);
            case 2 :
                return onChangeSettingsIndexes((jwa.or.jp.valnoria.databinding.ListItemSettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsCity(jwa.or.jp.valnoria.databinding.ListItemSettingsBinding SettingsCity, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks a change of the row object itself. Its 0x1 bit is outside the 0x18
            // mask, so the row's view data is not reassigned.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingsPush(jwa.or.jp.valnoria.databinding.ListItemSettingsBinding SettingsPush, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettingsIndexes(jwa.or.jp.valnoria.databinding.ListItemSettingsBinding SettingsIndexes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any bit raised during this pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel viewModel = mViewModel;
        jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel.ItemViewData viewModelPushSettingLayoutViewData = null;
        jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel.ItemViewData viewModelIndexesSettingLayoutViewData = null;
        jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel.ItemViewData viewModelCitySettingsLayoutViewData = null;

        // Example: after setViewModel the flags are 0x8, and because 0x8 & 0x18 is non-zero all
        // three rows get new data. With only 0x1 set the mask test fails and the rows keep their
        // current data.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null model all three values stay null, and null is then passed to every
                // row.
                if (viewModel != null) {
                    // read viewModel.indexesSettingLayoutViewData
                    viewModelIndexesSettingLayoutViewData = viewModel.getIndexesSettingLayoutViewData();
                    // read viewModel.citySettingsLayoutViewData
                    viewModelCitySettingsLayoutViewData = viewModel.getCitySettingsLayoutViewData();
                    // read viewModel.pushSettingLayoutViewData
                    viewModelPushSettingLayoutViewData = viewModel.getPushSettingLayoutViewData();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The data is assigned before the executeBindingsOn calls below, so each row binds
            // with the data just set.
            this.settingsCity.setViewData(viewModelCitySettingsLayoutViewData);
            this.settingsIndexes.setViewData(viewModelIndexesSettingLayoutViewData);
            this.settingsPush.setViewData(viewModelPushSettingLayoutViewData);
        }
        // Runs each row's pending bindings in this same pass whether or not the mask test passed,
        // so changes made inside a row are applied here.
        executeBindingsOn(settingsCity);
        executeBindingsOn(settingsIndexes);
        executeBindingsOn(settingsPush);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsCity
        flag 1 (0x2L): settingsPush
        flag 2 (0x4L): settingsIndexes
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
