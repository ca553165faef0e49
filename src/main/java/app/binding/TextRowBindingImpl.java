/*
 * Concrete binding for the five-text row layout. mapBindings fills a six-slot array from the view
 * tree, with viewIdMap placing the time, rainfall, tz, temp and humidity views at slots 1 to 5 and
 * the root LinearLayout at slot 0. The private constructor reorders those slots into the base
 * fields. dirtyFlags only records whether a pass is pending, since there are no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.AppResources;

public class TextRowBindingImpl extends TextRowBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 1 to 5.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(AppResources.id.time, 1);
        viewIdMap.put(AppResources.id.rainfall, 2);
        viewIdMap.put(AppResources.id.tz, 3);
        viewIdMap.put(AppResources.id.temp, 4);
        viewIdMap.put(AppResources.id.humidity, 5);
    }

    public TextRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 6, includes, viewIdMap));
    }

    private TextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position, not by name. textOne gets slot 2 (rainfall), textTwo
        // slot 4 (temp), textThree slot 5 (humidity), textFour slot 1 (time) and textFive slot 3
        // (tz).
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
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
        // Every variable id is accepted and ignored.
        return true;
    }
}
