/*
 * Binds a forecast share layout to a DaysForecastViewModel. It finds the layout's views and ten
 * included day bindings, watches twelve LiveData values taken from the view model, and pushes
 * their current values into two text views and the included bindings. Changes arrive through
 * onFieldChange, which turns an observed slot number into a bit in mDirtyFlags, while setViewModel
 * and invalidateAll set the two high bits that mark every bound value stale. executeBindings runs
 * when a requested rebind fires: it snapshots and clears the bits under the object lock, refetches
 * and re-registers only the LiveData whose bits are set, writes them to views and children, then
 * flushes the children. The constructor must end with invalidateAll so the first pass fills every
 * bound value.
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
 * The superclass declares the view, child-binding and view model fields used here; this class adds
 * the dirty-bit bookkeeping and the wiring from view model to views.
 */
public class CustomForecastShareBindingImpl extends CustomForecastShareBinding {

    /**
     * Tells mapBindings which positions of the bindings array hold included layouts; it is static,
     * so every instance shares it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views that are kept by the binding but have no binding expression of their own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 20 matches the view count passed to mapBindings, so include slots 6 to 15 fall
        // inside the same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Position 1 is the root ConstraintLayout; its two included today/tomorrow layouts are
        // placed at array slots 6 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"custom_days_today_tomorrow", "custom_days_today_tomorrow"},
            new int[] {6, 7},
            new int[] {R.layout.custom_days_today_tomorrow,
                R.layout.custom_days_today_tomorrow});
        // The LinearLayout at position 3 hosts four day layouts in slots 8 to 11, and the one at
        // position 4 hosts slots 12 to 15, giving the eight CustomDays2To13Binding children.
        sIncludes.setIncludes(3, 
            new String[] {"custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13"},
            new int[] {8, 9, 10, 11},
            new int[] {R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13});
        sIncludes.setIncludes(4, 
            new String[] {"custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13"},
            new int[] {12, 13, 14, 15},
            new int[] {R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13});
        // mapBindings stores these id-only views at slots 16 to 19 so the superclass can expose
        // them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tap_block_view, 16);
        sViewsWithIds.put(R.id.share_title_frame, 17);
        sViewsWithIds.put(R.id.forecast_days_2to9days_linear_layout, 18);
        sViewsWithIds.put(R.id.logo_imageView, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The two containers of the day includes have no id, so they are kept by array position and
     * only have their tags cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * mapBindings walks the inflated root once and returns a 20-slot array of views and child
     * bindings, which the private constructor then hands out to fields.
     */
    public CustomForecastShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The casts rely on the slot layout set up in the static block; a slot holding another type
     * makes the cast throw ClassCastException.
     */
    private CustomForecastShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots, matching localFieldId 0 to 21 in onFieldChange;
        // the other arguments pass views and included bindings to the superclass in its parameter
        // order.
        super(bindingComponent, root, 22
            , (android.widget.TextView) bindings[5]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[9]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[10]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[11]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[12]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[13]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[14]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[15]
            , (jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding) bindings[6]
            , (jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[16]
            );
        // Clears the tag that mapBindings used to locate the view, so the view's tag is free once
        // binding is set up.
        this.dateTimeTextView.setTag(null);
        // Registers this as the containing binding of each included layout, so a rebind requested
        // by a child is routed through this binding.
        setContainedBinding(this.forecastDays2);
        setContainedBinding(this.forecastDays3);
        setContainedBinding(this.forecastDays4);
        setContainedBinding(this.forecastDays5);
        setContainedBinding(this.forecastDays6);
        setContainedBinding(this.forecastDays7);
        setContainedBinding(this.forecastDays8);
        setContainedBinding(this.forecastDays9);
        setContainedBinding(this.forecastDaysToday);
        setContainedBinding(this.forecastDaysTomorrow);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rootConstraintLayout.setTag(null);
        this.rootNestedScrollView.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-refresh bit, invalidates the ten
        // children and schedules the first executeBindings; without this call no rebind would be
        // requested after construction.
        invalidateAll();
    }

    /**
     * Full refresh: the flags are assigned rather than OR-ed, which drops pending per-slot bits;
     * that loses nothing because the bit set here is part of every mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 23 (0x800000) is the full-refresh marker and the only bit left after this
                // assignment.
                mDirtyFlags = 0x800000L;
        }
        // The children keep their own dirty state, so they are invalidated one by one after the
        // lock is released; their next executeBindingsOn then redoes all of their bindings.
        forecastDaysToday.invalidateAll();
        forecastDaysTomorrow.invalidateAll();
        forecastDays2.invalidateAll();
        forecastDays3.invalidateAll();
        forecastDays4.invalidateAll();
        forecastDays5.invalidateAll();
        forecastDays6.invalidateAll();
        forecastDays7.invalidateAll();
        forecastDays8.invalidateAll();
        forecastDays9.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame end in one pass.
        requestRebind();
    }

    /**
     * True if this binding or any of the ten children has unapplied changes; checking stops at the
     * first true. Children are asked outside the lock, so the answer is a snapshot that can change
     * right after.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (forecastDaysToday.hasPendingBindings()) {
            return true;
        }
        if (forecastDaysTomorrow.hasPendingBindings()) {
            return true;
        }
        if (forecastDays2.hasPendingBindings()) {
            return true;
        }
        if (forecastDays3.hasPendingBindings()) {
            return true;
        }
        if (forecastDays4.hasPendingBindings()) {
            return true;
        }
        if (forecastDays5.hasPendingBindings()) {
            return true;
        }
        if (forecastDays6.hasPendingBindings()) {
            return true;
        }
        if (forecastDays7.hasPendingBindings()) {
            return true;
        }
        if (forecastDays8.hasPendingBindings()) {
            return true;
        }
        if (forecastDays9.hasPendingBindings()) {
            return true;
        }
        // Reached only when the own flags are zero and none of the children reports pending work.
        return false;
    }

    /**
     * Sets a layout variable by its numeric id; returns false for an id this layout does not
     * declare, so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60: id of the viewModel variable
        if (60 == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and makes
            // the next pass send null to every bound view and child.
            setViewModel((jwa.or.jp.valnoria.contents.forecast.DaysForecastViewModel) variable);
        }
        else {
            // Unknown id: nothing is stored and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model sets bit 22, which every mask in executeBindings includes, so all twelve
     * LiveData are refetched from it and their observer registrations move to the new instances.
     */
    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.forecast.DaysForecastViewModel ViewModel) {
        // Written outside the lock; executeBindings copies it to a local once, so one pass sees a
        // single view model even if another is set meanwhile.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Notifies listeners of this binding that the variable with id 60 changed; the rebind
        // request below is what updates the views.
        notifyPropertyChanged(60);
        // Schedules executeBindings, where bit 22 makes all twelve fetch blocks and all apply
        // blocks run.
        super.requestRebind();
    }

    /**
     * The owner set here is what the LiveData registrations of this binding observe through; the
     * same owner is passed to all ten children so their observation follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        forecastDaysToday.setLifecycleOwner(lifecycleOwner);
        forecastDaysTomorrow.setLifecycleOwner(lifecycleOwner);
        forecastDays2.setLifecycleOwner(lifecycleOwner);
        forecastDays3.setLifecycleOwner(lifecycleOwner);
        forecastDays4.setLifecycleOwner(lifecycleOwner);
        forecastDays5.setLifecycleOwner(lifecycleOwner);
        forecastDays6.setLifecycleOwner(lifecycleOwner);
        forecastDays7.setLifecycleOwner(lifecycleOwner);
        forecastDays8.setLifecycleOwner(lifecycleOwner);
        forecastDays9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change callbacks: localFieldId is the slot number, fieldId 0 means the whole object
     * changed. Slot n maps to dirty bit 1L << n; for example a new value in the day-9 LiveData
     * arrives as (2, liveData, 0), sets 0x4, and the next pass hands it to forecastDays9.
     * Returning true asks the library to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShareTitleTextLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeForecastDays3((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 2 :
                return onChangeViewModelAfter09DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 3 :
                return onChangeForecastDays5((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 4 :
                return onChangeViewModelAfter06DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 5 :
                return onChangeViewModelShareDateTimeTextLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAfter07DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 7 :
                return onChangeForecastDays6((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 8 :
                return onChangeForecastDaysTomorrow((jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding) object, fieldId);
            case 9 :
                return onChangeForecastDays8((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 10 :
                return onChangeViewModelTodayViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData>) object, fieldId);
            case 11 :
                return onChangeViewModelAfter04DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 12 :
                return onChangeViewModelTomorrowViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData>) object, fieldId);
            case 13 :
                return onChangeViewModelAfter05DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 14 :
                return onChangeForecastDays2((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 15 :
                return onChangeViewModelAfter02DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 16 :
                return onChangeForecastDays4((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 17 :
                return onChangeViewModelAfter08DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 18 :
                return onChangeViewModelAfter03DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 19 :
                return onChangeForecastDays7((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 20 :
                return onChangeForecastDays9((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 21 :
                return onChangeForecastDaysToday((jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding) object, fieldId);
        }
        // Slots outside 0 to 21 are not observed by this binding and cause no rebind.
        return false;
    }
    /**
     * The handlers below follow one pattern: only fieldId 0 sets their bit and returns true; a
     * change of a single property, with a non-zero fieldId, is ignored and requests no rebind.
     */
    private boolean onChangeViewModelShareTitleTextLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShareTitleTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child-binding slots set a bit too, but no mask in executeBindings tests bits 1, 3, 7, 8, 9,
     * 14, 16, 19, 20 or 21, so such a change only leads to a pass that flushes the children.
     */
    private boolean onChangeForecastDays3(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter09DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter09DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays5(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter06DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter06DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 feeds the date-time text: bit 0x20 selects the 0xc00020 blocks, which refetch the
     * string and set dateTimeTextView.
     */
    private boolean onChangeViewModelShareDateTimeTextLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShareDateTimeTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter07DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter07DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays6(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDaysTomorrow(jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding ForecastDaysTomorrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays8(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Today's data is slot 10, so it sets 0x400, which makes the 0xc00400 tests refetch it and
     * pass it to forecastDaysToday.
     */
    private boolean onChangeViewModelTodayViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData> ViewModelTodayViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter04DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter04DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTomorrowViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData> ViewModelTomorrowViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter05DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter05DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays2(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter02DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter02DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays4(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter08DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter08DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter03DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter03DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays7(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays9(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDaysToday(jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding ForecastDaysToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it first refetches and re-registers the LiveData
     * whose bits are set and reads their current values, then writes those values to views and
     * children, and finally flushes the children.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; a change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so a null view model, a null LiveData or a LiveData without a value
        // all end up as null handed to the views.
        java.lang.String ViewModelShareTitleTextLiveGetValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewModelAfter09DaysViewDataLiveGetValue = null;
        // Read once so every block in this pass uses the same view model, even if setViewModel
        // runs at the same time.
        jwa.or.jp.valnoria.contents.forecast.DaysForecastViewModel viewModel = mViewModel;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewModelAfter06DaysViewDataLiveGetValue = null;
        java.lang.String ViewModelShareDateTimeTextLiveGetValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewModelAfter07DaysViewDataLiveGetValue = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData> ViewModelTodayViewDataLive = null;
        jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData ViewModelTodayViewDataLiveGetValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewModelAfter04DaysViewDataLiveGetValue = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData> ViewModelTomorrowViewDataLive = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter09DaysViewDataLive = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewModelAfter05DaysViewDataLiveGetValue = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter05DaysViewDataLive = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter06DaysViewDataLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShareTitleTextLive = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter04DaysViewDataLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShareDateTimeTextLive = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter08DaysViewDataLive = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter07DaysViewDataLive = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter02DaysViewDataLive = null;
        jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData ViewModelTomorrowViewDataLiveGetValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewModelAfter08DaysViewDataLiveGetValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewModelAfter02DaysViewDataLiveGetValue = null;
        androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter03DaysViewDataLive = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewModelAfter03DaysViewDataLiveGetValue = null;

        // Union of the twelve LiveData bits, 0x1, 0x4, 0x10, 0x20, 0x40, 0x400, 0x800, 0x1000,
        // 0x2000, 0x8000, 0x20000 and 0x40000 (together 0x6bc75), with bits 22 and 23 (0xc00000);
        // when only child bits are set, the whole fetch phase is skipped.
        if ((dirtyFlags & 0xc6bc75L) != 0) {


            // Each block tests its own bit plus 0xc00000, so it runs for its own change, for a new
            // view model or for a full refresh; bit 0 here is the share title.
            if ((dirtyFlags & 0xc00001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getShareTitleTextLive()
                        ViewModelShareTitleTextLive = viewModel.getShareTitleTextLive();
                    }

                    // Re-registers slot 0 on whatever LiveData the model now returns; a new
                    // instance replaces the old registration, null leaves the slot unobserved, and
                    // later emissions arrive as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, ViewModelShareTitleTextLive);


                    // getValue can still be null before the LiveData has a value; that null flows
                    // on to the view.
                    if (ViewModelShareTitleTextLive != null) {
                            // read viewModel.getShareTitleTextLive().getValue()
                            ViewModelShareTitleTextLiveGetValue = ViewModelShareTitleTextLive.getValue();
                    }
            }
            // Bit 2 is the day-9 data; the blocks below keep the same fetch, register, read order,
            // each with the slot number its onFieldChange handler uses.
            if ((dirtyFlags & 0xc00004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getAfter09DaysViewDataLive()
                        ViewModelAfter09DaysViewDataLive = viewModel.getAfter09DaysViewDataLive();
                    }

                    updateLiveDataRegistration(2, ViewModelAfter09DaysViewDataLive);


                    if (ViewModelAfter09DaysViewDataLive != null) {
                            // read viewModel.getAfter09DaysViewDataLive().getValue()
                            ViewModelAfter09DaysViewDataLiveGetValue = ViewModelAfter09DaysViewDataLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getAfter06DaysViewDataLive()
                        ViewModelAfter06DaysViewDataLive = viewModel.getAfter06DaysViewDataLive();
                    }

                    updateLiveDataRegistration(4, ViewModelAfter06DaysViewDataLive);


                    if (ViewModelAfter06DaysViewDataLive != null) {
                            // read viewModel.getAfter06DaysViewDataLive().getValue()
                            ViewModelAfter06DaysViewDataLiveGetValue = ViewModelAfter06DaysViewDataLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getShareDateTimeTextLive()
                        ViewModelShareDateTimeTextLive = viewModel.getShareDateTimeTextLive();
                    }

                    updateLiveDataRegistration(5, ViewModelShareDateTimeTextLive);


                    if (ViewModelShareDateTimeTextLive != null) {
                            // read viewModel.getShareDateTimeTextLive().getValue()
                            ViewModelShareDateTimeTextLiveGetValue = ViewModelShareDateTimeTextLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getAfter07DaysViewDataLive()
                        ViewModelAfter07DaysViewDataLive = viewModel.getAfter07DaysViewDataLive();
                    }

                    updateLiveDataRegistration(6, ViewModelAfter07DaysViewDataLive);


                    if (ViewModelAfter07DaysViewDataLive != null) {
                            // read viewModel.getAfter07DaysViewDataLive().getValue()
                            ViewModelAfter07DaysViewDataLiveGetValue = ViewModelAfter07DaysViewDataLive.getValue();
                    }
            }
            // Bit 10 feeds forecastDaysToday; tomorrow's data uses bit 12 and slot 12 in the same
            // way.
            if ((dirtyFlags & 0xc00400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getTodayViewDataLive()
                        ViewModelTodayViewDataLive = viewModel.getTodayViewDataLive();
                    }

                    updateLiveDataRegistration(10, ViewModelTodayViewDataLive);


                    if (ViewModelTodayViewDataLive != null) {
                            // read viewModel.getTodayViewDataLive().getValue()
                            ViewModelTodayViewDataLiveGetValue = ViewModelTodayViewDataLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getAfter04DaysViewDataLive()
                        ViewModelAfter04DaysViewDataLive = viewModel.getAfter04DaysViewDataLive();
                    }

                    updateLiveDataRegistration(11, ViewModelAfter04DaysViewDataLive);


                    if (ViewModelAfter04DaysViewDataLive != null) {
                            // read viewModel.getAfter04DaysViewDataLive().getValue()
                            ViewModelAfter04DaysViewDataLiveGetValue = ViewModelAfter04DaysViewDataLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getTomorrowViewDataLive()
                        ViewModelTomorrowViewDataLive = viewModel.getTomorrowViewDataLive();
                    }

                    updateLiveDataRegistration(12, ViewModelTomorrowViewDataLive);


                    if (ViewModelTomorrowViewDataLive != null) {
                            // read viewModel.getTomorrowViewDataLive().getValue()
                            ViewModelTomorrowViewDataLiveGetValue = ViewModelTomorrowViewDataLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getAfter05DaysViewDataLive()
                        ViewModelAfter05DaysViewDataLive = viewModel.getAfter05DaysViewDataLive();
                    }

                    updateLiveDataRegistration(13, ViewModelAfter05DaysViewDataLive);


                    if (ViewModelAfter05DaysViewDataLive != null) {
                            // read viewModel.getAfter05DaysViewDataLive().getValue()
                            ViewModelAfter05DaysViewDataLiveGetValue = ViewModelAfter05DaysViewDataLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getAfter02DaysViewDataLive()
                        ViewModelAfter02DaysViewDataLive = viewModel.getAfter02DaysViewDataLive();
                    }

                    updateLiveDataRegistration(15, ViewModelAfter02DaysViewDataLive);


                    if (ViewModelAfter02DaysViewDataLive != null) {
                            // read viewModel.getAfter02DaysViewDataLive().getValue()
                            ViewModelAfter02DaysViewDataLiveGetValue = ViewModelAfter02DaysViewDataLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getAfter08DaysViewDataLive()
                        ViewModelAfter08DaysViewDataLive = viewModel.getAfter08DaysViewDataLive();
                    }

                    updateLiveDataRegistration(17, ViewModelAfter08DaysViewDataLive);


                    if (ViewModelAfter08DaysViewDataLive != null) {
                            // read viewModel.getAfter08DaysViewDataLive().getValue()
                            ViewModelAfter08DaysViewDataLiveGetValue = ViewModelAfter08DaysViewDataLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getAfter03DaysViewDataLive()
                        ViewModelAfter03DaysViewDataLive = viewModel.getAfter03DaysViewDataLive();
                    }

                    updateLiveDataRegistration(18, ViewModelAfter03DaysViewDataLive);


                    if (ViewModelAfter03DaysViewDataLive != null) {
                            // read viewModel.getAfter03DaysViewDataLive().getValue()
                            ViewModelAfter03DaysViewDataLiveGetValue = ViewModelAfter03DaysViewDataLive.getValue();
                    }
            }
        }
        // Apply phase: it reuses the fetch masks, so a view is written only when its value was
        // just read; for example flags of 0x400000 from setViewModel pass every mask and rewrite
        // all twelve targets.
        if ((dirtyFlags & 0xc00020L) != 0) {

            // The date-time string read from slot 5 goes to dateTimeTextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTextView, ViewModelShareDateTimeTextLiveGetValue);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {

            // Day N's LiveData feeds forecastDaysN, from after02 into forecastDays2 up to after09
            // into forecastDays9.
            this.forecastDays2.setViewData(ViewModelAfter02DaysViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {

            this.forecastDays3.setViewData(ViewModelAfter03DaysViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

            this.forecastDays4.setViewData(ViewModelAfter04DaysViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {

            this.forecastDays5.setViewData(ViewModelAfter05DaysViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

            this.forecastDays6.setViewData(ViewModelAfter06DaysViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

            this.forecastDays7.setViewData(ViewModelAfter07DaysViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

            this.forecastDays8.setViewData(ViewModelAfter08DaysViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {

            this.forecastDays9.setViewData(ViewModelAfter09DaysViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

            // Today and tomorrow carry TodayAndTomorrowViewData and go to the two
            // CustomDaysTodayTomorrowBinding children.
            this.forecastDaysToday.setViewData(ViewModelTodayViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

            this.forecastDaysTomorrow.setViewData(ViewModelTomorrowViewDataLiveGetValue);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            // The share title read from slot 0 goes to the unnamed TextView at position 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelShareTitleTextLiveGetValue);
        }
        // Runs the pending bindings of each child now, so the data set above reaches their views
        // in this same pass rather than waiting for a later rebind of the child.
        executeBindingsOn(forecastDaysToday);
        executeBindingsOn(forecastDaysTomorrow);
        executeBindingsOn(forecastDays2);
        executeBindingsOn(forecastDays3);
        executeBindingsOn(forecastDays4);
        executeBindingsOn(forecastDays5);
        executeBindingsOn(forecastDays6);
        executeBindingsOn(forecastDays7);
        executeBindingsOn(forecastDays8);
        executeBindingsOn(forecastDays9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shareTitleTextLive
        flag 1 (0x2L): forecastDays3
        flag 2 (0x4L): viewModel.after09DaysViewDataLive
        flag 3 (0x8L): forecastDays5
        flag 4 (0x10L): viewModel.after06DaysViewDataLive
        flag 5 (0x20L): viewModel.shareDateTimeTextLive
        flag 6 (0x40L): viewModel.after07DaysViewDataLive
        flag 7 (0x80L): forecastDays6
        flag 8 (0x100L): forecastDaysTomorrow
        flag 9 (0x200L): forecastDays8
        flag 10 (0x400L): viewModel.todayViewDataLive
        flag 11 (0x800L): viewModel.after04DaysViewDataLive
        flag 12 (0x1000L): viewModel.tomorrowViewDataLive
        flag 13 (0x2000L): viewModel.after05DaysViewDataLive
        flag 14 (0x4000L): forecastDays2
        flag 15 (0x8000L): viewModel.after02DaysViewDataLive
        flag 16 (0x10000L): forecastDays4
        flag 17 (0x20000L): viewModel.after08DaysViewDataLive
        flag 18 (0x40000L): viewModel.after03DaysViewDataLive
        flag 19 (0x80000L): forecastDays7
        flag 20 (0x100000L): forecastDays9
        flag 21 (0x200000L): forecastDaysToday
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): null
    flag mapping end*/
}
