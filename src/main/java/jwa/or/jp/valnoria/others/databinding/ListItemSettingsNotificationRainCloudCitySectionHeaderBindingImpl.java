/*
 * Shows the section-header title and turns a null titleText into an empty string before it reaches
 * the text view. setTitleText stores the value, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and updates the
 * view when either bit is present. The root ConstraintLayout is also the inherited
 * constraintLayout field, so no separate root field is kept.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.others.BR;

public class ListItemSettingsNotificationRainCloudCitySectionHeaderBindingImpl extends ListItemSettingsNotificationRainCloudCitySectionHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root ConstraintLayout and 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsNotificationRainCloudCitySectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.constraintLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass after construction always sets the
                // text, even while titleText is still null.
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
        // Only titleText belongs to this layout; any other id returns false.
        if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot lets a setter called during the view update queue another pass instead
        // of having its bit cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.String titleTextNullEmptyTitleText = null;
        boolean titleTextNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // read titleText == null
                titleTextNull = (titleText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: a null titleText makes titleTextNull true and the view receives ""; "Area A"
        // passes through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // read titleText == null ? "" : titleText
                titleTextNullEmptyTitleText = ((titleTextNull) ? ("") : (titleText));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, titleTextNullEmptyTitleText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): null
        flag 2 (0x4L): titleText == null ? "" : titleText
        flag 3 (0x8L): titleText == null ? "" : titleText
    flag mapping end*/
}
