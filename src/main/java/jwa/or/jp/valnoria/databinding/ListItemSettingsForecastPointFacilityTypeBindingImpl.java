/*
 * Drives the facility-type row from a bit mask of dirty inputs: setViewData marks 0x1,
 * setClickListener marks 0x2 and invalidateAll resets the mask to 0x4. executeBindings takes and
 * clears the mask under the lock, then sets the icon and title on 0x1 or 0x4 and the root click
 * listener on 0x2 or 0x4. The right image is found by its id and held by the base class, but no
 * binding changes it.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ListItemSettingsForecastPointFacilityTypeBindingImpl extends ListItemSettingsForecastPointFacilityTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the right image under slot 3 by its view id, so mapBindings finds it by id;
        // the other views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_image_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListItemSettingsForecastPointFacilityTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsForecastPointFacilityTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only views found by tag have their tags cleared; rightImageView, found by id, keeps
        // whatever tag it has.
        this.leftImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // The first pass needs no setter call, because invalidateAll marks every output for the
        // next executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 intersects both tested masks, 0x5 and 0x6, so one bit is enough to refresh
                // every bound view.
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
        // Ids 59 and 8 are the same two routes used by the facility row, sending to setViewData
        // and setClickListener; any other id yields false.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.point.facility.FacilityTypeSelectionViewModel.ItemViewData) variable);
        }
        else if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.point.facility.FacilityTypeSelectionViewModel.ItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Runs after the field and flag are updated, so both listeners and the scheduled rebind
        // see the new value.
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
        // Always false: neither variable is observed, so only a fresh setter call triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask inside one lock keeps a setter running concurrently
            // from losing its bit; that bit then causes another pass.
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.settings.point.facility.FacilityTypeSelectionViewModel.ItemViewData viewData = mViewData;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String viewDataTitle = null;
        boolean viewDataIsSet = false;
        int viewDataIconRes = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a null viewData on the first pass gives mask 0x4, which hits the 0x5 test,
            // so the title is "---" and the icon id passed on is 0.
            viewDataIsSet = viewData != null;
            if (viewDataIsSet) {
                viewDataIconRes = viewData.getIconRes();
                viewDataTitle = viewData.getTitle();
            } else {
                viewDataTitle = "---";
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageResource(this.leftImageView, viewDataIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewDataTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing a null listener removes the row's click handler.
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
