/*
 * Implements the forecast city row binding: it turns a city item into the row's title text and
 * check-mark visibility and attaches an outside click listener to the root layout. The setters
 * mark bit 0x1 (item) or 0x2 (listener), and invalidateAll marks 0x4. executeBindings takes and
 * clears the mask, so each pass touches only the views those inputs feed. The checked state is
 * read only on a pass where the item changed and is present, and the title comes from the item's
 * point data when both exist.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.contents.settings.notification.forecast.city.CityViewModel;
import jwa.or.jp.valnoria.model.data.PointData;

public class ListItemSettingsNotificationForecastCityBindingImpl extends ListItemSettingsNotificationForecastCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all three views are reached through binding tags, which gives
        // the three slots mapped in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemSettingsNotificationForecastCityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsNotificationForecastCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root LinearLayout, kept here because the abstract class exposes only the
        // image and the title.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Setting 0x4 makes the first pass write the title, the visibility and the listener, even
        // while both inputs are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 59 selects the item setter and id 8 the click listener; any other id returns false
        // and changes nothing.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.notification.forecast.city.CityViewModel.ItemViewData) variable);
        }
        else if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.notification.forecast.city.CityViewModel.ItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x1 drives both the text update and the visibility update through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 only re-attaches the root listener, through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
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
        PointData viewDataPointData = null;
        java.lang.String pointDataJisName = null;
        boolean viewDataNotNull = false;
        boolean viewDataIsChecked = false;
        int viewDataIsCheckedVisibility = 0;
        int rightImageVisibility = 0;

        // Example: setViewData(item) with item.isChecked() true gives dirtyFlags 0x1; this block
        // adds 0x10, the next block adds 0x40 and yields View.VISIBLE, and the title becomes
        // pointData.jisName.
        if ((dirtyFlags & 0x5L) != 0) {
            // read viewData == null ? null : viewData.pointData
            viewDataPointData = ((viewData == null) ? null : viewData.getPointData());
            // read viewData != null
            viewDataNotNull = viewData != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // A null point data leaves pointDataJisName null, and that null is what the title is
            // then set to.
            if(viewDataPointData!=null) {
                // read pointData.jisName
                pointDataJisName = viewDataPointData.getJisName();
            }
        }
        // 0x10 is set above only when an item is bound and the item bit or the 0x4 bit is set, so
        // isChecked is never called on a null item or on a pass that changed only the listener.
        if ((dirtyFlags & 0x10L) != 0) {
            // read viewData.isChecked
            viewDataIsChecked = viewData != null ? viewData.isChecked() : false;
            if((dirtyFlags & 0x10L) != 0) {
                if(viewDataIsChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // INVISIBLE rather than GONE keeps the image's layout space while unchecked.
            viewDataIsCheckedVisibility = viewDataIsChecked ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the check mark stays hidden while no item is bound
            rightImageVisibility = viewDataNotNull ? viewDataIsCheckedVisibility : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only when the listener changed or on a full invalidate; a null listener clears
            // any handler set earlier on the root.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility and text are written together, so the check mark and the title always
            // reflect the same item.
            this.rightImageView.setVisibility(rightImageVisibility);
            TextViewBindingAdapter.setText(this.titleTextView, pointDataJisName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
