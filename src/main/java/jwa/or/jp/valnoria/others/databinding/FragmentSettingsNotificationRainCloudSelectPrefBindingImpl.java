/*
 * Binds the rain-cloud prefecture-list layout, a FrameLayout root with one EpoxyRecyclerView, to a
 * PrefViewModel variable. The constructor maps two slots, passes the list to the superclass,
 * records the binding on the root and schedules a first pass. Dirty bits live in one long guarded
 * by synchronizing on this; invalidateAll sets one, executeBindings clears all, and
 * hasPendingBindings checks for any. Setting the view model stores it without scheduling work,
 * since no view reads it.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.PrefViewModel;

public class FragmentSettingsNotificationRainCloudSelectPrefBindingImpl extends FragmentSettingsNotificationRainCloudSelectPrefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view with id epoxy_recycler_view to slot 1; the list must carry this id, or
        // slot 1 stays empty.
        sViewsWithIds.put(R.id.epoxy_recycler_view, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSettingsNotificationRainCloudSelectPrefBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: 0 for the root, 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsNotificationRainCloudSelectPrefBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EpoxyRecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with flag 1 alone.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            // Only the viewModel id is accepted; any other id leaves the binding unchanged and
            // returns false.
            setViewModel((PrefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrefViewModel ViewModel) {
        // Stores the model without marking anything dirty, as no view in this layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to evaluate, so it only resets the bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
