/*
 * Connects one list row to its data: it sets the title text from the item and forwards clicks on
 * the root view to the click listener along with the item. Pending work is tracked as bits in
 * mDirtyFlags: 0x1 means viewData changed, 0x2 means clickListener changed, and 0x4 means
 * everything must be rebound. The setters set a bit and request a rebind. executeBindings then
 * takes and clears the flags under the lock and applies only the steps whose bits are set. Clicks
 * pass from mCallback1 to _internalCallbackOnClick, which reads the fields at click time.
 */
package jwa.or.jp.valnoria.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.widget.BR;
import jwa.or.jp.valnoria.widget.R;
import jwa.or.jp.valnoria.widget.generated.callback.OnClickListener;

public class ListItemWidgetForecastPointSelectionPrefBindingImpl extends ListItemWidgetForecastPointSelectionPrefBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is located by its id and stored at index 2 of the bindings array. The
        // constructor reads index 1 as the title view and index 0 as the root view.
        sViewsWithIds.put(R.id.icon_imageview, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ListItemWidgetForecastPointSelectionPrefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, covering indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemWidgetForecastPointSelectionPrefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextview.setTag("title");
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4, so the first binding pass both attaches the click listener and sets the
        // title, since 0x4 also satisfies the 0x5 checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: 0x4 alone already triggers every binding step.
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
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    public void setClickListener(@Nullable jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowOnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // No binding step checks 0x2, so changing the listener only runs an empty rebind pass;
            // the new listener takes effect at the next click because the click handler reads
            // mClickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Copying and clearing the flags under the lock means a setter called during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData viewData = mViewData;
        jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowOnClickListener clickListener = mClickListener;
        java.lang.String viewDataTitleText = null;
        java.lang.String titleTextviewAndroidTextViewDataTitleTextNull = null;
        boolean viewDataNotNull = false;

        // 0x5 covers both a viewData change (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewData != null) {
                    // read viewData != null
                    viewDataNotNull = (viewData != null);
                }
            // Bits 0x10 (item present) and 0x8 (item absent) are set only on the local copy to
            // choose the branch below; they are never stored back.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {



                if (viewData != null) {
                    // read viewData.titleText
                    viewDataTitleText = viewData.getTitleText();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read viewDataNotNull ? viewData.titleText : "---"
                titleTextviewAndroidTextViewDataTitleTextNull = ((viewDataNotNull) ? (viewDataTitleText) : ("---"));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, such as construction or invalidateAll, so the same
            // mCallback1 is attached once and not on every data change.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, titleTextviewAndroidTextViewDataTitleTextNull);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData
        jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData viewData = mViewData;
        // clickListener
        jwa.or.jp.valnoria.others.model.data.viewdata.ListItemRightArrowOnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener the click is ignored. viewData is passed as it is, even when null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(callbackArg_0, viewData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
