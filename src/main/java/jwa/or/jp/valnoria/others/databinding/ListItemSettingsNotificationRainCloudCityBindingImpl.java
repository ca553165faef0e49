/*
 * Fills a rain-cloud city row. The title shows viewData.pointData.jisName, the right image is
 * visible only when viewData is present and checked, and the click listener goes onto the
 * LinearLayout root. Setters store a value, set a dirty bit and request a rebind, and
 * executeBindings reads a snapshot of those bits to decide which views to update. No observable
 * field is registered, so changes inside an ItemViewData object appear only after setViewData or
 * invalidateAll runs again.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.CityViewModel;
import jwa.or.jp.valnoria.others.model.data.PointData;

public class ListItemSettingsNotificationRainCloudCityBindingImpl extends ListItemSettingsNotificationRainCloudCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListItemSettingsNotificationRainCloudCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the LinearLayout root, 1 the title, 2 the right
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsNotificationRainCloudCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this row is observed for changes.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used below, 0x5 and 0x6, so a full refresh re-runs
                // every view update.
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
        // Returns false for any id this row does not declare.
        if (BR.viewData == variableId) {
            setViewData((CityViewModel.ItemViewData) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable CityViewModel.ItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x1 affects the title and the image visibility; the click listener is not
            // applied again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, and every change report returns false.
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
        CityViewModel.ItemViewData viewData = mViewData;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String viewDataPointDataJisName = null;
        PointData viewDataPointData = null;
        boolean viewDataJavaLangObjectNull = false;
        boolean viewDataChecked = false;
        int viewDataCheckedViewVISIBLEViewINVISIBLE = 0;
        int rightImageViewVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (viewData != null) {
                // read viewData.pointData
                viewDataPointData = viewData.getPointData();
            }

            // read viewData != null
            viewDataJavaLangObjectNull = (viewData) != (null);
            // Bit 0x10, set when viewData is present, gates the read of checked in the next block.
            if (viewDataJavaLangObjectNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }

            // A null pointData leaves viewDataPointDataJisName null, and that null is what the
            // title receives.
            if (viewDataPointData != null) {
                // read viewData.pointData.jisName
                viewDataPointDataJisName = viewDataPointData.getJisName();
            }
        }
        // Example: viewData present with checked true gives VISIBLE, and checked false gives
        // INVISIBLE. With viewData null this block is skipped and the value stays 0, which the
        // ternary below does not pick.
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewData != null) {
                // read viewData.checked
                viewDataChecked = viewData.isChecked();
            }
            if (viewDataChecked) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }

            // read viewData.checked ? View.VISIBLE : View.INVISIBLE
            viewDataCheckedViewVISIBLEViewINVISIBLE = ((viewDataChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the check mark stays hidden while no view data is bound
            rightImageViewVisibility = ((viewDataJavaLangObjectNull) ? (viewDataCheckedViewVISIBLEViewINVISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x6 matches a new click listener (0x2) or a full refresh, and the listener is
        // passed through even when null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // Visibility and text are applied together because both depend only on viewData.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rightImageView.setVisibility(rightImageViewVisibility);
            TextViewBindingAdapter.setText(this.titleTextView, viewDataPointDataJisName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): viewData != null ? viewData.checked ? View.VISIBLE : View.INVISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewData != null ? viewData.checked ? View.VISIBLE : View.INVISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewData.checked ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewData.checked ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
