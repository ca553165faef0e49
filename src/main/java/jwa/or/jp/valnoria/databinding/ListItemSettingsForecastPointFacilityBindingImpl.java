/*
 * Fills the facility list item from its view data and click listener, turning setter calls into
 * bits of a dirty mask that executeBindings later applies to the views. setViewData sets 0x1,
 * setClickListener sets 0x2 and invalidateAll replaces the mask with 0x4. executeBindings copies
 * and clears the mask under the object lock. When 0x1 or 0x4 is set it refreshes the icon, the
 * check-mark visibility and the title; when 0x2 or 0x4 is set it refreshes the root click
 * listener. The lock guards only the mask, and all view work runs outside it.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemSettingsForecastPointFacilityBindingImpl extends ListItemSettingsForecastPointFacilityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemSettingsForecastPointFacilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree; with no includes and no id
        // map, the private constructor reads slot 0 as the root layout, 1 and 3 as the images and
        // 2 as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsForecastPointFacilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag after mapping frees the view tag for app use, and setRootTag then
        // links this binding to the root view.
        this.leftImageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every bound view is filled even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 alone reaches every branch:
                // 0x4 & 0x5 and 0x4 & 0x6 are both non-zero.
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
        // Returns false for any id other than 59 or 8, so the caller learns the variable is not
        // part of this layout; a value of the wrong type for either id fails at the cast.
        boolean variableSet = true;
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel.ItemViewData) variable);
        }
        else if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel.ItemViewData ViewData) {
        // The field is written before its bit is set, so an executeBindings that sees the bit also
        // reads the new value.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside either variable is observed, so a change made to an ItemViewData reaches
        // the views only when setViewData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock means a setter running during the view updates
            // below sets its bit afresh and causes another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel.ItemViewData viewData = mViewData;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String viewDataTitle = null;
        boolean viewDataIsChecked = false;
        boolean viewDataIsSet = false;
        int viewDataIconRes = 0;
        int rightImageViewVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setViewData(null) the mask is 0x1, viewDataIsSet is false, the title
            // becomes "---", the icon id stays 0 and isChecked stays false, so the check mark ends
            // up INVISIBLE and keeps its space in the layout.
            viewDataIsSet = viewData != null;
            if (viewDataIsSet) {
                viewDataIconRes = viewData.getIconRes();
                viewDataIsChecked = viewData.isChecked();
                viewDataTitle = viewData.getTitle();
            } else {
                viewDataTitle = "---";
            }
            // the check mark on the right is shown only for a checked item
            rightImageViewVisibility = viewDataIsChecked ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageResource(this.leftImageView, viewDataIconRes);
            this.rightImageView.setVisibility(rightImageViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewDataTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null clickListener is passed through unchanged, which removes the root's click
            // handler.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
