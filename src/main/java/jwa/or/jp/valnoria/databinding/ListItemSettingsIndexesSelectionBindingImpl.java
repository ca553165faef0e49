/*
 * Implements the selection row binding. Each setter stores its value, sets a dirty bit under the
 * instance lock and requests a rebind; executeBindings later copies those bits, recomputes the
 * displayed values and pushes them to the views. The item data drives the title text, the caution
 * text and its visibility, the check mark's visibility and the icon resource, and the click
 * listener goes on the root layout. Three bits in mDirtyFlags select the work: 0x1 for new item
 * data, 0x2 for a new listener and 0x4 for a full refresh from invalidateAll. A null item shows
 * empty texts, hidden caution and check views, and icon resource 0.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemSettingsIndexesSelectionBindingImpl extends ListItemSettingsIndexesSelectionBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no views to look up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills five slots: 0 is the root ConstraintLayout, 1 the icon, 2 the title, 3 the
     * caution text and 4 the check mark, matching the casts in the private constructor.
     */
    public ListItemSettingsIndexesSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsIndexesSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Each located view has its tag reset to null before the root is tagged with this binding.
        this.checkImage.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteOfCaution.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes the initial null state
        // to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since 0x4 alone matches both the 0x5 and 0x6 masks in
                // executeBindings, every view is refreshed.
                mDirtyFlags = 0x4L;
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
            setViewData((jwa.or.jp.valnoria.contents.settings.indexes.register.selection.IndexesSelectionViewModel.ItemViewData) variable);
        }
        else if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the dirty bit under the same lock that executeBindings uses to copy and clear the
     * flags, so a change made while a pass is running leaves its bit for the next pass.
     */
    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.indexes.register.selection.IndexesSelectionViewModel.ItemViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock. Setters called during this pass set fresh bits, and
        // the next pass handles them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.settings.indexes.register.selection.IndexesSelectionViewModel.ItemViewData viewData = mViewData;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String uiTextViewDataFunNoteOfCaution = null;
        java.lang.String uiCheckImageViewDataFunGetItemName = null;
        jwa.or.jp.valnoria.model.data.IndexesType uiIconImageViewDataFunGetIndexesType = null;
        int uiCheckImageViewDataFunIsSelected = 0;
        int uiTextViewViewDataFunGetCautionTextGoneUiTextViewViewDataFunGetCautionTextVisible = 0;
        boolean viewDataFunIsCautionText = false;
        boolean viewDataFunIsChecked = false;
        boolean viewDataFunGetIndexesTypeNotNull = false;
        int uiIconImageViewViewDataFunGetIndexesTypeGetIconResId = 0;

        // 0x5 covers both new item data (0x1) and a full refresh (0x4). A change to the listener
        // alone (0x2) skips all work derived from the item.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewData != null) {
                viewDataFunIsCautionText = viewData.isCautionText();
                uiTextViewDataFunNoteOfCaution = viewData.getCautionText();
                uiIconImageViewDataFunGetIndexesType = viewData.getIndexesType();
                viewDataFunIsChecked = viewData.isChecked();
                uiCheckImageViewDataFunGetItemName = viewData.getName();
            }
            if (viewDataFunIsCautionText) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if (viewDataFunIsChecked) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // Example: an item whose isCautionText() is true and isChecked() is false gives
            // VISIBLE for the caution text and GONE for the check mark. A null item leaves both
            // booleans false, so both views are GONE.
            uiTextViewViewDataFunGetCautionTextGoneUiTextViewViewDataFunGetCautionTextVisible = (viewDataFunIsCautionText) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            uiCheckImageViewDataFunIsSelected = (viewDataFunIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // A non-null indexes type adds 0x40 to the local copy, and that bit gates the icon
            // lookup below; otherwise the resource id stays 0.
            viewDataFunGetIndexesTypeNotNull = (uiIconImageViewDataFunGetIndexesType) != (null);
            if (viewDataFunGetIndexesTypeNotNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        // the icon is only resolved when an indexes type is present, otherwise no image
        if ((dirtyFlags & 0x40L) != 0 && uiIconImageViewDataFunGetIndexesType != null) {
            uiIconImageViewViewDataFunGetIndexesTypeGetIconResId = uiIconImageViewDataFunGetIndexesType.getIconResId();
        }
        // All item-derived views are written together, even when only one of their values changed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkImage.setVisibility(uiCheckImageViewDataFunIsSelected);
            // Receives 0 when there is no item or the item has no indexes type; the project
            // adapter decides how that case is shown.
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageResource(this.iconImage, uiIconImageViewViewDataFunGetIndexesTypeGetIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteOfCaution, uiTextViewDataFunNoteOfCaution);
            this.noteOfCaution.setVisibility(uiTextViewViewDataFunGetCautionTextGoneUiTextViewViewDataFunGetCautionTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, uiCheckImageViewDataFunGetItemName);
        }
        // 0x6 matches a listener change (0x2) or a full refresh (0x4). A null listener is passed
        // through unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): viewData.isCautionText() is false
        flag 4 (0x10L): viewData.isCautionText() is true
        flag 5 (0x20L): viewData.getIndexesType() == null
        flag 6 (0x40L): viewData.getIndexesType() != null
        flag 7 (0x80L): viewData.isChecked() is false
        flag 8 (0x100L): viewData.isChecked() is true
    flag mapping end*/
}
