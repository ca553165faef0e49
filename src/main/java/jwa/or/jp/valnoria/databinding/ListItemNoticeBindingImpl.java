/*
 * Implements the notice row binding by observing the bound NoticeItem. setViewData registers the
 * item as local field 0 and marks bit 0x1, and later change events on that item arrive through
 * onFieldChange, which sets 0x1, 0x2, 0x4 or 0x8 depending on the field id. executeBindings copies
 * and clears those bits under a lock, calls only the getters whose bits changed and writes the
 * results into the title, date and body views. Bit 0x10 from invalidateAll forces all three.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemNoticeBindingImpl extends ListItemNoticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout boundView0;

    public ListItemNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views. The private constructor passes bindings[3], [2] and [1]
        // as body, date and title, with bindings[0] as the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the slot that setViewData registers the item in.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.bodyTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
                setViewData((jwa.or.jp.valnoria.model.data.NoticeData.NoticeItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.NoticeData.NoticeItem ViewData) {
        // updateRegistration moves the observation to the new item, so events from a previously
        // bound item no longer reach onFieldChange.
        updateRegistration(0, ViewData);
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((jwa.or.jp.valnoria.model.data.NoticeData.NoticeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(jwa.or.jp.valnoria.model.data.NoticeData.NoticeItem ViewData, int fieldId) {
        // fieldId 0 sets bit 0x1, the same bit as replacing the item; every mask in
        // executeBindings includes it, so all three texts are re-read. Ids 55, 42 and 7 set 0x2,
        // 0x4 and 0x8, which executeBindings matches to title, date and body respectively.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id sets no bit and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.model.data.NoticeData.NoticeItem viewData = mViewData;
        java.lang.String viewDataTitle = null;
        java.lang.String viewDataPublicDate = null;
        java.lang.String viewDataBody = null;

        // Example: with only 0x4 pending, 0x4 & 0x15 is non-zero but 0x4 & 0x13 and 0x4 & 0x19 are
        // zero. getPublicDate is then the only getter called, and only dateTextView is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            // When viewData is null the strings stay null, and setText below writes null into the
            // matching views.
            if ((dirtyFlags & 0x13L) != 0 && viewData != null) {
                // read viewData.getTitle()
                viewDataTitle = viewData.getTitle();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewData != null) {
                // read viewData.getPublicDate()
                viewDataPublicDate = viewData.getPublicDate();
            }
            if ((dirtyFlags & 0x19L) != 0 && viewData != null) {
                // read viewData.getBody()
                viewDataBody = viewData.getBody();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, viewDataBody);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, viewDataPublicDate);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): viewData.title
        flag 2 (0x4L): viewData.publicDate
        flag 3 (0x8L): viewData.body
        flag 4 (0x10L): null
    flag mapping end*/
}
