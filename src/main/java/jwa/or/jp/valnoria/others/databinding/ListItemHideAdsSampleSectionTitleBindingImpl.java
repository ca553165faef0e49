/*
 * Fills the section-title list item from a SectionTitle view data: setViewData stores the value,
 * sets dirty bit 0x1, notifies BR.viewData and requests a rebind, and the later executeBindings
 * pass reads the title resource id and hands it to TextViewDataBindingAdapters.setText. The dirty
 * flags are the state shared between these steps, guarded by synchronizing on the binding.
 * invalidateAll sets bit 0x2 to force a full pass, which the constructor does right after mapping
 * the two views.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel;

public class ListItemHideAdsSampleSectionTitleBindingImpl extends ListItemHideAdsSampleSectionTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ListItemHideAdsSampleSectionTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the ConstraintLayout root and index 1 the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemHideAdsSampleSectionTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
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
        if (BR.viewData == variableId) {
            setViewData((HideAdsSamplesViewModel.ItemViewData.SectionTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable HideAdsSamplesViewModel.ItemViewData.SectionTitle ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // OR keeps a pending full-rebind bit from the constructor, so both apply in the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setViewData arriving during the pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when viewData is null, so clearing the view data still passes 0 to the adapter.
        int viewDataTitleResId = 0;
        jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.SectionTitle viewDataJavaLangObjectNullViewData = mViewData;

        // Mask 0x3 covers a viewData change or a full rebind; right after construction the flags
        // are 0x2, and 0x2 & 0x3 = 0x2, so the title is set once even before any view data
        // arrives.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewDataJavaLangObjectNullViewData != null) {
                    // read viewData.titleResId
                    viewDataTitleResId = viewDataJavaLangObjectNullViewData.getTitleResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jwa.or.jp.valnoria.others.util.databinding.TextViewDataBindingAdapters.setText(this.titleTextView, viewDataTitleResId);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to field changes.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
