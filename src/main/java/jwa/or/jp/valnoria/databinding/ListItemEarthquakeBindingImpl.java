/*
 * Fills the earthquake row's views from an EarthquakeItemViewData and forwards clicks on the row
 * container to that data. Changes are tracked in a bit mask: setViewData and invalidateAll set
 * bits and request a rebind, and executeBindings later snapshots and clears the mask, reads the
 * entry's strings and pushes them into the views. Construction locates the views, stores them,
 * builds the click callback and ends with invalidateAll, so the first pass always attaches the
 * listener. Every read and write of the mask is inside synchronized(this), so a setter and a bind
 * pass cannot lose each other's bits.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;

public class ListItemEarthquakeBindingImpl extends ListItemEarthquakeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put in slots 6 to 9 of the bindings
        // array; the views that carry expressions fill slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView3, 6);
        sViewsWithIds.put(R.id.appCompatTextView4, 7);
        sViewsWithIds.put(R.id.appCompatTextView5, 8);
        sViewsWithIds.put(R.id.max_level_icon, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public ListItemEarthquakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemEarthquakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that marked these views for mapBindings.
        this.centerName.setTag(null);
        this.forecastComment.setTag(null);
        this.image.setTag(null);
        this.linearLayout10.setTag(null);
        this.magnitude.setTag(null);
        this.outbreakDatetime.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Must come after every field and the callback exist, because it schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the full-rebind bit; setViewData adds its own bit
                // separately.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now, so several changes merge into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; the mask starts with all bits set and only
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the only id this binding accepts; for any other id nothing changes and false tells
        // the caller the variable was not handled here.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.model.data.EarthquakeItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.EarthquakeItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // OR keeps a pending full-rebind bit: right after construction the mask is 0x2, and
            // this makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for property 59 that a new value is set.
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
            // Copying and clearing under the lock means changes made during this pass set fresh
            // bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataEarthquakeEntryOutbreakDatetime = null;
        java.lang.String viewDataEarthquakeEntryCenterName = null;
        java.lang.String viewDataEarthquakeEntryImage = null;
        jwa.or.jp.valnoria.model.data.EarthquakeItemViewData viewData = mViewData;
        java.lang.String viewDataEarthquakeEntryForecastComment = null;
        java.lang.String viewDataEarthquakeEntryMagnitude = null;
        jwa.or.jp.valnoria.model.data.EarthquakeData.Entry viewDataEarthquakeEntry = null;

        // Either bit refreshes text and image, so both a new viewData (0x1) and a full rebind
        // (0x2) re-read the entry.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewData or a null entry leaves every string null, and the views are then
                // given null.
                if (viewData != null) {
                    // read viewData.earthquakeEntry
                    viewDataEarthquakeEntry = viewData.getEarthquakeEntry();
                }


                if (viewDataEarthquakeEntry != null) {
                    // read viewData.earthquakeEntry.outbreakDatetime
                    viewDataEarthquakeEntryOutbreakDatetime = viewDataEarthquakeEntry.getOutbreakDatetime();
                    // read viewData.earthquakeEntry.forecastComment
                    viewDataEarthquakeEntryForecastComment = viewDataEarthquakeEntry.getForecastComment();
                    // read viewData.earthquakeEntry.centerName
                    viewDataEarthquakeEntryCenterName = viewDataEarthquakeEntry.getCenterName();
                    // read viewData.earthquakeEntry.magnitude
                    viewDataEarthquakeEntryMagnitude = viewDataEarthquakeEntry.getMagnitude();
                    // read viewData.earthquakeEntry.image
                    viewDataEarthquakeEntryImage = viewDataEarthquakeEntry.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerName, viewDataEarthquakeEntryCenterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastComment, viewDataEarthquakeEntryForecastComment);
            // The image string goes through the app's ImageViewDataBindingAdapters.setImageUri
            // rather than a library adapter.
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.image, viewDataEarthquakeEntryImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.magnitude, viewDataEarthquakeEntryMagnitude);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outbreakDatetime, viewDataEarthquakeEntryOutbreakDatetime);
        }
        // Only a full rebind attaches the listener; after a later setViewData the mask is 0x1,
        // this block is skipped and the listener already set stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.linearLayout10.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewData is read at click time, so the click reaches whatever view data is current, and
        // a click while it is null does nothing.
        jwa.or.jp.valnoria.model.data.EarthquakeItemViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {




            viewData.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
