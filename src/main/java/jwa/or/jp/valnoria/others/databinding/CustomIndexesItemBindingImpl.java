/*
 * Fills one index item from an IndexViewData. setIndexViewData, called directly or through
 * setVariable with BR.indexViewData, stores the data, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock, reads the name, visibility and
 * drawable from the data, and writes them to the label, the root view's visibility and the icon.
 * The constructor's invalidateAll sets bit 0x2, so the first pass runs even with no data. With
 * null data the label gets null text, the icon gets a null drawable and the item is GONE.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class CustomIndexesItemBindingImpl extends CustomIndexesItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the inner layout needs an id entry; the root, label and icon fill slots 0, 1 and 2
        // without this table.
        sViewsWithIds.put(R.id.index_item_inner_layout, 3);
    }

    public CustomIndexesItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, label, icon and inner layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomIndexesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.indexItemRootView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means full invalidation and 0x1 means a new IndexViewData; the bind pass
                // runs its updates when either bit is set.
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
        // Any other id returns false, so the caller learns this binding has no such variable.
        if (BR.indexViewData == variableId) {
            setIndexViewData((jwa.or.jp.valnoria.others.model.data.IndexViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndexViewData(@Nullable jwa.or.jp.valnoria.others.model.data.IndexViewData indexViewData) {
        this.mIndexViewData = indexViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indexViewData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String indexViewDataIndexName = null;
        android.graphics.drawable.Drawable indexViewDataIconDrawable = null;
        boolean indexViewDataIsVisible = false;
        int indexItemRootViewMBoundVisibility = 0;
        jwa.or.jp.valnoria.others.model.data.IndexViewData indexViewData = mIndexViewData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (indexViewData != null) {
                    // read indexViewData.indexName
                    indexViewDataIndexName = indexViewData.getIndexName();
                    // read indexViewData.isVisible()
                    indexViewDataIsVisible = indexViewData.isVisible();
                    // read indexViewData.iconDrawable
                    indexViewDataIconDrawable = indexViewData.getIconDrawable();
                }
            // 0x8 records that the visible branch was chosen, and 0x4 records the other branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(indexViewDataIsVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read indexViewData.isVisible() ? View.VISIBLE : View.GONE
                indexItemRootViewMBoundVisibility = ((indexViewDataIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isVisible() false gives GONE, so the item takes no space in its parent.
        if ((dirtyFlags & 0x3L) != 0) {
            jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.icon, indexViewDataIconDrawable);
            this.indexItemRootView.setVisibility(indexItemRootViewMBoundVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, indexViewDataIndexName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
