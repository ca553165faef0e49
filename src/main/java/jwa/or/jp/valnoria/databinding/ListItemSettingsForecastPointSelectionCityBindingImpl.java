/*
 * Concrete binding for the city row. It stores a nullable ItemViewData and a click listener,
 * records which of them changed, and in executeBindings sets the title, the right image's
 * visibility from isChecked, and the root's click listener. As in the search row, a null item
 * shows "---" and hides the right image, but this row has no icon. Flag 0x1 marks the item, 0x2
 * the listener and 0x4 a full refresh.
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

import jwa.or.jp.valnoria.contents.settings.point.city.CitySelectionViewModel;

public class ListItemSettingsForecastPointSelectionCityBindingImpl extends ListItemSettingsForecastPointSelectionCityBinding  {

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

    public ListItemSettingsForecastPointSelectionCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root ConstraintLayout, 1 the title and 2 the right
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsForecastPointSelectionCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the row never shows layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 masks, so every view is rewritten on the next
                // pass.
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
        // Uses the same IDs as the search row: 59 for the item and 8 for the listener. Other IDs
        // return false.
        if (59 == variableId) {
            setViewData((CitySelectionViewModel.ItemViewData) variable);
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
    public void setViewData(@Nullable CitySelectionViewModel.ItemViewData ViewData) {
        // The item is stored before flag 0x1 is set under the lock, then a rebind is requested.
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
        // Takes and clears all pending bits at once, so a change that arrives during this pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CitySelectionViewModel.ItemViewData viewDataViewData = mViewData;
        View.OnClickListener clickListenerClickListener = mClickListener;
        boolean viewDataNotNull = false;
        boolean viewDataChecked = false;
        int rightImageViewViewVISIBLE = 0;
        java.lang.String viewDataTitle = null;
        java.lang.String viewDataNullableTitle = null;
        int rightImageViewViewVISIBLEViewINVISIBLE = 0;

        // When the item changed or a full refresh is due, a non-null item sets local bits 0x10
        // (read title) and 0x40 (read checked).
        if ((dirtyFlags & 0x5L) != 0) {
            viewDataNotNull = viewDataViewData != null;
            if (viewDataNotNull) {
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x8L | 0x20L;
            }
        }
        // For example, isChecked() true gives VISIBLE and false gives INVISIBLE. This runs only
        // for a non-null item.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewDataViewData != null) {
                viewDataChecked = viewDataViewData.isChecked();
            }
            if (viewDataChecked) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (viewDataChecked) {
                rightImageViewViewVISIBLEViewINVISIBLE = View.VISIBLE;
            } else {
                rightImageViewViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x10L) != 0 && viewDataViewData != null) {
            viewDataTitle = viewDataViewData.getTitle();
        }
        // For a null item the title becomes "---" and the right image INVISIBLE, whatever was
        // shown before.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewDataNotNull) {
                viewDataNullableTitle = viewDataTitle;
                rightImageViewViewVISIBLE = rightImageViewViewVISIBLEViewINVISIBLE;
            } else {
                viewDataNullableTitle = "---";
                rightImageViewViewVISIBLE = View.INVISIBLE;
            }
        }
        // Only a listener change or a full refresh rewrites the root's listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListenerClickListener);
        }
        // The views are written only after every value has been worked out, and only when the item
        // changed or a full refresh is due.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rightImageView.setVisibility((rightImageViewViewVISIBLE));
            TextViewBindingAdapter.setText(this.titleTextView, viewDataNullableTitle);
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
