/*
 * Implements the sortable row binding. setViewData stores the item, sets dirty bit 0x1 under the
 * instance lock and requests a rebind; executeBindings then copies and clears the bits and writes
 * the item's icon drawable and title. The delete button gets one shared click listener, attached
 * only on a full refresh (bit 0x2). That listener calls back into _internalCallbackOnClick, which
 * passes the clicked view to the current item's onClickDeleteButtonFunc. Because the item is read
 * when the click happens, a row reused for another item needs no new listener.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;

public class ListItemSettingsIndexesSortableIndexesBindingImpl extends ListItemSettingsIndexesSortableIndexesBinding implements jwa.or.jp.valnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The sort handle has no binding expressions but is still collected: it is found by its id
        // and placed in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortable_imageview, 4);
    }
    /**
     * One delete listener serves the row for its whole lifetime. The constructor builds it with
     * this binding as the target and source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    public ListItemSettingsIndexesSortableIndexesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, which also serves as sortableListViewLayout, 1 the
        // icon, 2 the title, 3 the delete button and 4 the sort handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsIndexesSortableIndexesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Located views get new tags: the fixed strings "delete" and "title" for the delete button
        // and the title, and null for the icon and the root. The sort handle, found by id, is not
        // retagged.
        this.deleteImageview.setTag("delete");
        this.iconImageview.setTag(null);
        this.sortableListViewLayout.setTag(null);
        this.titleTextview.setTag("title");
        setRootTag(root);
        // Assigned before invalidateAll requests the first pass, and that pass attaches it to the
        // delete button.
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and it matches both the 0x2 listener test and the 0x3 content
                // test.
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
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.indexes.register.RegisteredIndexesListViewModel.ItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.indexes.register.RegisteredIndexesListViewModel.ItemViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are tracked, so every call reports
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.settings.indexes.register.RegisteredIndexesListViewModel.ItemViewData viewData = mViewData;
        java.lang.String uiTextviewViewDataFunGetTitle = null;
        android.graphics.drawable.Drawable uiIconImageviewViewDataFunGetIconDrawable = null;

        // A null item leaves both the title and the drawable null, and both are still passed to
        // the views below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewData != null) {
                uiTextviewViewDataFunGetTitle = viewData.getTitle();
                uiIconImageviewViewDataFunGetIconDrawable = viewData.getIconDrawable();
            }
        }
        // The listener object never changes, so it is attached only on a full refresh and not on
        // every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.deleteImageview.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.iconImageview, uiIconImageviewViewDataFunGetIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, uiTextviewViewDataFunGetTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jwa.or.jp.valnoria.contents.settings.indexes.register.RegisteredIndexesListViewModel.ItemViewData viewData = mViewData;
        boolean viewDataJavaLangObjectNull = false;

        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {
            viewData.onClickDeleteButtonFunc(callbackArg_0);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
