/*
 * Binds a NearAmedasPointData item to a list row: its amedas name and address go into two
 * TextViews, and a click listener goes onto the root ConstraintLayout. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and calls requestRebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. invalidateAll
 * sets the bit that updates every view, and the constructor calls it so the first pass binds
 * everything.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemLiveNearBindingImpl extends ListItemLiveNearBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemLiveNearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the inflated layout into the array, and the
        // private constructor uses slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemLiveNearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the bound views carried once mapBindings has located them.
        this.mboundView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        // Registers this binding on the root view so a later bind call on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks 0x5 and 0x6 in executeBindings, so the next pass sets
                // both texts and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ids that setViewData and setClickListener also pass to notifyPropertyChanged
        // are accepted; any other id returns false and changes nothing.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.model.data.LiveNearData.NearAmedasPointData) variable);
        }
        else if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.LiveNearData.NearAmedasPointData ViewData) {
        // The field is written outside the lock and only the flag update is synchronized;
        // executeBindings reads the field after it has taken the flags.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so a new listener re-sets the root click listener
            // without touching the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataJavaLangObjectNull = false;
        jwa.or.jp.valnoria.model.data.LiveNearData.NearAmedasPointData viewData = mViewData;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String amedasAddress = null;
        java.lang.String amedasName = null;

        // Bits 0x1 and 0x4 decide the texts; this branch adds the derived bits, 0x10 and 0x40 to
        // read the address and name when viewData is non-null, or 0x8 and 0x20 when it is null.
        if ((dirtyFlags & 0x5L) != 0) {

                // viewDataJavaLangObjectNull becomes true here when viewData is non-null.
                if (viewData != null) {
                    // read ViewData != null
                    viewDataJavaLangObjectNull = true;
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewDataJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        // Example: setViewData with a non-null item sets 0x1, the branch above adds 0x10 and 0x40,
        // and so both getters run here and just below.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewData != null) {
                    // read ViewData.amedasAddress
                    amedasAddress = viewData.getAmedasAddress();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewData != null) {
                    // read ViewData.amedasName
                    amedasName = viewData.getAmedasName();
                }
        }

        // When viewData is null both texts become "" rather than null; when viewData is set,
        // whatever the getters returned, null included, is kept.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ViewData != null ? (ViewData.amedasName) : ("")
            amedasName = ((viewDataJavaLangObjectNull) ? (amedasName) : (""));
            // read ViewData != null ? (ViewData.amedasAddress) : ("")
            amedasAddress = ((viewDataJavaLangObjectNull) ? (amedasAddress) : (""));
        }
        // Runs for bit 0x2 from setClickListener or 0x4 from invalidateAll; a null listener is
        // passed through unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setViewData(null) gives bit 0x1, then 0x8 and 0x20 are added, no getter
            // runs, and both TextViews receive "".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, amedasName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, amedasAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewData
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewData == null, amedasName is ""
        flag 4 (0x10L): ViewData != null, read amedasAddress
        flag 5 (0x20L): ViewData == null, amedasAddress is ""
        flag 6 (0x40L): ViewData != null, read amedasName
    flag mapping end*/
}
