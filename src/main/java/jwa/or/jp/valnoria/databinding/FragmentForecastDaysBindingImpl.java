/*
 * Binds a forecast layout to two view models: it captures the layout's views and its 24 included
 * sub-bindings, observes LiveData and observable fields exposed by a DaysForecastViewModel and a
 * MainViewModel, and pushes their current values into views and includes. All state flows through
 * one 64-bit dirty mask. Setters and onFieldChange handlers set bits under the object's lock, and
 * hasPendingBindings reports them. executeBindings snapshots and clears the mask, then re-reads
 * and re-applies only the values whose masks intersect it. LiveData sources are observed only
 * after setLifecycleOwner, which is passed on to every include.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.R;

/**
 * Extends FragmentForecastDaysBinding, whose fields the private constructor fills from the mapped
 * slot array. This class adds the dirty-mask bookkeeping, six private views that have no field in
 * the base class, and the logic that reads the two view models and applies their values. Instances
 * come only through the public constructor, which maps the view tree before delegating.
 */
public class FragmentForecastDaysBindingImpl extends FragmentForecastDaysBinding {

    /**
     * Describes which slots of the 64-entry bindings array receive included layouts. Each
     * setIncludes call names the parent view index, the layout names, the target slots and the
     * layout resources, so that include's binding is stored at that slot. Slots 22 to 45 are
     * filled this way, one slot per included binding, 24 in all.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to fixed slots 46 to 63, so mapBindings can place views found by id
     * at indices the private constructor's casts rely on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 64 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor. As the private constructor reads them, slots 0 to 21 hold views, 22 to 45
        // hold includes and 46 to 63 hold the views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(64);
        // View 5 gets a single custom_live_header include at slot 22; it is the only
        // CustomLiveHeaderBinding cast in the constructor and becomes liveHeader, which the bind
        // pass feeds both tenkijp data and warning data.
        sIncludes.setIncludes(5, 
            new String[] {"custom_live_header"},
            new int[] {22},
            new int[] {R.layout.custom_live_header});
        // View 8 receives two custom_days_today_tomorrow includes at slots 23 and 24. Both are
        // cast to CustomDaysTodayTomorrowBinding, and view 8 itself is kept privately as
        // mboundView8.
        sIncludes.setIncludes(8, 
            new String[] {"custom_days_today_tomorrow", "custom_days_today_tomorrow"},
            new int[] {23, 24},
            new int[] {R.layout.custom_days_today_tomorrow,
                R.layout.custom_days_today_tomorrow});
        // Views 10, 11 and 12 each receive four custom_days_2_to_13 includes, giving the twelve
        // CustomDays2To13Binding slots 25 to 36. View 12's group (slots 33 to 36) sits inside
        // mboundView12, whose visibility follows the two-week flag.
        sIncludes.setIncludes(10, 
            new String[] {"custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13"},
            new int[] {25, 26, 27, 28},
            new int[] {R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13});
        sIncludes.setIncludes(11, 
            new String[] {"custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13"},
            new int[] {29, 30, 31, 32},
            new int[] {R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13});
        sIncludes.setIncludes(12, 
            new String[] {"custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13", "custom_days_2_to_13"},
            new int[] {33, 34, 35, 36},
            new int[] {R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13,
                R.layout.custom_days_2_to_13});
        // View 15 holds five custom_indexes_item includes at slots 37 to 41. These are the five
        // CustomIndexesItemBinding casts in the constructor.
        sIncludes.setIncludes(15, 
            new String[] {"custom_indexes_item", "custom_indexes_item", "custom_indexes_item", "custom_indexes_item", "custom_indexes_item"},
            new int[] {37, 38, 39, 40, 41},
            new int[] {R.layout.custom_indexes_item,
                R.layout.custom_indexes_item,
                R.layout.custom_indexes_item,
                R.layout.custom_indexes_item,
                R.layout.custom_indexes_item});
        // Views 16, 17 and 18 each wrap one list_item_days_reading include (slots 42 to 44), and
        // view 19 wraps the single list_item_inhouseads include at slot 45. All four wrapping
        // views reach the base class as FrameLayouts.
        sIncludes.setIncludes(16, 
            new String[] {"list_item_days_reading"},
            new int[] {42},
            new int[] {R.layout.list_item_days_reading});
        sIncludes.setIncludes(17, 
            new String[] {"list_item_days_reading"},
            new int[] {43},
            new int[] {R.layout.list_item_days_reading});
        sIncludes.setIncludes(18, 
            new String[] {"list_item_days_reading"},
            new int[] {44},
            new int[] {R.layout.list_item_days_reading});
        sIncludes.setIncludes(19, 
            new String[] {"list_item_inhouseads"},
            new int[] {45},
            new int[] {R.layout.list_item_inhouseads});
        // The private constructor casts each of slots 46 to 63 exactly once. Renumbering an entry
        // here means changing the matching cast there, or a view of one type would be cast as
        // another.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contents_layout, 46);
        sViewsWithIds.put(R.id.error_close_button, 47);
        sViewsWithIds.put(R.id.drawer_layout, 48);
        sViewsWithIds.put(R.id.forecast_days_scroll_view, 49);
        sViewsWithIds.put(R.id.forecast_card_view, 50);
        sViewsWithIds.put(R.id.forecast_card_label, 51);
        sViewsWithIds.put(R.id.hours_open_Button, 52);
        sViewsWithIds.put(R.id.forecast_days_2to9days_linear_layout, 53);
        sViewsWithIds.put(R.id.share_button, 54);
        sViewsWithIds.put(R.id.indexes_card_view, 55);
        sViewsWithIds.put(R.id.indexes_label, 56);
        sViewsWithIds.put(R.id.indexes_settings_button, 57);
        sViewsWithIds.put(R.id.days_reading_card_view, 58);
        sViewsWithIds.put(R.id.reading_label, 59);
        sViewsWithIds.put(R.id.reading_more_button, 60);
        sViewsWithIds.put(R.id.reading_native_ad_frame, 61);
        sViewsWithIds.put(R.id.rectangle_ad_frame, 62);
        sViewsWithIds.put(R.id.hours_view, 63);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts at -1 (every bit set) only until the constructor's invalidateAll replaces
     * it with bit 60. This second word is reset to zero in invalidateAll and executeBindings and
     * read in hasPendingBindings; no setter or change handler here sets a bit in it.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * mboundView11 holds the includes at slots 29 to 32. Like mboundView10 (slots 25 to 28), it is
     * captured and untagged in the constructor but never written during binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Container of the includes at slots 33 to 36. executeBindings passes it the two-week
     * visibility value through setAnimatedVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Receives the name() of the current ForecastTabType as text. It gets null when the view
     * model, its LiveData or the LiveData's value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shown only when isLocationErrorLive holds true. A null view model, LiveData or value unboxes
     * to false and hides it with GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Parent of the two today/tomorrow includes. Only its tag is cleared; the bind pass never
     * writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * Runs mapBindings over root to fill a 64-slot array, using sIncludes to place included
     * layouts and sViewsWithIds to place views found by id. It then hands that array to the
     * private constructor, which casts each slot into its field.
     */
    public FragmentForecastDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the base-class fields and the private views, registers included
     * bindings as children, clears view tags, records the root and schedules the first full bind.
     * Every cast index must agree with the static tables and the layout, or the cast fails at
     * construction.
     */
    private FragmentForecastDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 58 is the number of local observable ids this binding uses. It matches cases 0 to 57 in
        // onFieldChange and the ids passed to updateRegistration and updateLiveDataRegistration in
        // executeBindings. The base class sizes its per-id listener storage from this count, so a
        // new id must stay below it.
        super(bindingComponent, root, 58
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[21]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[48]
            , (android.widget.ImageButton) bindings[47]
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[20]
            , (android.widget.TextView) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[33]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[34]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[35]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[36]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[25]
            , (android.widget.LinearLayout) bindings[53]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[26]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[27]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[28]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[29]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[30]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[31]
            , (jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) bindings[32]
            , (jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) bindings[37]
            , (jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) bindings[38]
            , (jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) bindings[39]
            , (jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) bindings[40]
            , (jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) bindings[41]
            , (androidx.core.widget.NestedScrollView) bindings[49]
            , (jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding) bindings[23]
            , (jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[52]
            , (jwa.or.jp.valnoria.contents.forecast.hours.HoursView) bindings[63]
            , (jwa.or.jp.valnoria.databinding.ListItemInhouseadsBinding) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatButton) bindings[57]
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[9]
            , (jwa.or.jp.valnoria.databinding.CustomLiveHeaderBinding) bindings[22]
            , (jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding) bindings[42]
            , (jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding) bindings[43]
            , (jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding) bindings[44]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatButton) bindings[60]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.FrameLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[54]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        // Tags on bound views are cleared once the view has been captured, so they no longer hold
        // the marker mapBindings used to find them.
        this.adView.setTag(null);
        this.currentTempView.setTag(null);
        this.daysDebugInfo.setTag(null);
        this.daysDebugLayout.setTag(null);
        this.debugCityNameTextView.setTag(null);
        this.fluidAdViewOnReading.setTag(null);
        // setContainedBinding links each included binding to this one. Together with the explicit
        // child calls in invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings,
        // this makes all 24 includes refresh as part of this binding.
        setContainedBinding(this.forecastDays10);
        setContainedBinding(this.forecastDays11);
        setContainedBinding(this.forecastDays12);
        setContainedBinding(this.forecastDays13);
        setContainedBinding(this.forecastDays2);
        setContainedBinding(this.forecastDays3);
        setContainedBinding(this.forecastDays4);
        setContainedBinding(this.forecastDays5);
        setContainedBinding(this.forecastDays6);
        setContainedBinding(this.forecastDays7);
        setContainedBinding(this.forecastDays8);
        setContainedBinding(this.forecastDays9);
        setContainedBinding(this.forecastDaysIndexesItem1);
        setContainedBinding(this.forecastDaysIndexesItem2);
        setContainedBinding(this.forecastDaysIndexesItem3);
        setContainedBinding(this.forecastDaysIndexesItem4);
        setContainedBinding(this.forecastDaysIndexesItem5);
        setContainedBinding(this.forecastDaysToday);
        setContainedBinding(this.forecastDaysTomorrow);
        this.forecastIndexesLayout.setTag(null);
        setContainedBinding(this.inHouseAdsView);
        this.infeed1AdView.setTag(null);
        setContainedBinding(this.liveHeader);
        // Views with no base-class field are read straight from their slots here. These six
        // assignments are the only writes to the final mboundView fields.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.newDaysReading0);
        setContainedBinding(this.newDaysReading1);
        setContainedBinding(this.newDaysReading2);
        this.reading0Frame.setTag(null);
        this.reading1Frame.setTag(null);
        this.reading2Frame.setTag(null);
        this.readingInhouseAdFrame.setTag(null);
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.twoWeekHelpAccButton.setTag(null);
        this.twoWeekOpenButton.setTag(null);
        // setRootTag stores this binding on root, so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the initial all-ones mask with bit 60 and requests a rebind. The first
        // executeBindings therefore reads every source and registers every observer.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of each included binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending source bits. Nothing is lost,
                // because bit 60 appears in every mask that executeBindings tests, so each value
                // is re-read anyway. Example: a pending bit 17 is overwritten, but mask
                // 0x1800000000020000 still matches through bit 60, and the refreshing flag is read
                // again.
                mDirtyFlags = 0x1000000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Each child is invalidated before requestRebind. When this binding's pass ends with
        // executeBindingsOn, every child then also does a full pass.
        liveHeader.invalidateAll();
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
        forecastDays10.invalidateAll();
        forecastDays11.invalidateAll();
        forecastDays12.invalidateAll();
        forecastDays13.invalidateAll();
        forecastDaysIndexesItem1.invalidateAll();
        forecastDaysIndexesItem2.invalidateAll();
        forecastDaysIndexesItem3.invalidateAll();
        forecastDaysIndexesItem4.invalidateAll();
        forecastDaysIndexesItem5.invalidateAll();
        newDaysReading0.invalidateAll();
        newDaysReading1.invalidateAll();
        newDaysReading2.invalidateAll();
        inHouseAdsView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding or any of the 24 includes has unapplied changes. The
     * binding's own masks are checked under the lock; the children are checked afterwards without
     * it, in the same order used elsewhere.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Child checks short-circuit: the first include that reports pending work ends the scan.
        // The later includes are not asked.
        if (liveHeader.hasPendingBindings()) {
            return true;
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
        if (forecastDays10.hasPendingBindings()) {
            return true;
        }
        if (forecastDays11.hasPendingBindings()) {
            return true;
        }
        if (forecastDays12.hasPendingBindings()) {
            return true;
        }
        if (forecastDays13.hasPendingBindings()) {
            return true;
        }
        if (forecastDaysIndexesItem1.hasPendingBindings()) {
            return true;
        }
        if (forecastDaysIndexesItem2.hasPendingBindings()) {
            return true;
        }
        if (forecastDaysIndexesItem3.hasPendingBindings()) {
            return true;
        }
        if (forecastDaysIndexesItem4.hasPendingBindings()) {
            return true;
        }
        if (forecastDaysIndexesItem5.hasPendingBindings()) {
            return true;
        }
        if (newDaysReading0.hasPendingBindings()) {
            return true;
        }
        if (newDaysReading1.hasPendingBindings()) {
            return true;
        }
        if (newDaysReading2.hasPendingBindings()) {
            return true;
        }
        if (inHouseAdsView.hasPendingBindings()) {
            return true;
        }
        // Reached only when both mask words are zero and every include reports nothing pending.
        return false;
    }

    /**
     * Generic setter by variable id. Id 1 takes the MainViewModel and id 60 the
     * DaysForecastViewModel; these are the same ids the two typed setters pass to
     * notifyPropertyChanged. An object of the wrong type fails the cast with ClassCastException,
     * while null is accepted and handed to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivityViewModel((jwa.or.jp.valnoria.contents.forecast.MainViewModel) variable);
        }
        else if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.forecast.DaysForecastViewModel) variable);
        }
        else {
            // Any other id leaves this binding unchanged and returns false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity-level model, marks bit 58 and requests a rebind. Bit 58 appears only in
     * the hide-ads mask 0x1400000000002000, so a new activity model refreshes just the visibility
     * of the three ad views. Null is allowed and makes those views VISIBLE on the next pass.
     */
    @Override
    public void setActivityViewModel(@Nullable jwa.or.jp.valnoria.contents.forecast.MainViewModel ActivityViewModel) {
        // The field is written before the bit is set, so the pass triggered by the bit reads the
        // new instance.
        this.mActivityViewModel = ActivityViewModel;
        // The bit is set under the same monitor that executeBindings holds while it snapshots and
        // clears the mask. A bit set concurrently therefore lands either in the snapshot or in the
        // next pass, never between the read and the reset.
        synchronized(this) {
            mDirtyFlags |= 0x400000000000000L;
        }
        // notifyPropertyChanged(1) informs listeners on this binding that variable 1 changed. The
        // super.requestRebind call then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 59 is part of every view-model mask, so replacing the DaysForecastViewModel re-reads all
     * of its sources. Each source is re-registered under its fixed local id, so the observers move
     * to the new model's objects. When the new model is null, null is registered and the old
     * observers are dropped.
     */
    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.forecast.DaysForecastViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000000000000L;
        }
        // Id 60 matches the id setVariable routes to this setter.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * LiveData registrations are only observed while a lifecycle owner is set. The owner goes to
     * this binding first, then to each of the 24 includes, so every include observes with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liveHeader.setLifecycleOwner(lifecycleOwner);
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
        forecastDays10.setLifecycleOwner(lifecycleOwner);
        forecastDays11.setLifecycleOwner(lifecycleOwner);
        forecastDays12.setLifecycleOwner(lifecycleOwner);
        forecastDays13.setLifecycleOwner(lifecycleOwner);
        forecastDaysIndexesItem1.setLifecycleOwner(lifecycleOwner);
        forecastDaysIndexesItem2.setLifecycleOwner(lifecycleOwner);
        forecastDaysIndexesItem3.setLifecycleOwner(lifecycleOwner);
        forecastDaysIndexesItem4.setLifecycleOwner(lifecycleOwner);
        forecastDaysIndexesItem5.setLifecycleOwner(lifecycleOwner);
        newDaysReading0.setLifecycleOwner(lifecycleOwner);
        newDaysReading1.setLifecycleOwner(lifecycleOwner);
        newDaysReading2.setLifecycleOwner(lifecycleOwner);
        inHouseAdsView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the local id given when an observable was registered. Each case casts the source
     * to the type expected for that id and delegates to a handler that sets one dirty bit.
     * Returning true means the change was recorded and a rebind follows; ids with no case fall
     * through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 0 to 57 appear in mixed order. For ids that executeBindings registers, the cast
            // here must match the type registered under that id. For example, id 13 is the Boolean
            // LiveData registered by updateLiveDataRegistration(13, ...) for the hide-ads flag.
            case 0 :
                return onChangeNewDaysReading2((jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDaysReadingsViewData((jwa.or.jp.valnoria.model.data.DaysReadingsViewData) object, fieldId);
            case 2 :
                return onChangeViewModelForecastTabTypeLive((androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.contents.forecast.ForecastTabType>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLocationErrorLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelWarnViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.DaysWarnViewData>) object, fieldId);
            case 5 :
                return onChangeForecastDaysIndexesItem1((jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) object, fieldId);
            case 6 :
                return onChangeForecastDays2((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 7 :
                return onChangeViewModelAfter02DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 8 :
                return onChangeNewDaysReading1((jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding) object, fieldId);
            case 9 :
                return onChangeViewModelIndex2ViewData((jwa.or.jp.valnoria.model.data.IndexViewData) object, fieldId);
            case 10 :
                return onChangeViewModelAfter12DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 11 :
                return onChangeViewModelAfter13DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 12 :
                return onChangeViewModelAfter03DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 13 :
                return onChangeActivityViewModelIsHideAdsLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelInHouseAdsViewDataLive((androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.InHouseAdsViewData>) object, fieldId);
            case 15 :
                return onChangeInHouseAdsView((jwa.or.jp.valnoria.databinding.ListItemInhouseadsBinding) object, fieldId);
            case 16 :
                return onChangeViewModelTenkijpLivedDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TenkijpLivedData>) object, fieldId);
            case 17 :
                return onChangeViewModelSwipeRefreshingLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIndex3ViewData((jwa.or.jp.valnoria.model.data.IndexViewData) object, fieldId);
            case 19 :
                return onChangeForecastDays8((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 20 :
                return onChangeViewModelAfter05DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 21 :
                return onChangeForecastDays10((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 22 :
                return onChangeLiveHeader((jwa.or.jp.valnoria.databinding.CustomLiveHeaderBinding) object, fieldId);
            case 23 :
                return onChangeViewModelAfter10DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 24 :
                return onChangeViewModelDaysReadingsViewDataDaysReading0((jwa.or.jp.valnoria.model.data.DaysReadingViewData) object, fieldId);
            case 25 :
                return onChangeForecastDays9((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 26 :
                return onChangeForecastDaysToday((jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding) object, fieldId);
            case 27 :
                return onChangeForecastDaysIndexesItem5((jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) object, fieldId);
            case 28 :
                return onChangeForecastDays11((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 29 :
                return onChangeForecastDays5((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 30 :
                return onChangeViewModelAfter06DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 31 :
                return onChangeViewModelIsOpenTwoWeeksViewLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onChangeViewModelAfter07DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 33 :
                return onChangeViewModelIndex5ViewData((jwa.or.jp.valnoria.model.data.IndexViewData) object, fieldId);
            case 34 :
                return onChangeForecastDays6((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 35 :
                return onChangeForecastDaysTomorrow((jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding) object, fieldId);
            case 36 :
                return onChangeViewModelTodayViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData>) object, fieldId);
            case 37 :
                return onChangeViewModelTomorrowViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData>) object, fieldId);
            case 38 :
                return onChangeForecastDays12((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 39 :
                return onChangeViewModelAfter08DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 40 :
                return onChangeViewModelDaysReadingsViewDataDaysReading1((jwa.or.jp.valnoria.model.data.DaysReadingViewData) object, fieldId);
            case 41 :
                return onChangeForecastDays7((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 42 :
                return onChangeViewModelDebugTextObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 43 :
                return onChangeForecastDaysIndexesItem4((jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) object, fieldId);
            case 44 :
                return onChangeForecastDays3((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 45 :
                return onChangeViewModelAfter09DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 46 :
                return onChangeNewDaysReading0((jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding) object, fieldId);
            case 47 :
                return onChangeViewModelDebugCityNameTextObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 48 :
                return onChangeForecastDays13((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 49 :
                return onChangeViewModelAfter11DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 50 :
                return onChangeViewModelAfter04DaysViewDataLive((androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData>) object, fieldId);
            case 51 :
                return onChangeForecastDaysIndexesItem3((jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) object, fieldId);
            case 52 :
                return onChangeViewModelIsVisibleIndexesViewObs((androidx.databinding.ObservableBoolean) object, fieldId);
            case 53 :
                return onChangeForecastDays4((jwa.or.jp.valnoria.databinding.CustomDays2To13Binding) object, fieldId);
            case 54 :
                return onChangeViewModelIndex4ViewData((jwa.or.jp.valnoria.model.data.IndexViewData) object, fieldId);
            case 55 :
                return onChangeViewModelDaysReadingsViewDataDaysReading2((jwa.or.jp.valnoria.model.data.DaysReadingViewData) object, fieldId);
            case 56 :
                return onChangeForecastDaysIndexesItem2((jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding) object, fieldId);
            case 57 :
                return onChangeViewModelIndex1ViewData((jwa.or.jp.valnoria.model.data.IndexViewData) object, fieldId);
        }
        // Only reached for an id outside 0 to 57, which records nothing and requests no rebind.
        return false;
    }
    /**
     * fieldId 0 stands for a change to the whole observed object. For the newDaysReading2 include
     * it sets bit 0, which no executeBindings mask contains. The effect is to make
     * hasPendingBindings true and schedule a pass that ends with executeBindingsOn on every
     * include.
     */
    private boolean onChangeNewDaysReading2(jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding NewDaysReading2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides fieldId 0, fields 12, 13 and 14 of DaysReadingsViewData map onto the same bits used
     * when daysReading0, daysReading1 or daysReading2 itself changes. Such a property change
     * re-reads that one reading and rebinds only its include. fieldId 0 sets bit 1, which
     * refreshes all three.
     */
    private boolean onChangeViewModelDaysReadingsViewData(jwa.or.jp.valnoria.model.data.DaysReadingsViewData ViewModelDaysReadingsViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        // Any other property of DaysReadingsViewData is ignored and causes no rebind.
        return false;
    }
    /**
     * Bit 2 (0x4) causes the next pass to re-read the tab type and put its enum name into
     * mboundView2.
     */
    private boolean onChangeViewModelForecastTabTypeLive(androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.contents.forecast.ForecastTabType> ViewModelForecastTabTypeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) recomputes the VISIBLE/GONE value for mboundView6.
     */
    private boolean onChangeViewModelIsLocationErrorLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLocationErrorLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) re-reads warnViewDataLive and passes its value to liveHeader.setWarnViewData.
     */
    private boolean onChangeViewModelWarnViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.DaysWarnViewData> ViewModelWarnViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits for included bindings, like bit 5 here, are not tested by any executeBindings mask.
     * Setting one only keeps this binding marked pending until the next pass runs
     * executeBindingsOn on each include.
     */
    private boolean onChangeForecastDaysIndexesItem1(jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding ForecastDaysIndexesItem1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same include pattern as above: bit 6 for forecastDays2 only marks the binding pending.
     */
    private boolean onChangeForecastDays2(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) re-reads after02DaysViewDataLive and feeds forecastDays2. The other afterNN
     * handlers follow the same pattern, each with its own bit and include.
     */
    private boolean onChangeViewModelAfter02DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter02DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewDaysReading1(jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding NewDaysReading1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The IndexViewData handlers (ids 9, 18, 33, 54 and 57) each mark the bit that refreshes the
     * matching index include through setIndexViewData. Here bit 9 leads to
     * forecastDaysIndexesItem2.
     */
    private boolean onChangeViewModelIndex2ViewData(jwa.or.jp.valnoria.model.data.IndexViewData ViewModelIndex2ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter12DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter12DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter13DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter13DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter03DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter03DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 is the only source bit in the hide-ads mask besides bits 58 and 60. A new value
     * re-evaluates the visibility of adView, fluidAdViewOnReading and infeed1AdView together.
     */
    private boolean onChangeActivityViewModelIsHideAdsLive(androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelIsHideAdsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 re-reads inHouseAdsViewDataLive and passes its value to inHouseAdsView.setViewData.
     */
    private boolean onChangeViewModelInHouseAdsViewDataLive(androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.InHouseAdsViewData> ViewModelInHouseAdsViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInHouseAdsView(jwa.or.jp.valnoria.databinding.ListItemInhouseadsBinding InHouseAdsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 refreshes liveHeader.setTenkijpLivedData. The warning data on the same include uses
     * bit 4 independently.
     */
    private boolean onChangeViewModelTenkijpLivedDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TenkijpLivedData> ViewModelTenkijpLivedDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 re-reads the refreshing flag that swipeRefreshLayout.setRefreshing receives.
     */
    private boolean onChangeViewModelSwipeRefreshingLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwipeRefreshingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndex3ViewData(jwa.or.jp.valnoria.model.data.IndexViewData ViewModelIndex3ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays8(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter05DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter05DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays10(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveHeader(jwa.or.jp.valnoria.databinding.CustomLiveHeaderBinding LiveHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter10DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter10DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 is shared with fieldId 12 of DaysReadingsViewData. Replacing daysReading0's contents
     * and changing that parent property take the same path.
     */
    private boolean onChangeViewModelDaysReadingsViewDataDaysReading0(jwa.or.jp.valnoria.model.data.DaysReadingViewData ViewModelDaysReadingsViewDataDaysReading0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays9(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDaysToday(jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding ForecastDaysToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDaysIndexesItem5(jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding ForecastDaysIndexesItem5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays11(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays11, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays5(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter06DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter06DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 drives three outputs at once: the visibility of mboundView12, the visibility of
     * twoWeekHelpAccButton and the text of twoWeekOpenButton.
     */
    private boolean onChangeViewModelIsOpenTwoWeeksViewLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOpenTwoWeeksViewLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter07DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter07DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndex5ViewData(jwa.or.jp.valnoria.model.data.IndexViewData ViewModelIndex5ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays6(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDaysTomorrow(jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding ForecastDaysTomorrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 36 and 37 feed the today and tomorrow includes respectively through their own
     * setViewData calls.
     */
    private boolean onChangeViewModelTodayViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData> ViewModelTodayViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTomorrowViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData> ViewModelTomorrowViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays12(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays12, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter08DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter08DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 40 is shared with fieldId 13 of DaysReadingsViewData.
     */
    private boolean onChangeViewModelDaysReadingsViewDataDaysReading1(jwa.or.jp.valnoria.model.data.DaysReadingViewData ViewModelDaysReadingsViewDataDaysReading1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays7(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 42 refreshes the text of daysDebugInfo. Bit 47 below does the same for
     * debugCityNameTextView.
     */
    private boolean onChangeViewModelDebugTextObs(androidx.databinding.ObservableField<java.lang.String> ViewModelDebugTextObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDaysIndexesItem4(jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding ForecastDaysIndexesItem4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays3(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter09DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter09DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewDaysReading0(jwa.or.jp.valnoria.databinding.ListItemDaysReadingBinding NewDaysReading0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugCityNameTextObs(androidx.databinding.ObservableField<java.lang.String> ViewModelDebugCityNameTextObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays13(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays13, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter11DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter11DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAfter04DaysViewDataLive(androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> ViewModelAfter04DaysViewDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDaysIndexesItem3(jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding ForecastDaysIndexesItem3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 52 is the only id registered through an ObservableBoolean. Its get() value chooses
     * VISIBLE or GONE for forecastIndexesLayout.
     */
    private boolean onChangeViewModelIsVisibleIndexesViewObs(androidx.databinding.ObservableBoolean ViewModelIsVisibleIndexesViewObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDays4(jwa.or.jp.valnoria.databinding.CustomDays2To13Binding ForecastDays4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndex4ViewData(jwa.or.jp.valnoria.model.data.IndexViewData ViewModelIndex4ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 55 is also set by fieldId 14 of DaysReadingsViewData.
     */
    private boolean onChangeViewModelDaysReadingsViewDataDaysReading2(jwa.or.jp.valnoria.model.data.DaysReadingViewData ViewModelDaysReadingsViewDataDaysReading2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDaysIndexesItem2(jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding ForecastDaysIndexesItem2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 57 is the highest source bit. Bits 58 to 60 belong to the two setters and invalidateAll.
     */
    private boolean onChangeViewModelIndex1ViewData(jwa.or.jp.valnoria.model.data.IndexViewData ViewModelIndex1ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind is executed. It snapshots and clears the mask, reads every source whose
     * mask matches, and re-registers observers so later changes reach onFieldChange. It then
     * applies the values to views and includes, and finally runs pending bindings on each include.
     * Values that change while it runs set fresh bits and lead to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. Everything after works on the local
        // copy, so a setter or change handler that runs meanwhile marks mDirtyFlags for the next
        // pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Both models are read once into locals, so the read and apply sections use the same
        // instances even if a setter runs during the pass.
        jwa.or.jp.valnoria.contents.forecast.MainViewModel activityViewModel = mActivityViewModel;
        jwa.or.jp.valnoria.contents.forecast.DaysForecastViewModel viewModel = mViewModel;
        // Locals start at null, false or 0. Each is overwritten only inside the block whose mask
        // matches, and it is applied only under the identical mask, so a default is never pushed
        // to a view that was not due for an update.
        int activityViewModelIsHideAdsLiveValueViewGONEViewVISIBLE = 0;
        jwa.or.jp.valnoria.model.data.DaysReadingsViewData viewModelDaysReadingsViewData = null;
        jwa.or.jp.valnoria.model.data.DaysReadingViewData viewModelDaysReadingsViewDataDaysReading0 = null;
        jwa.or.jp.valnoria.model.data.DaysReadingViewData viewModelDaysReadingsViewDataDaysReading1 = null;
        jwa.or.jp.valnoria.model.data.DaysReadingViewData viewModelDaysReadingsViewDataDaysReading2 = null;
        java.lang.String viewModelForecastTabTypeLiveName = null;
        int viewModelIsLocationErrorLiveValueViewVISIBLEGONE = 0;
        jwa.or.jp.valnoria.model.data.DaysWarnViewData viewModelWarnViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter02DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter03DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter04DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter05DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter06DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter07DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter08DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter09DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter10DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter11DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter12DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewModelAfter13DaysViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.IndexViewData viewModelIndex1ViewData = null;
        jwa.or.jp.valnoria.model.data.IndexViewData viewModelIndex2ViewData = null;
        jwa.or.jp.valnoria.model.data.IndexViewData viewModelIndex3ViewData = null;
        jwa.or.jp.valnoria.model.data.IndexViewData viewModelIndex4ViewData = null;
        jwa.or.jp.valnoria.model.data.IndexViewData viewModelIndex5ViewData = null;
        jwa.or.jp.valnoria.model.data.InHouseAdsViewData viewModelInHouseAdsViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.TenkijpLivedData viewModelTenkijpLivedDataLiveValue = null;
        boolean viewModelSwipeRefreshingLiveValue = false;
        java.lang.String viewModelIsOpenTwoWeeksViewLiveValueTwoWeekOpenButtonText = null;
        int viewModelIsOpenTwoWeeksViewLiveValueViewVISIBLEGONE = 0;
        jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData viewModelTodayViewDataLiveValue = null;
        jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData viewModelTomorrowViewDataLiveValue = null;
        java.lang.String viewModelDebugTextObsGet = null;
        java.lang.String viewModelDebugCityNameTextObsGet = null;
        int viewModelIsVisibleIndexesViewObsGetViewVISIBLEGONE = 0;

        // Bit 60 comes only from invalidateAll, so the is_debug resource is consulted on full
        // rebinds only. A resource has no change notification, so no observer is registered for
        // it.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            // read @bool/is_debug
            boolean isDebug = this.daysDebugLayout.getResources().getBoolean(R.bool.is_debug);
            if (!isDebug) {
                dirtyFlags |= 0x8000000000000000L;
            }
        }
        // Mask 0x1400000000002000 is bit 60 (invalidateAll), bit 58 (setActivityViewModel) and bit
        // 13 (isHideAdsLive changed).
        if ((dirtyFlags & 0x1400000000002000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelIsHideAdsLive = null;
            if (activityViewModel != null) {
                // read activityViewModel.isHideAdsLive
                activityViewModelIsHideAdsLive = activityViewModel.isHideAdsLive();
            }
            // Re-registering under id 13 moves the observer to the LiveData currently returned.
            // Registering null when the activity model is absent drops the old observer.
            updateLiveDataRegistration(13, activityViewModelIsHideAdsLive);

            // read androidx.databinding.ViewDataBinding.safeUnbox(activityViewModel.isHideAdsLive.getValue())
            boolean activityViewModelIsHideAdsLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelIsHideAdsLive != null ? activityViewModelIsHideAdsLive.getValue() : null);
            if (activityViewModelIsHideAdsLiveValue) {
                dirtyFlags |= 0x4000000000000000L;
            }
            else {
                dirtyFlags |= 0x2000000000000000L;
            }
            // Example: a LiveData holding true gives GONE for the three ad views. A null activity
            // model, null LiveData or null value all unbox to false and give VISIBLE.
            activityViewModelIsHideAdsLiveValueViewGONEViewVISIBLE = activityViewModelIsHideAdsLiveValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // 0x1ad6a5b3c1975e9e is the union of every view-model mask below: bits 59 and 60 plus each
        // source bit that reads from viewModel. Include bits, such as bit 6 for forecastDays2, and
        // the activity bits 13 and 58 are not in it, so those changes skip this whole section.
        if ((dirtyFlags & 0x1ad6a5b3c1975e9eL) != 0) {

            // 0x1880010001000002 covers bit 1 (the DaysReadingsViewData object) and bits 24, 40
            // and 55 (one reading or its parent property). Each nested reading is reached through
            // the parent object, so the parent is fetched first.
            if ((dirtyFlags & 0x1880010001000002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.daysReadingsViewData
                    viewModelDaysReadingsViewData = viewModel.getDaysReadingsViewData();
                }
                // Keeps id 1 observing the current DaysReadingsViewData. Its property changes 12
                // to 14 then arrive as the three reading bits.
                updateRegistration(1, viewModelDaysReadingsViewData);

                // Each reading branch tests bit 1 plus its own bit. A change to the parent
                // refreshes all three readings, while a change to one reading refreshes only that
                // one.
                if ((dirtyFlags & 0x1800000001000002L) != 0) {
                    if (viewModelDaysReadingsViewData != null) {
                        // read viewModel.daysReadingsViewData.daysReading0
                        viewModelDaysReadingsViewDataDaysReading0 = viewModelDaysReadingsViewData.getDaysReading0();
                    }
                    // Registered even when null, so a reading replaced by null stops being
                    // observed.
                    updateRegistration(24, viewModelDaysReadingsViewDataDaysReading0);
                }
                // Same branch for daysReading1, keyed on bit 40 and observed under id 40.
                if ((dirtyFlags & 0x1800010000000002L) != 0) {
                    if (viewModelDaysReadingsViewData != null) {
                        // read viewModel.daysReadingsViewData.daysReading1
                        viewModelDaysReadingsViewDataDaysReading1 = viewModelDaysReadingsViewData.getDaysReading1();
                    }
                    updateRegistration(40, viewModelDaysReadingsViewDataDaysReading1);
                }
                // Same branch for daysReading2, keyed on bit 55 and observed under id 55.
                if ((dirtyFlags & 0x1880000000000002L) != 0) {
                    if (viewModelDaysReadingsViewData != null) {
                        // read viewModel.daysReadingsViewData.daysReading2
                        viewModelDaysReadingsViewDataDaysReading2 = viewModelDaysReadingsViewData.getDaysReading2();
                    }
                    updateRegistration(55, viewModelDaysReadingsViewDataDaysReading2);
                }
            }
            // The tab type reaches the view as its enum name(). A null LiveData or value leaves
            // viewModelForecastTabTypeLiveName null.
            if ((dirtyFlags & 0x1800000000000004L) != 0) {
                androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.contents.forecast.ForecastTabType> viewModelForecastTabTypeLive = null;
                jwa.or.jp.valnoria.contents.forecast.ForecastTabType viewModelForecastTabTypeLiveValue = null;
                if (viewModel != null) {
                    // read viewModel.forecastTabTypeLive
                    viewModelForecastTabTypeLive = viewModel.getForecastTabTypeLive();
                }
                // The LiveData is registered before its value is read, so a later value change
                // triggers onFieldChange case 2.
                updateLiveDataRegistration(2, viewModelForecastTabTypeLive);

                if (viewModelForecastTabTypeLive != null) {
                    // read viewModel.forecastTabTypeLive.getValue()
                    viewModelForecastTabTypeLiveValue = viewModelForecastTabTypeLive.getValue();
                }

                if (viewModelForecastTabTypeLiveValue != null) {
                    // read viewModel.forecastTabTypeLive.getValue().name
                    viewModelForecastTabTypeLiveName = viewModelForecastTabTypeLiveValue.name();
                }
            }
            // A null LiveData or value unboxes to false, so the location-error view defaults to
            // GONE.
            if ((dirtyFlags & 0x1800000000000008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLocationErrorLive = null;
                if (viewModel != null) {
                    // read viewModel.isLocationErrorLive
                    viewModelIsLocationErrorLive = viewModel.isLocationErrorLive();
                }
                updateLiveDataRegistration(3, viewModelIsLocationErrorLive);

                // read viewModel.isLocationErrorLive.getValue() ? VISIBLE : GONE
                viewModelIsLocationErrorLiveValueViewVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLocationErrorLive != null ? viewModelIsLocationErrorLive.getValue() : null) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Only the LiveData's current value is kept. When the view model or LiveData is null,
            // null is passed on to liveHeader.
            if ((dirtyFlags & 0x1800000000000010L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.DaysWarnViewData> viewModelWarnViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.warnViewDataLive
                    viewModelWarnViewDataLive = viewModel.getWarnViewDataLive();
                }
                updateLiveDataRegistration(4, viewModelWarnViewDataLive);

                if (viewModelWarnViewDataLive != null) {
                    // read viewModel.warnViewDataLive.getValue()
                    viewModelWarnViewDataLiveValue = viewModelWarnViewDataLive.getValue();
                }
            }
            // This block and the other afterNN blocks each read one LiveData, register it under
            // its own id and keep its value for one forecastDays include. The numbers 02 to 13
            // line up with forecastDays2 to forecastDays13 in the apply section.
            if ((dirtyFlags & 0x1800000000000080L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter02DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after02DaysViewDataLive
                    viewModelAfter02DaysViewDataLive = viewModel.getAfter02DaysViewDataLive();
                }
                updateLiveDataRegistration(7, viewModelAfter02DaysViewDataLive);

                if (viewModelAfter02DaysViewDataLive != null) {
                    // read viewModel.after02DaysViewDataLive.getValue()
                    viewModelAfter02DaysViewDataLiveValue = viewModelAfter02DaysViewDataLive.getValue();
                }
            }
            // IndexViewData objects are observed with updateRegistration rather than as LiveData.
            // Their notifications therefore come through the observable callback and need no
            // lifecycle owner.
            if ((dirtyFlags & 0x1800000000000200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.index2ViewData
                    viewModelIndex2ViewData = viewModel.getIndex2ViewData();
                }
                // Id 9 is the same id onFieldChange routes to onChangeViewModelIndex2ViewData.
                updateRegistration(9, viewModelIndex2ViewData);
            }
            if ((dirtyFlags & 0x1800000000000400L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter12DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after12DaysViewDataLive
                    viewModelAfter12DaysViewDataLive = viewModel.getAfter12DaysViewDataLive();
                }
                updateLiveDataRegistration(10, viewModelAfter12DaysViewDataLive);

                if (viewModelAfter12DaysViewDataLive != null) {
                    // read viewModel.after12DaysViewDataLive.getValue()
                    viewModelAfter12DaysViewDataLiveValue = viewModelAfter12DaysViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000000000800L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter13DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after13DaysViewDataLive
                    viewModelAfter13DaysViewDataLive = viewModel.getAfter13DaysViewDataLive();
                }
                updateLiveDataRegistration(11, viewModelAfter13DaysViewDataLive);

                if (viewModelAfter13DaysViewDataLive != null) {
                    // read viewModel.after13DaysViewDataLive.getValue()
                    viewModelAfter13DaysViewDataLiveValue = viewModelAfter13DaysViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000000001000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter03DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after03DaysViewDataLive
                    viewModelAfter03DaysViewDataLive = viewModel.getAfter03DaysViewDataLive();
                }
                updateLiveDataRegistration(12, viewModelAfter03DaysViewDataLive);

                if (viewModelAfter03DaysViewDataLive != null) {
                    // read viewModel.after03DaysViewDataLive.getValue()
                    viewModelAfter03DaysViewDataLiveValue = viewModelAfter03DaysViewDataLive.getValue();
                }
            }
            // MutableLiveData is handled like LiveData here: only getValue() is read, and nothing
            // is written back.
            if ((dirtyFlags & 0x1800000000004000L) != 0) {
                androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.InHouseAdsViewData> viewModelInHouseAdsViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.inHouseAdsViewDataLive
                    viewModelInHouseAdsViewDataLive = viewModel.getInHouseAdsViewDataLive();
                }
                updateLiveDataRegistration(14, viewModelInHouseAdsViewDataLive);

                if (viewModelInHouseAdsViewDataLive != null) {
                    // read viewModel.inHouseAdsViewDataLive.getValue()
                    viewModelInHouseAdsViewDataLiveValue = viewModelInHouseAdsViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000000010000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TenkijpLivedData> viewModelTenkijpLivedDataLive = null;
                if (viewModel != null) {
                    // read viewModel.tenkijpLivedDataLive
                    viewModelTenkijpLivedDataLive = viewModel.getTenkijpLivedDataLive();
                }
                updateLiveDataRegistration(16, viewModelTenkijpLivedDataLive);

                if (viewModelTenkijpLivedDataLive != null) {
                    // read viewModel.tenkijpLivedDataLive.getValue()
                    viewModelTenkijpLivedDataLiveValue = viewModelTenkijpLivedDataLive.getValue();
                }
            }
            // A null LiveData or value gives false, so the refresh indicator is switched off
            // instead of keeping its previous state.
            if ((dirtyFlags & 0x1800000000020000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSwipeRefreshingLive = null;
                if (viewModel != null) {
                    // read viewModel.swipeRefreshingLive
                    viewModelSwipeRefreshingLive = viewModel.getSwipeRefreshingLive();
                }
                updateLiveDataRegistration(17, viewModelSwipeRefreshingLive);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.swipeRefreshingLive.getValue())
                viewModelSwipeRefreshingLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwipeRefreshingLive != null ? viewModelSwipeRefreshingLive.getValue() : null);
            }
            // Same pattern as index2: index3 is observed under id 18 and keyed on bit 18.
            if ((dirtyFlags & 0x1800000000040000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.index3ViewData
                    viewModelIndex3ViewData = viewModel.getIndex3ViewData();
                }
                updateRegistration(18, viewModelIndex3ViewData);
            }
            if ((dirtyFlags & 0x1800000000100000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter05DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after05DaysViewDataLive
                    viewModelAfter05DaysViewDataLive = viewModel.getAfter05DaysViewDataLive();
                }
                updateLiveDataRegistration(20, viewModelAfter05DaysViewDataLive);

                if (viewModelAfter05DaysViewDataLive != null) {
                    // read viewModel.after05DaysViewDataLive.getValue()
                    viewModelAfter05DaysViewDataLiveValue = viewModelAfter05DaysViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000000800000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter10DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after10DaysViewDataLive
                    viewModelAfter10DaysViewDataLive = viewModel.getAfter10DaysViewDataLive();
                }
                updateLiveDataRegistration(23, viewModelAfter10DaysViewDataLive);

                if (viewModelAfter10DaysViewDataLive != null) {
                    // read viewModel.after10DaysViewDataLive.getValue()
                    viewModelAfter10DaysViewDataLiveValue = viewModelAfter10DaysViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000040000000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter06DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after06DaysViewDataLive
                    viewModelAfter06DaysViewDataLive = viewModel.getAfter06DaysViewDataLive();
                }
                updateLiveDataRegistration(30, viewModelAfter06DaysViewDataLive);

                if (viewModelAfter06DaysViewDataLive != null) {
                    // read viewModel.after06DaysViewDataLive.getValue()
                    viewModelAfter06DaysViewDataLiveValue = viewModelAfter06DaysViewDataLive.getValue();
                }
            }
            // Both outputs come from one unboxed value. True gives the close-button string and
            // VISIBLE; false or null gives the open-button string and GONE.
            if ((dirtyFlags & 0x1800000080000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOpenTwoWeeksViewLive = null;
                if (viewModel != null) {
                    // read viewModel.isOpenTwoWeeksViewLive
                    viewModelIsOpenTwoWeeksViewLive = viewModel.isOpenTwoWeeksViewLive();
                }
                updateLiveDataRegistration(31, viewModelIsOpenTwoWeeksViewLive);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOpenTwoWeeksViewLive.getValue())
                boolean viewModelIsOpenTwoWeeksViewLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenTwoWeeksViewLive != null ? viewModelIsOpenTwoWeeksViewLive.getValue() : null);

                // read viewModel.isOpenTwoWeeksViewLive.getValue() ? @string/days_forecast_2week_close_button : @string/days_forecast_2week_open_button
                viewModelIsOpenTwoWeeksViewLiveValueTwoWeekOpenButtonText = this.twoWeekOpenButton.getResources().getString(viewModelIsOpenTwoWeeksViewLiveValue ? R.string.days_forecast_2week_close_button : R.string.days_forecast_2week_open_button);
                viewModelIsOpenTwoWeeksViewLiveValueViewVISIBLEGONE = viewModelIsOpenTwoWeeksViewLiveValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1800000100000000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter07DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after07DaysViewDataLive
                    viewModelAfter07DaysViewDataLive = viewModel.getAfter07DaysViewDataLive();
                }
                updateLiveDataRegistration(32, viewModelAfter07DaysViewDataLive);

                if (viewModelAfter07DaysViewDataLive != null) {
                    // read viewModel.after07DaysViewDataLive.getValue()
                    viewModelAfter07DaysViewDataLiveValue = viewModelAfter07DaysViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000200000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.index5ViewData
                    viewModelIndex5ViewData = viewModel.getIndex5ViewData();
                }
                updateRegistration(33, viewModelIndex5ViewData);
            }
            // The today and tomorrow blocks are independent, so a change to one does not re-read
            // the other.
            if ((dirtyFlags & 0x1800001000000000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData> viewModelTodayViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.todayViewDataLive
                    viewModelTodayViewDataLive = viewModel.getTodayViewDataLive();
                }
                updateLiveDataRegistration(36, viewModelTodayViewDataLive);

                if (viewModelTodayViewDataLive != null) {
                    // read viewModel.todayViewDataLive.getValue()
                    viewModelTodayViewDataLiveValue = viewModelTodayViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1800002000000000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.TodayAndTomorrowViewData> viewModelTomorrowViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.tomorrowViewDataLive
                    viewModelTomorrowViewDataLive = viewModel.getTomorrowViewDataLive();
                }
                updateLiveDataRegistration(37, viewModelTomorrowViewDataLive);

                if (viewModelTomorrowViewDataLive != null) {
                    // read viewModel.tomorrowViewDataLive.getValue()
                    viewModelTomorrowViewDataLiveValue = viewModelTomorrowViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1800008000000000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter08DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after08DaysViewDataLive
                    viewModelAfter08DaysViewDataLive = viewModel.getAfter08DaysViewDataLive();
                }
                updateLiveDataRegistration(39, viewModelAfter08DaysViewDataLive);

                if (viewModelAfter08DaysViewDataLive != null) {
                    // read viewModel.after08DaysViewDataLive.getValue()
                    viewModelAfter08DaysViewDataLiveValue = viewModelAfter08DaysViewDataLive.getValue();
                }
            }
            // The ObservableField is registered under id 42 and read with get(). A null field
            // leaves the text null.
            if ((dirtyFlags & 0x1800040000000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDebugTextObs = null;
                if (viewModel != null) {
                    // read viewModel.debugTextObs
                    viewModelDebugTextObs = viewModel.getDebugTextObs();
                }
                updateRegistration(42, viewModelDebugTextObs);

                if (viewModelDebugTextObs != null) {
                    // read viewModel.debugTextObs.get()
                    viewModelDebugTextObsGet = viewModelDebugTextObs.get();
                }
            }
            if ((dirtyFlags & 0x1800200000000000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter09DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after09DaysViewDataLive
                    viewModelAfter09DaysViewDataLive = viewModel.getAfter09DaysViewDataLive();
                }
                updateLiveDataRegistration(45, viewModelAfter09DaysViewDataLive);

                if (viewModelAfter09DaysViewDataLive != null) {
                    // read viewModel.after09DaysViewDataLive.getValue()
                    viewModelAfter09DaysViewDataLiveValue = viewModelAfter09DaysViewDataLive.getValue();
                }
            }
            // Same as the debug text block, using id 47 and debugCityNameTextView.
            if ((dirtyFlags & 0x1800800000000000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDebugCityNameTextObs = null;
                if (viewModel != null) {
                    // read viewModel.debugCityNameTextObs
                    viewModelDebugCityNameTextObs = viewModel.getDebugCityNameTextObs();
                }
                updateRegistration(47, viewModelDebugCityNameTextObs);

                if (viewModelDebugCityNameTextObs != null) {
                    // read viewModel.debugCityNameTextObs.get()
                    viewModelDebugCityNameTextObsGet = viewModelDebugCityNameTextObs.get();
                }
            }
            if ((dirtyFlags & 0x1802000000000000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter11DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after11DaysViewDataLive
                    viewModelAfter11DaysViewDataLive = viewModel.getAfter11DaysViewDataLive();
                }
                updateLiveDataRegistration(49, viewModelAfter11DaysViewDataLive);

                if (viewModelAfter11DaysViewDataLive != null) {
                    // read viewModel.after11DaysViewDataLive.getValue()
                    viewModelAfter11DaysViewDataLiveValue = viewModelAfter11DaysViewDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1804000000000000L) != 0) {
                androidx.lifecycle.LiveData<jwa.or.jp.valnoria.model.data.AfterNDaysViewData> viewModelAfter04DaysViewDataLive = null;
                if (viewModel != null) {
                    // read viewModel.after04DaysViewDataLive
                    viewModelAfter04DaysViewDataLive = viewModel.getAfter04DaysViewDataLive();
                }
                updateLiveDataRegistration(50, viewModelAfter04DaysViewDataLive);

                if (viewModelAfter04DaysViewDataLive != null) {
                    // read viewModel.after04DaysViewDataLive.getValue()
                    viewModelAfter04DaysViewDataLiveValue = viewModelAfter04DaysViewDataLive.getValue();
                }
            }
            // Unlike the Boolean LiveData blocks, this checks for null directly: a null
            // ObservableBoolean yields GONE.
            if ((dirtyFlags & 0x1810000000000000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsVisibleIndexesViewObs = null;
                if (viewModel != null) {
                    // read viewModel.isVisibleIndexesViewObs
                    viewModelIsVisibleIndexesViewObs = viewModel.isVisibleIndexesViewObs();
                }
                updateRegistration(52, viewModelIsVisibleIndexesViewObs);

                // read viewModel.isVisibleIndexesViewObs.get() ? VISIBLE : GONE
                viewModelIsVisibleIndexesViewObsGetViewVISIBLEGONE = (viewModelIsVisibleIndexesViewObs != null && viewModelIsVisibleIndexesViewObs.get()) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1840000000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.index4ViewData
                    viewModelIndex4ViewData = viewModel.getIndex4ViewData();
                }
                updateRegistration(54, viewModelIndex4ViewData);
            }
            // 0x1a00000000000000 is bits 60, 59 and 57.
            if ((dirtyFlags & 0x1a00000000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.index1ViewData
                    viewModelIndex1ViewData = viewModel.getIndex1ViewData();
                }
                updateRegistration(57, viewModelIndex1ViewData);
            }
        }
        // The apply section repeats each read mask exactly, so a view is touched only when its
        // value was recomputed above.
        if ((dirtyFlags & 0x1400000000002000L) != 0) {
            this.adView.setVisibility(activityViewModelIsHideAdsLiveValueViewGONEViewVISIBLE);
            this.fluidAdViewOnReading.setVisibility(activityViewModelIsHideAdsLiveValueViewGONEViewVISIBLE);
            this.infeed1AdView.setVisibility(activityViewModelIsHideAdsLiveValueViewGONEViewVISIBLE);
        }
        // The text setter is given null when the debug field or its value is null.
        if ((dirtyFlags & 0x1800040000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysDebugInfo, viewModelDebugTextObsGet);
        }
        // The resource is read again here rather than reusing isDebug from the read section. Both
        // reads happen under the same bit 60 condition.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            this.daysDebugLayout.setVisibility(this.daysDebugLayout.getResources().getBoolean(R.bool.is_debug) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1800800000000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugCityNameTextView, viewModelDebugCityNameTextObsGet);
        }
        // Includes are applied in a different order from the reads, which is harmless because each
        // step depends only on its own mask. setViewData hands the value to the include, and that
        // include's own pass, run by executeBindingsOn below, applies it.
        if ((dirtyFlags & 0x1800000000800000L) != 0) {
            this.forecastDays10.setViewData(viewModelAfter10DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1802000000000000L) != 0) {
            this.forecastDays11.setViewData(viewModelAfter11DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800000000000400L) != 0) {
            this.forecastDays12.setViewData(viewModelAfter12DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800000000000800L) != 0) {
            this.forecastDays13.setViewData(viewModelAfter13DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800000000000080L) != 0) {
            this.forecastDays2.setViewData(viewModelAfter02DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800000000001000L) != 0) {
            this.forecastDays3.setViewData(viewModelAfter03DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1804000000000000L) != 0) {
            this.forecastDays4.setViewData(viewModelAfter04DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800000000100000L) != 0) {
            this.forecastDays5.setViewData(viewModelAfter05DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800000040000000L) != 0) {
            this.forecastDays6.setViewData(viewModelAfter06DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800000100000000L) != 0) {
            this.forecastDays7.setViewData(viewModelAfter07DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800008000000000L) != 0) {
            this.forecastDays8.setViewData(viewModelAfter08DaysViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800200000000000L) != 0) {
            this.forecastDays9.setViewData(viewModelAfter09DaysViewDataLiveValue);
        }
        // Each of the five index includes is updated under the mask of its own IndexViewData.
        // Example: bit 9 updates only forecastDaysIndexesItem2.
        if ((dirtyFlags & 0x1a00000000000000L) != 0) {
            this.forecastDaysIndexesItem1.setIndexViewData(viewModelIndex1ViewData);
        }
        if ((dirtyFlags & 0x1800000000000200L) != 0) {
            this.forecastDaysIndexesItem2.setIndexViewData(viewModelIndex2ViewData);
        }
        if ((dirtyFlags & 0x1800000000040000L) != 0) {
            this.forecastDaysIndexesItem3.setIndexViewData(viewModelIndex3ViewData);
        }
        if ((dirtyFlags & 0x1840000000000000L) != 0) {
            this.forecastDaysIndexesItem4.setIndexViewData(viewModelIndex4ViewData);
        }
        if ((dirtyFlags & 0x1800000200000000L) != 0) {
            this.forecastDaysIndexesItem5.setIndexViewData(viewModelIndex5ViewData);
        }
        // Today and tomorrow use bits 36 and 37 respectively.
        if ((dirtyFlags & 0x1800001000000000L) != 0) {
            this.forecastDaysToday.setViewData(viewModelTodayViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1800002000000000L) != 0) {
            this.forecastDaysTomorrow.setViewData(viewModelTomorrowViewDataLiveValue);
        }
        if ((dirtyFlags & 0x1810000000000000L) != 0) {
            this.forecastIndexesLayout.setVisibility(viewModelIsVisibleIndexesViewObsGetViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1800000000004000L) != 0) {
            this.inHouseAdsView.setViewData(viewModelInHouseAdsViewDataLiveValue);
        }
        // liveHeader takes two separately observed inputs, each applied only under its own bit. A
        // warning change does not resend the tenkijp data, and the reverse also holds.
        if ((dirtyFlags & 0x1800000000010000L) != 0) {
            this.liveHeader.setTenkijpLivedData(viewModelTenkijpLivedDataLiveValue);
        }
        if ((dirtyFlags & 0x1800000000000010L) != 0) {
            this.liveHeader.setWarnViewData(viewModelWarnViewDataLiveValue);
        }
        // setAnimatedVisibility is the project's adapter in ViewDataBindingAdapters. It receives
        // the same VISIBLE/GONE value for both mboundView12 and twoWeekHelpAccButton, while the
        // button text switches in the same step.
        if ((dirtyFlags & 0x1800000080000000L) != 0) {
            jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters.setAnimatedVisibility(this.mboundView12, viewModelIsOpenTwoWeeksViewLiveValueViewVISIBLEGONE);
            jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters.setAnimatedVisibility(this.twoWeekHelpAccButton, viewModelIsOpenTwoWeeksViewLiveValueViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twoWeekOpenButton, viewModelIsOpenTwoWeeksViewLiveValueTwoWeekOpenButtonText);
        }
        if ((dirtyFlags & 0x1800000000000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelForecastTabTypeLiveName);
        }
        if ((dirtyFlags & 0x1800000000000008L) != 0) {
            this.mboundView6.setVisibility(viewModelIsLocationErrorLiveValueViewVISIBLEGONE);
        }
        // Each reading include is refreshed when either the parent object (bit 1) or its own
        // reading bit changed.
        if ((dirtyFlags & 0x1800000001000002L) != 0) {
            this.newDaysReading0.setViewData(viewModelDaysReadingsViewDataDaysReading0);
        }
        if ((dirtyFlags & 0x1800010000000002L) != 0) {
            this.newDaysReading1.setViewData(viewModelDaysReadingsViewDataDaysReading1);
        }
        if ((dirtyFlags & 0x1880000000000002L) != 0) {
            this.newDaysReading2.setViewData(viewModelDaysReadingsViewDataDaysReading2);
        }
        // The Boolean computed from swipeRefreshingLive goes straight into setRefreshing.
        if ((dirtyFlags & 0x1800000000020000L) != 0) {
            this.swipeRefreshLayout.setRefreshing(viewModelSwipeRefreshingLiveValue);
        }
        // Includes run last, after this binding has handed them new values, so each include binds
        // with the data set in this pass. The order matches invalidateAll, hasPendingBindings and
        // setLifecycleOwner.
        executeBindingsOn(liveHeader);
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
        executeBindingsOn(forecastDays10);
        executeBindingsOn(forecastDays11);
        executeBindingsOn(forecastDays12);
        executeBindingsOn(forecastDays13);
        executeBindingsOn(forecastDaysIndexesItem1);
        executeBindingsOn(forecastDaysIndexesItem2);
        executeBindingsOn(forecastDaysIndexesItem3);
        executeBindingsOn(forecastDaysIndexesItem4);
        executeBindingsOn(forecastDaysIndexesItem5);
        executeBindingsOn(newDaysReading0);
        executeBindingsOn(newDaysReading1);
        executeBindingsOn(newDaysReading2);
        executeBindingsOn(inHouseAdsView);
    }
}
