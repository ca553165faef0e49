/*
 * Binds the help screen layout, whose only mapped views are the root ConstraintLayout in slot 0
 * and a RecyclerView in slot 1, found by id. A HelpViewModel can be set, but no expression reads
 * it: setViewModel only stores the reference, onFieldChange observes nothing and executeBindings
 * merely clears the pending flags.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a pending pass is reported until invalidateAll narrows the
     * value and executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this layout registers no LiveData or observable values.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 60 is the only variable accepted; any other id returns false.
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is stored; no dirty bit, property notification or rebind follows, so
     * replacing the model changes no view.
     */
    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.help.HelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
