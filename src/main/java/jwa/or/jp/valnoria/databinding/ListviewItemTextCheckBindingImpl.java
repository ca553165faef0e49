/*
 * Shows a text row whose check image is visible only when its view data is checked, and forwards
 * clicks on the root to a listener. setViewData and setListener store their value, set a dirty bit
 * and request a rebind. executeBindings consumes the bits, derives the title and the image
 * visibility from viewData and writes them to the views. Clicks on the root go through mCallback10
 * to _internalCallbackOnClick, which passes the clicked view and the current view data to the
 * listener.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListviewItemTextCheckBindingImpl extends ListviewItemTextCheckBinding implements jwa.or.jp.valnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; binding tags fill slot 0 with the root layout, slot 1 with
        // the title and slot 2 with the image.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ListviewItemTextCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListviewItemTextCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root linear layout is kept privately because the base class exposes only the image
        // and title views; it is the view that receives the click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new jwa.or.jp.valnoria.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback10 is created because the first full rebind attaches that listener
        // to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it lies inside both the 0x5 update mask and the 0x4
                // listener mask.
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
        // Accepts viewData (59) and listener (37); any other id returns false, and a value of the
        // wrong type fails at the cast.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckViewData) variable);
        }
        else if (37 == variableId) {
            setListener((jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings refresh both the title and the image
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no update mask, so no view changes; the click handler reads mListener
            // at click time, so the new listener still takes effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so setters called during this pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckViewData viewData = mViewData;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataIsChecked = false;
        java.lang.String titleText = null;
        int viewDataIsCheckedViewVISIBLEViewINVISIBLE = 0;
        boolean viewDataNonNull = false;
        boolean viewDataIsChecked = false;
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {
            // read viewData != null
            viewDataNonNull = (viewData) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                // A non-null viewData sets 0x40, which gates reading isChecked below.
                if(viewDataNonNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: isChecked true gives View.VISIBLE and false gives View.INVISIBLE; INVISIBLE
        // hides the image but keeps its space in the layout.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewData != null) {
                // read viewData.isChecked()
                viewDataIsChecked = viewData.isChecked();
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(viewDataIsChecked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isChecked())
                androidxDatabindingViewDataBindingSafeUnboxViewDataIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsChecked);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isChecked()) ? View.VISIBLE : View.INVISIBLE
                viewDataIsCheckedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewDataIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // With no viewData the title shows "---"; getText is called only when viewData is
        // non-null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read viewData != null ? viewData.getText() : "---"
            titleText = ((viewDataNonNull) ? (viewData.getText()) : ("---"));
        }
        // A null viewData also hides the check image, so an empty row never shows as checked.
        if((dirtyFlags & 0x5L) != 0) {
                // read viewData != null ? (androidx.databinding.ViewDataBinding.safeUnbox(viewData.isChecked()) ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE
                viewDataIsCheckedViewVISIBLEViewINVISIBLE = ((viewDataNonNull) ? (viewDataIsCheckedViewVISIBLEViewINVISIBLE) : (android.view.View.INVISIBLE));
        }
        // The click listener is attached only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
        // Both views are updated together whenever viewData changed or a full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rightImageView.setVisibility(viewDataIsCheckedViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckViewData viewData = mViewData;
        // listener
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemTextCheckOnClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Uses the listener and viewData current at click time; with no listener the click is
        // dropped, and the viewData passed may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(callbackArg_0, viewData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): viewData == null (text)
        flag 4 (0x10L): viewData != null (text)
        flag 5 (0x20L): viewData == null (check visibility)
        flag 6 (0x40L): viewData != null (check visibility)
        flag 7 (0x80L): viewData.isChecked() false
        flag 8 (0x100L): viewData.isChecked() true
    flag mapping end*/
}
