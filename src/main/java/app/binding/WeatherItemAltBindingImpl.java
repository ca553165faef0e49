/*
 * A second concrete binding for WeatherItemBinding, for a layout that maps only some of the base
 * fields. mapBindings fills a ten-slot array, with viewIdMap placing nine views at slots 1 to 9
 * and the root LinearLayout at slot 0. The private constructor passes null for the fields this map
 * lists no view for. As in the other bindings, dirtyFlags is set by invalidateAll and cleared by
 * executeBindings.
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

public class WeatherItemAltBindingImpl extends WeatherItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps nine view ids to slots 1 to 9. There are no entries for iconOne, iconTwo or textSix.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(AppResources.id.iconThree, 1);
        viewIdMap.put(AppResources.id.textFour, 2);
        viewIdMap.put(AppResources.id.textSeven, 3);
        viewIdMap.put(AppResources.id.textTwo, 4);
        viewIdMap.put(AppResources.id.textEight, 5);
        viewIdMap.put(AppResources.id.textThree, 6);
        viewIdMap.put(AppResources.id.iconFour, 7);
        viewIdMap.put(AppResources.id.textOne, 8);
        viewIdMap.put(AppResources.id.textFive, 9);
    }

    public WeatherItemAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 10, includes, viewIdMap));
    }

    private WeatherItemAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconOne, iconTwo and textSix receive null, so code reading them through this binding
        // must handle null. The rest follow viewIdMap: for example, iconThree is slot 1, textOne
        // slot 8 and textEight slot 5.
        super(bindingComponent, root, 0,
                null, null, (ImageView) bindings[1], (ImageView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[9], null,
                (TextView) bindings[3], (TextView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Starts the binding in the dirty state and requests its first pass.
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
        // Reports every variable id as handled without keeping the value.
        return true;
    }

}
