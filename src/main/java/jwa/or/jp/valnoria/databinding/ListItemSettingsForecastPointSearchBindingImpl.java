/*
 * Binds one forecast-point search result row. A nullable ItemViewData and a click listener feed a
 * left icon, a right check image and a title text. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. A null item shows the title "---",
 * icon resource 0 and a hidden right image.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.contents.settings.point.search.ForecastPointSearchViewModel;
import jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters;

public class ListItemSettingsForecastPointSearchBindingImpl extends ListItemSettingsForecastPointSearchBinding  {

    /**
     * No included layouts and no id-only views are registered, so the row's views are found only
     * through their binding markers.
     */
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
    private final ConstraintLayout mboundView0;

    public ListItemSettingsForecastPointSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root ConstraintLayout, 1 the left image, 2 the title
        // and 3 the right image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsForecastPointSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so it carries no
        // leftover tag.
        this.leftImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the row would keep its layout defaults until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the "null" flag in the mapping at the end,
                // and it passes both the 0x5 and 0x6 masks in executeBindings, so the item views
                // and the click listener are all refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, while a setter or invalidateAll has run since
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 59 goes to setViewData and ID 8 to setClickListener. Any other ID returns false, and
        // a known ID with the wrong object type throws ClassCastException.
        if (59 == variableId) {
            setViewData((ForecastPointSearchViewModel.ItemViewData) variable);
        }
        else if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable ForecastPointSearchViewModel.ItemViewData ViewData) {
        // The value is stored before the flag is raised, so the next executeBindings reads the new
        // item; the lock keeps concurrent setters and executeBindings from losing bits.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs later sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForecastPointSearchViewModel.ItemViewData viewDataViewData = mViewData;
        View.OnClickListener clickListenerClickListener = mClickListener;
        java.lang.String viewDataNullableTitle = null;
        int viewDataCheckedViewVISIBLEViewINVISIBLE = 0;
        boolean viewDataNotNull = false;
        java.lang.String viewDataTitle = null;
        int viewDataIconRes = 0;
        int viewDataNullableIconRes = 0;
        boolean viewDataChecked = false;
        int rightImageViewVisibility = 0;

        // 0x5 means the item changed or a full refresh is due. A non-null item adds local bits
        // 0x10, 0x40 and 0x100 so that the icon, title and checked state are read; a null item
        // adds the null-branch bits instead.
        if ((dirtyFlags & 0x5L) != 0) {
            viewDataNotNull = viewDataViewData != null;
            if (viewDataNotNull) {
                dirtyFlags |= 0x10L | 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x8L | 0x20L | 0x80L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0 && viewDataViewData != null) {
            viewDataIconRes = viewDataViewData.getIconRes();
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewDataViewData != null) {
                viewDataChecked = viewDataViewData.isChecked();
            }
            // A checked item gives VISIBLE and an unchecked one INVISIBLE, so the right image
            // keeps its space in the row either way.
            if (viewDataChecked) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (viewDataChecked) {
                viewDataCheckedViewVISIBLEViewINVISIBLE = View.VISIBLE;
            } else {
                viewDataCheckedViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x40L) != 0 && viewDataViewData != null) {
            viewDataTitle = viewDataViewData.getTitle();
        }
        // For example, setViewData(null) sets flag 0x1. Here it gives icon 0, title "---" and an
        // INVISIBLE right image, and all three views are written in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewDataNotNull) {
                viewDataNullableIconRes = viewDataIconRes;
                viewDataNullableTitle = viewDataTitle;
                rightImageViewVisibility = viewDataCheckedViewVISIBLEViewINVISIBLE;
            } else {
                viewDataNullableIconRes = 0;
                viewDataNullableTitle = "---";
                rightImageViewVisibility = View.INVISIBLE;
            }

            ImageViewDataBindingAdapters.setImageResource(this.leftImageView, viewDataNullableIconRes);
            this.rightImageView.setVisibility(rightImageViewVisibility);
            TextViewBindingAdapter.setText(this.titleTextView, viewDataNullableTitle);
        }
        // 0x6 means the listener changed or a full refresh is due, so setting a new item alone
        // leaves the root's listener as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListenerClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
