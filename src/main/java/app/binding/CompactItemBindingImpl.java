/*
 * Concrete binding for the compact item layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated view tree into a nine-slot array, using viewIdMap
 * to put each listed id at its slot. The private constructor then casts those slots into the
 * base-class fields. dirtyFlags tracks whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it, because the binding has no variables or
 * expressions to apply.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.AppResources;

public class CompactItemBindingImpl extends CompactItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots 1 to 8. Slot 0 is read as the root LinearLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until the first binding pass clears it.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(AppResources.id.compactIconOne, 1);
        viewIdMap.put(AppResources.id.compactTextFive, 2);
        viewIdMap.put(AppResources.id.compactTextTwo, 3);
        viewIdMap.put(AppResources.id.textEight, 4);
        viewIdMap.put(AppResources.id.compactTextThree, 5);
        viewIdMap.put(AppResources.id.compactIconTwo, 6);
        viewIdMap.put(AppResources.id.compactTextOne, 7);
        viewIdMap.put(AppResources.id.compactTextFour, 8);
    }

    public CompactItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 must cover the highest slot in viewIdMap (8) plus the root at slot
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9, includes, viewIdMap));
    }

    private CompactItemBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // Slots are reordered to fit the base constructor's parameters. For example, textOne
        // receives slot 7, the view whose id compactTextOne was mapped to 7.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[4]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass, so hasPendingBindings is
        // true until executeBindings runs.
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

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, ignores the value and reports it as handled.
        return true;
    }
}
