/*
 * Implements the target-point row binding: a bit mask tracks which inputs changed, and
 * executeBindings updates only the views those inputs feed. Each setter stores its value, sets its
 * bit (0x1 for the view data, 0x2 for the visibility) and requests a rebind. invalidateAll sets
 * 0x4, which falls inside every mask checked, so it refreshes every view and also attaches the
 * click listener. Clicks on the arrow container come back through _internalCallbackOnClick, which
 * forwards them to the current item's onClickFunc.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel;
import jwa.or.jp.valnoria.generated.callback.OnClickListener;

public class ListItemSettingsIndexesTargetPointBindingImpl extends ListItemSettingsIndexesTargetPointBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is located by id rather than by binding tag, at slot 2 of the three-slot
        // bindings array built by mapBindings.
        sViewsWithIds.put(R.id.icon_imageview, 2);
    }
    /**
     * The single click callback, with source id 1; it is created once in the constructor and
     * attached to rightArrowRoot only on a 0x4 pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemSettingsIndexesTargetPointBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsIndexesTargetPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields to observe; slot 0 is the root container and slot 1 is the title,
        // matching the three views collected by mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rightArrowRoot.setTag(null);
        // The root's tag is cleared while the title receives the literal tag "title", so lookups
        // by tag on the title still match it.
        this.titleTextview.setTag("title");
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starting with 0x4 makes the first executeBindings pass fill every view and attach the
        // click listener, even while both inputs are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2 bits; this is
                // harmless because 0x4 already satisfies both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1, 0x2 and 0x4 ever reach mDirtyFlags; the higher bits are set only in
            // the local copy inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids make this return false, so a caller can tell that this layout does not
        // declare the variable.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel.ItemViewData) variable);
        }
        else if (4 == variableId) {
            setAnimVisibility((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel.ItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x1 selects the title and enabled-state updates, both under mask 0x5 in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setAnimVisibility(@Nullable Integer AnimVisibility) {
        this.mAnimVisibility = AnimVisibility;
        synchronized(this) {
            // Bit 0x2 selects only the visibility update under mask 0x6, leaving the title and
            // listener untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexesSettingsViewModel.ItemViewData viewData = mViewData;
        java.lang.Integer animVisibility = mAnimVisibility;
        boolean viewDataEnable = false;
        boolean viewDataNotNull = false;
        boolean animVisibilityNull = false;
        int animVisibilityInt = 0;
        java.lang.String viewDataTitle = null;
        java.lang.String titleText = null;

        // Example: after setViewData(item) alone, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and
        // this block runs, while 0x1 & 0x6 is 0 and the visibility stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // read viewData.enable
            viewDataEnable = viewData != null ? viewData.getEnable() : false;
            // read viewData != null
            viewDataNotNull = viewData != null;
            // Records the null branch as 0x40 (item present) or 0x20 (no item); only 0x40 is
            // checked later, to decide whether getTitle is called.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read animVisibility == null
            animVisibilityNull = animVisibility == null;
            if((dirtyFlags & 0x6L) != 0) {
                if(animVisibilityNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // When animVisibility is null the int stays 0, which equals View.VISIBLE, so a null
            // value shows rightArrowRoot instead of hiding it.
            if (!animVisibilityNull) {
                animVisibilityInt = animVisibility;
            }
        }
        // Bit 0x40 is set only in the non-null branch above, so getTitle is called only while an
        // item is bound.
        if ((dirtyFlags & 0x40L) != 0) {
            // read viewData.title
            if (viewData != null) {
                viewDataTitle = viewData.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // a placeholder title while no item is bound
            titleText = viewDataNotNull ? viewDataTitle : "---";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item disables the container, because viewDataEnable keeps its false default.
            this.rightArrowRoot.setEnabled(viewDataEnable);
            TextViewBindingAdapter.setText(this.titleTextview, titleText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a 0x4 pass; the callback reads mViewData at click time, so a later
            // item change needs no new listener.
            this.rightArrowRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rightArrowRoot.setVisibility(animVisibilityInt);
        }
    }
    /**
     * Ignores sourceId because mCallback1 is the only callback; callbackArg_0 is the clicked view
     * and is handed on to onClickFunc.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jwa.or.jp.valnoria.contents.settings.indexes.IndexesSettingsViewModel.ItemViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;

        viewDataJavaLangObjectNull = (viewData) != (null);
        // With no item bound, the click is dropped without any effect.
        if (viewDataJavaLangObjectNull) {

            viewData.onClickFunc(callbackArg_0);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding observes no fields; changes arrive only through the
        // setters.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
