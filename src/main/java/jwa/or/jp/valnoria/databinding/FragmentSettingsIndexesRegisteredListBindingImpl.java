/*
 * Concrete binding for the registered-indexes list layout, which has no binding expressions. It
 * locates the root FrameLayout and the three id'd views by slot. Its dirty-flag bookkeeping only
 * sets and clears one bit, because executeBindings writes nothing to the views, and setViewModel
 * stores the view model without notifying or rebinding.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class FragmentSettingsIndexesRegisteredListBindingImpl extends FragmentSettingsIndexesRegisteredListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; the three ids take slots 1 to 3 and the root takes slot
        // 0, which gives the four slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registered_indexes_label, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.add_button, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentSettingsIndexesRegisteredListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsIndexesRegisteredListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                             View root,
                                                             Object[] bindings) {
        // No fields are observed, so the count is zero; slots are passed in reverse order to match
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag. Invalidating sets it, and requestRebind schedules a pass that
            // simply clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 60 is accepted; other ids return false.
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.settings.indexes.register.RegisteredIndexesListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.settings.indexes.register.RegisteredIndexesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change reports false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

}
