/*
 * Fills the top earthquake row's views from an EarthquakeItemViewData, including a cleaned-up
 * headline, and forwards clicks on the row container to that data. setViewData and invalidateAll
 * set bits in a mask and request a rebind; executeBindings later copies and clears the mask, reads
 * the entry's strings, cleans the headline and pushes the results into the views. The constructor
 * locates and stores the views, creates the click callback and calls invalidateAll last, so the
 * first pass always attaches the listener. The mask is only touched inside synchronized(this), so
 * a setter and a bind pass cannot lose each other's bits.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;

public class ListItemEarthquakeTopBindingImpl extends ListItemEarthquakeTopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView, 6);
        sViewsWithIds.put(R.id.appCompatTextView2, 7);
        // Views with no binding expression are found by id and put in slots 6 to 8; the views with
        // expressions fill slots 0 to 5.
        sViewsWithIds.put(R.id.max_level_icon, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public ListItemEarthquakeTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemEarthquakeTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that marked these views for mapBindings.
        this.centerName.setTag(null);
        this.forecastComment.setTag(null);
        this.headlineText.setTag(null);
        this.image.setTag(null);
        this.linearLayout9.setTag(null);
        this.magnitude.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Runs after every field and the callback exist, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the full-rebind bit; setViewData adds bit 0x1 on
                // its own.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes merge into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; only executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the only id accepted here; any other id changes nothing and returns false.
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
            // OR keeps a pending full rebind: a mask of 0x2 after construction becomes 0x3.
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
            // Copying and clearing under the lock lets changes made during this pass set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataEarthquakeEntryForecastComment = null;
        java.lang.String viewDataEarthquakeEntryCenterName = null;
        java.lang.String StringUtilZenkakuToHankakuViewDataEarthquakeEntryHeadlineTextJavaLangStringTrim = null;
        jwa.or.jp.valnoria.model.data.EarthquakeData.Entry viewDataEarthquakeEntry = null;
        java.lang.String viewDataEarthquakeEntryMagnitude = null;
        jwa.or.jp.valnoria.model.data.EarthquakeItemViewData viewData = mViewData;
        java.lang.String viewDataEarthquakeEntryImage = null;
        java.lang.String viewDataEarthquakeEntryHeadlineText = null;
        java.lang.String viewDataEarthquakeEntryHeadlineTextReplaceJavaLangStringBJavaLangString20 = null;

        // Either bit refreshes the texts and image, so a new viewData (0x1) and a full rebind
        // (0x2) both re-read the entry.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewData or null entry leaves every string null, and the views are then
                // given null.
                if (viewData != null) {
                    // read viewData.earthquakeEntry
                    viewDataEarthquakeEntry = viewData.getEarthquakeEntry();
                }


                if (viewDataEarthquakeEntry != null) {
                    // read viewData.earthquakeEntry.forecastComment
                    viewDataEarthquakeEntryForecastComment = viewDataEarthquakeEntry.getForecastComment();
                    // read viewData.earthquakeEntry.centerName
                    viewDataEarthquakeEntryCenterName = viewDataEarthquakeEntry.getCenterName();
                    // read viewData.earthquakeEntry.magnitude
                    viewDataEarthquakeEntryMagnitude = viewDataEarthquakeEntry.getMagnitude();
                    // read viewData.earthquakeEntry.headlineText
                    viewDataEarthquakeEntryHeadlineText = viewDataEarthquakeEntry.getHeadlineText();
                    // read viewData.earthquakeEntry.image
                    viewDataEarthquakeEntryImage = viewDataEarthquakeEntry.getImage();
                }


            // The headline goes through three steps: each occurrence of the first literal becomes
            // a plain space, the result is trimmed, then StringUtil.zenkakuToHankaku is applied; a
            // null headline skips the first two steps and reaches zenkakuToHankaku as null.
            if (viewDataEarthquakeEntryHeadlineText != null) {
                // read viewData.earthquakeEntry.headlineText.replace("　"," ")
                viewDataEarthquakeEntryHeadlineTextReplaceJavaLangStringBJavaLangString20 = viewDataEarthquakeEntryHeadlineText.replace("　"," ");
            }


            // Trimming after the replace also removes plain spaces the replace produced at either
            // end.
            if (viewDataEarthquakeEntryHeadlineTextReplaceJavaLangStringBJavaLangString20 != null) {
                // read viewData.earthquakeEntry.headlineText.replace("　"," ").trim()
                StringUtilZenkakuToHankakuViewDataEarthquakeEntryHeadlineTextJavaLangStringTrim = viewDataEarthquakeEntryHeadlineTextReplaceJavaLangStringBJavaLangString20.trim();
            }


            // read StringUtil.zenkakuToHankaku(viewData.earthquakeEntry.headlineText.replace("　"," ").trim())
            StringUtilZenkakuToHankakuViewDataEarthquakeEntryHeadlineTextJavaLangStringTrim = jwa.or.jp.valnoria.util.string.StringUtil.zenkakuToHankaku(StringUtilZenkakuToHankakuViewDataEarthquakeEntryHeadlineTextJavaLangStringTrim);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerName, viewDataEarthquakeEntryCenterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecastComment, viewDataEarthquakeEntryForecastComment);
            // The headline view gets the cleaned string, not the raw getHeadlineText value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, StringUtilZenkakuToHankakuViewDataEarthquakeEntryHeadlineTextJavaLangStringTrim);
            // The image string goes through the app's ImageViewDataBindingAdapters.setImageUri.
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.image, viewDataEarthquakeEntryImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.magnitude, viewDataEarthquakeEntryMagnitude);
        }
        // Only a full rebind attaches the listener; after a later setViewData the mask is 0x1 and
        // the listener already set is kept.
        if ((dirtyFlags & 0x2L) != 0) {

            this.linearLayout9.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewData is read at click time, so clicks reach the current view data, and a click
        // while it is null does nothing.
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
