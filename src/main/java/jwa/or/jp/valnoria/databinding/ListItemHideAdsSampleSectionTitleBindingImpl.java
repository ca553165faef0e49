/*
 * Puts the title string resource of a SectionTitle into titleTextView. setViewData stores the
 * data, sets dirty bit 0x1, notifies observers of id 59 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings swaps the flags out under the lock and reads getTitleResId when
 * viewData is non-null, otherwise keeping 0. It then passes that id to
 * TextViewDataBindingAdapters.setText. Both bits fall inside mask 0x3, so a full invalidation and
 * a data change take the same path.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 広告非表示サンプルリストのセクションタイトル用ViewレイアウトをBindingするためのクラスです。
 *
 */
@SuppressWarnings("unused")
public class ListItemHideAdsSampleSectionTitleBindingImpl extends ListItemHideAdsSampleSectionTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemHideAdsSampleSectionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the casts below: slot 0 is the root ConstraintLayout and slot 1 the
        // title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemHideAdsSampleSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Called after every view field is set, so the first pass binds title id 0 until data
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. Any nonzero value inside 0x3 still
                // re-applies the single expression.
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
        // Id 59 is the same id setViewData notifies. Other ids return false and change nothing.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.SectionTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.SectionTitle ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, and the view itself changes only
        // when executeBindings runs.
        notifyPropertyChanged(59);
        super.requestRebind();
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
            // Because the flags are cleared inside the lock, a setViewData arriving during this
            // pass leaves its own bit set and triggers another pass.
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel.ItemViewData.SectionTitle viewData = mViewData;

        int viewDataTitleResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // A null viewData leaves the id at 0, and setText is still called with 0
                    // rather than skipped.
                    if (viewData != null) {
                        // read viewData.titleResId
                        viewDataTitleResId = viewData.getTitleResId();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jwa.or.jp.valnoria.util.databinding.TextViewDataBindingAdapters.setText(this.titleTextView, viewDataTitleResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
