/*
 * Binds an InHouseAdsViewData into the ad item: the title and body text, an image loaded from a
 * URL, and a click handler on the root. setViewData stores the data, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads the three strings,
 * replaces a null title or body with an empty string, and writes them along with the URL. Only a
 * pass that has bit 0x2 set attaches the click listener. Clicks arrive in
 * _internalCallbackOnClick, which forwards them to the current view data's onClick when that data
 * is non-null.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;
import jwa.or.jp.valnoria.model.data.InHouseAdsViewData;

@SuppressWarnings("unused")
public class ListItemInhouseadsBindingImpl extends ListItemInhouseadsBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // frame_layout has no binding expression, so it is registered by id and gets slot 4. The
        // other views take slots 0 to 3.
        sViewsWithIds.put(R.id.frame_layout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemInhouseadsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root is 0, image 1, title 2, body 3 and frame layout 4, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemInhouseadsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.body.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 must exist before invalidateAll, because the first pass (bit 0x2) attaches it
        // to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that attaches the click listener, and only invalidateAll
                // sets it, including the call in the constructor. setViewData alone leaves the
                // listener as it is.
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
        // Id 59 matches the id that setViewData notifies. Any other id returns false.
        if (59 == variableId) {
            setViewData((InHouseAdsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable InHouseAdsViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // The bit is set before notifying and requesting the rebind, so the scheduled pass
            // finds it and rewrites the text and image.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out inside the lock lets a setViewData that arrives mid-pass keep
            // its own bit and cause another pass.
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.model.data.InHouseAdsViewData viewData = mViewData;

        // These defaults cover a null viewData: all three strings stay null, and the title and
        // body then become "".
        java.lang.String viewDataTitle = null;
        boolean boolExpViewDataTitleIsNullViewData = false;
        java.lang.String viewDataImageUrl = null;
        java.lang.String viewDataBody = null;
        boolean boolExpViewDataBodyIsNullViewData = false;
        java.lang.String emptyBody = null;
        java.lang.String emptyTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // Example: a title of "A" with a null body gives emptyTitle "A" and emptyBody
                    // "", so the body view is set to empty text instead of keeping what it showed
                    // before.
                    if (viewData != null) {
                        // read viewData.title
                        viewDataTitle = viewData.getTitle();
                        // read viewData.imageUrl
                        viewDataImageUrl = viewData.getImageUrl();
                        // read viewData.body
                        viewDataBody = viewData.getBody();
                    }


                    // read (viewData.title) == null
                    boolExpViewDataTitleIsNullViewData = (viewDataTitle) == (null);
                    // read (viewData.body) == null
                    boolExpViewDataBodyIsNullViewData = (viewDataBody) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(boolExpViewDataTitleIsNullViewData) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(boolExpViewDataBodyIsNullViewData) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read emptyBody = (viewData.body == null) ? ("") : (viewData.body)
                    emptyBody = ((boolExpViewDataBodyIsNullViewData) ? ("") : (viewDataBody));
                    // read emptyTitle = (viewData.title == null) ? ("") : (viewData.title)
                    emptyTitle = ((boolExpViewDataTitleIsNullViewData) ? ("") : (viewDataTitle));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, emptyBody);
            // The URL is passed through as read, so a null viewData or a null URL reaches
            // setImageUri as null.
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.image, viewDataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, emptyTitle);
        }
        // viewData is read at click time rather than here, so attaching the listener once is
        // enough for it to reach data that is set later.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        InHouseAdsViewData viewData = mViewData;



        // The field is copied into a local first, so the object checked for null is the same one
        // called even if setViewData runs at the same time. A click with no data does nothing.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {


            // sourceId is not checked because mCallback1, created with id 1, is the only callback.
            // The argument is the clicked root view.
            viewData.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
        flag 2 (0x4L): viewData.title == null ? "" : viewData.title
        flag 3 (0x8L): viewData.title == null ? "" : viewData.title
        flag 4 (0x10L): viewData.body == null ? "" : viewData.body
        flag 5 (0x20L): viewData.body == null ? "" : viewData.body
    flag mapping end*/
}
