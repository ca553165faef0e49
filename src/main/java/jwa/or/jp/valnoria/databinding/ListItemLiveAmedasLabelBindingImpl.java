/*
 * Concrete binding for the label layout: it keeps the TextView and its ConstraintLayout root and
 * writes the current text into the label when a rebind runs. setText and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and writes the text only when one of them is set.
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

public class ListItemLiveAmedasLabelBindingImpl extends ListItemLiveAmedasLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ListItemLiveAmedasLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are mapped: slot 0 is the root ConstraintLayout and slot 1 is the
        // TextView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemLiveAmedasLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Once each view is held in a field its tag is cleared to null; the root gets the binding
        // through setRootTag instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags, so the all-ones start value is
        // replaced with 0x2 and a first rebind is scheduled before any text is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings and the text is rewritten anyway.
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
        // 53 is the same id that setText passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (53 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // ORing keeps any 0x2 bit already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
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
            // Copying and clearing inside the lock means a setText that arrives during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // For example, after only setText dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the label is
        // updated; with dirtyFlags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
