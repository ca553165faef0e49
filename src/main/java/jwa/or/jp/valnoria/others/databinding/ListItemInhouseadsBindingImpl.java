/*
 * Fills an in-house ad card from InHouseAdsViewData: setViewData marks bit 0x1 and requests a
 * rebind, then executeBindings copies title and body into the text views, showing null as an empty
 * string, and passes the image URL to ImageViewDataBindingAdapters.setImageUri. The card root gets
 * a generated OnClickListener that routes taps to _internalCallbackOnClick, which forwards them to
 * viewData.onClick with the tapped view. Dirty flags, guarded by synchronizing on the binding,
 * carry state from the setters to the rebind pass; the constructor's invalidateAll sets bit 0x2 so
 * the first pass also attaches the click listener.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.generated.callback.OnClickListener;

public class ListItemInhouseadsBindingImpl extends ListItemInhouseadsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // frame_layout has no binding expression, so it is registered by id and mapBindings places
        // it at index 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;
    public ListItemInhouseadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the MaterialCardView root, 1 the image, 2 the title, 3 the body and 4
        // the frameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemInhouseadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.body.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewData == variableId) {
            setViewData((jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // OR keeps other pending bits, such as 0x2 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under the lock, so a change during the pass schedules another one
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewDataBodyJavaLangObjectNullEmptyViewDataBody = null;
        java.lang.String viewDataTitleJavaLangObjectNullEmptyViewDataTitle = null;
        java.lang.String viewDataBody = null;
        boolean viewDataTitleJavaLangObjectNull = false;
        jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData viewDataJavaLangObjectNullViewData = mViewData;
        java.lang.String viewDataTitle = null;
        java.lang.String viewDataImageUrl = null;
        boolean viewDataBodyJavaLangObjectNull = false;

        // Mask 0x3 means viewData changed or a full rebind; with null viewData all three strings
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewDataJavaLangObjectNullViewData != null) {
                    // read viewData.title
                    viewDataTitle = viewDataJavaLangObjectNullViewData.getTitle();
                    // read viewData.imageUrl
                    viewDataImageUrl = viewDataJavaLangObjectNullViewData.getImageUrl();
                    // read viewData.body
                    viewDataBody = viewDataJavaLangObjectNullViewData.getBody();
                }

                // read viewData.title == null
                viewDataTitleJavaLangObjectNull = (viewDataTitle) == (null);
                // read viewData.body == null
                viewDataBodyJavaLangObjectNull = (viewDataBody) == (null);
                // Records which side of the null checks was taken, 0x8 or 0x4 for the title and
                // 0x20 or 0x10 for the body, matching the flag mapping below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataBodyJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        // Example: viewData with a null title and body "Hi" turns flags 0x1 into 0x1 | 0x8 | 0x10,
        // and the title text becomes "" while the body text becomes "Hi".
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewData.body == null ? "" : viewData.body
                viewDataBodyJavaLangObjectNullEmptyViewDataBody = ((viewDataBodyJavaLangObjectNull) ? ("") : (viewDataBody));
                // read viewData.title == null ? "" : viewData.title
                viewDataTitleJavaLangObjectNullEmptyViewDataTitle = ((viewDataTitleJavaLangObjectNull) ? ("") : (viewDataTitle));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, viewDataBodyJavaLangObjectNullEmptyViewDataBody);
            // The URL is passed as is and may be null; no empty-string substitution is applied to
            // it.
            jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.image, viewDataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewDataTitleJavaLangObjectNullEmptyViewDataTitle);
        }
        // Only bit 0x2, the full rebind, attaches the listener; it reads mViewData at click time,
        // so later viewData changes need no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData
        jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNullViewData = false;



        // With no view data bound, the tap is ignored.
        viewDataJavaLangObjectNullViewData = (viewData) != (null);
        if (viewDataJavaLangObjectNullViewData) {




            viewData.onClick(callbackArg_0);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
        flag 2 (0x4L): viewData.title == null ? "" : viewData.title
        flag 3 (0x8L): viewData.title == null ? "" : viewData.title
        flag 4 (0x10L): viewData.body == null ? "" : viewData.body
        flag 5 (0x20L): viewData.body == null ? "" : viewData.body
    flag mapping end*/
}
