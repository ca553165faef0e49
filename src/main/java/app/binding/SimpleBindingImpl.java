/*
 * Binding for a layout mapped down to its RelativeLayout root alone. mapBindings fills a one-slot
 * array without an id map, the private constructor takes slot 0 as the root, and invalidateAll
 * sets dirtyFlags and requests a rebind that executeBindings answers by clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleBindingImpl extends SimpleBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No id map is needed because only slot 0, the root, is filled.
     */
    private static final SparseIntArray viewIdMap = null;

    private final RelativeLayout rootLayout;
    /**
     * Initialised to -1 so the binding counts as dirty until first executed.
     */
    private long dirtyFlags = -1L;

    public SimpleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, includes, viewIdMap));
    }

    private SimpleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }
}
