/*
 * Binds a help row to HelpItemViewData: the title shows the item's text, and a click anywhere on
 * the root layout runs the item's onClick function. The constructor maps two views, creates one
 * click listener with source id 1 and requests a full pass. The listener is attached only when the
 * full-refresh bit 0x2 is set, which in the shown code happens only through invalidateAll;
 * setViewData sets 0x1 and refreshes just the title. Clicks read mViewData at click time, so
 * replacing the data redirects clicks without re-attaching the listener.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.generated.callback.OnClickListener;
import jwa.or.jp.valnoria.model.data.HelpItemViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ListItemHelpBindingImpl extends ListItemHelpBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener for the life of the binding; it calls back into _internalCallbackOnClick with
     * source id 1.
     */
    @NonNull
    private final View.OnClickListener mCallback20;

    public ListItemHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass attach the click listener as well as write the
                // title.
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
            // 59: viewData
            if (59 == variableId) {
                // Id 59 is viewData. Other ids return false, and a value of another type throws
                // ClassCastException.
                setViewData((HelpItemViewData) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewData(@Nullable HelpItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setViewData during this pass schedules its
            // own pass.
            mDirtyFlags = 0;
        }
        HelpItemViewData viewData = mViewData;
        String viewDataText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewData != null) {
                    // read viewData.text
                    viewDataText = viewData.getText();
                }
        }
        // Only the full-refresh bit attaches the listener. Because it is the same object every
        // time, a pass caused by setViewData skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewDataText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewData
        HelpItemViewData viewData = mViewData;
        // viewData.onClick != null
        boolean viewDataOnClickJavaLangObjectNull = false;
        // viewData.onClick
        Function0<Unit> viewDataOnClick = null;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;

        // sourceId is not checked, since this binding has one listener. Both checks tolerate null:
        // with no view data or no onClick function, the click does nothing.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

            viewDataOnClick = viewData.getOnClick();

            viewDataOnClickJavaLangObjectNull = (viewDataOnClick) != (null);
            if (viewDataOnClickJavaLangObjectNull) {

                // Runs the function on the thread that delivered the click, and its Unit result is
                // discarded.
                viewDataOnClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
