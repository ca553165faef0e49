/*
 * Binds the hide-ads sample images list item, whose root is an EpoxyRecyclerView exposed as
 * horizontalEpoxyRecyclerView. The constructor maps that one view, clears its tag and calls
 * invalidateAll, which sets the full-rebind bit and schedules executeBindings, and that pass only
 * clears the dirty flags. setViewData keeps the value for getViewData without marking anything
 * dirty, so no view of this layout is written from viewData here.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel;

public class ListItemHideAdsSampleImagesBindingImpl extends ListItemHideAdsSampleImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 stands for viewData and 0x2 for a full rebind; starting at -1 leaves every bit set
     * until invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ListItemHideAdsSampleImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose index 0 is the root EpoxyRecyclerView handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemHideAdsSampleImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[0]
        );
        this.horizontalEpoxyRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit
                // before requestRebind schedules a pass.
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
        if (BR.viewData == variableId) {
            setViewData((HideAdsSamplesViewModel.ItemViewData.Images) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable HideAdsSamplesViewModel.ItemViewData.Images ViewData) {
        this.mViewData = ViewData;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing here is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so field changes never trigger a
        // rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
