/*
 * Concrete binding for the images list item. Its layout has one bound view, the EpoxyRecyclerView
 * at the root, and no binding expressions. setViewData records the view data for getViewData, and
 * setVariable routes id 59 to it. A binding pass only resets mDirtyFlags to zero, so
 * hasPendingBindings reports false once a pass has run.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 広告非表示サンプル画像リストのアイテムViewレイアウトをBindingするためのクラスです。
 *
 */
@SuppressWarnings("unused")
public class ListItemHideAdsSampleImagesBindingImpl extends ListItemHideAdsSampleImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ListItemHideAdsSampleImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array is enough because the recycler view is itself the layout root, which is
        // why bindings[0] becomes horizontalEpoxyRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemHideAdsSampleImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[0]
            );
        this.horizontalEpoxyRecyclerView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, and that rebind only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 59 is accepted. Any other id returns false, and an object of another type under
        // id 59 throws ClassCastException.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.Images) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.Images ViewData) {
        this.mViewData = ViewData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count given to super is 0, so
        // this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on viewData, so nothing is read or written. Clearing the flags under
            // the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
