/*
 * Binds the views of the activity_settings_indexes_sorting layout to public fields so an activity
 * can reach them without findViewById. bind, or an inflate overload that ends in it, checks the
 * root view's layout tag. The constructor then lets mapBindings fill an array of views by index
 * and casts each slot to its field. No layout expression is applied: setViewModel and setVariable
 * accept a value and discard it, and executeBindings only clears the dirty flags.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.SortableListView;

public class ActivitySettingsIndexesSortingBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take 1
     * to 7 and mapBindings is asked for 8 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.registered_indexes_label, 1);
        sViewsWithIds.put(R.id.indexes_listview, 2);
        sViewsWithIds.put(R.id.registration_indexes_label, 3);
        sViewsWithIds.put(R.id.registration_indexes_linear, 4);
        sViewsWithIds.put(R.id.title_textview, 5);
        sViewsWithIds.put(R.id.icon_imageview, 6);
        sViewsWithIds.put(R.id.textView20, 7);
    }

    // views
    @NonNull
    public final android.widget.ImageView iconImageview;
    @NonNull
    public final SortableListView indexesListview;
    /**
     * Private because it is the root view, which callers get from getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView registeredIndexesLabel;
    @NonNull
    public final android.widget.TextView registrationIndexesLabel;
    @NonNull
    public final android.widget.LinearLayout registrationIndexesLinear;
    @NonNull
    public final android.widget.TextView textView20;
    @NonNull
    public final android.widget.TextView titleTextview;
    /**
     * Starts at -1, with every bit set, until invalidateAll in the constructor replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsIndexesSortingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 must stay one more than the highest index in sViewsWithIds; the casts below
        // assume each slot holds the view type of its field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.iconImageview = (android.widget.ImageView) bindings[6];
        this.indexesListview = (jwa.or.jp.valnoria.customview.SortableListView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked on the root.
        this.mboundView0.setTag(null);
        this.registeredIndexesLabel = (android.widget.TextView) bindings[1];
        this.registrationIndexesLabel = (android.widget.TextView) bindings[3];
        this.registrationIndexesLinear = (android.widget.LinearLayout) bindings[4];
        this.textView20 = (android.widget.TextView) bindings[7];
        this.titleTextview = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag and stands for a full rebind, since no variable has a flag of
            // its own.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is accepted and true is returned, but the value is not stored; any other id
            // returns false.
            case 8 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Takes a view model and ignores it; getViewModel below therefore always returns null.
     */
    public void setViewModel(@Nullable jwa.or.jp.valnoria.mvvm.viewmodel.IndexesRegistrationViewModel ViewModel) {
    }
    @Nullable
    public jwa.or.jp.valnoria.mvvm.viewmodel.IndexesRegistrationViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is applied to views; reading and zeroing the flags only ends the pending
            // state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingsIndexesSortingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingsIndexesSortingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingsIndexesSortingBinding>inflate(inflater, jwa.or.jp.valnoria.R.layout.activity_settings_indexes_sorting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingsIndexesSortingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingsIndexesSortingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind receives the layout's own root carrying the tag it
        // checks.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.activity_settings_indexes_sorting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingsIndexesSortingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingsIndexesSortingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast when the view was not inflated from this layout, because the constructor's
        // casts depend on that layout's view order.
        if (!"layout/activity_settings_indexes_sorting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsIndexesSortingBinding(bindingComponent, view);
    }
}
