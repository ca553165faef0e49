/*
 * Concrete binding for the weather detail layout. mapBindings fills a thirteen-slot array, using
 * viewIdMap to place twelve views at slots 1 to 12 and the root LinearLayout at slot 0. The
 * private constructor then distributes the slots to the base fields in parameter order.
 * invalidateAll sets dirtyFlags and requests a rebind; executeBindings only clears the flag, since
 * no values are bound.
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

public class WeatherDetailBindingImpl extends WeatherDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 1 to 12. Most ids carry a detail prefix, while textEight and iconOne
     * use unprefixed ids.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(AppResources.id.detailIconThree, 1);
        viewIdMap.put(AppResources.id.detailTextSeven, 2);
        viewIdMap.put(AppResources.id.detailTextFour, 3);
        viewIdMap.put(AppResources.id.detailTextTwo, 4);
        viewIdMap.put(AppResources.id.textEight, 5);
        viewIdMap.put(AppResources.id.detailTextThree, 6);
        viewIdMap.put(AppResources.id.detailIconFour, 7);
        viewIdMap.put(AppResources.id.detailTextOne, 8);
        viewIdMap.put(AppResources.id.detailTextFive, 9);
        viewIdMap.put(AppResources.id.detailTextSix, 10);
        viewIdMap.put(AppResources.id.iconOne, 11);
        viewIdMap.put(AppResources.id.detailIconTwo, 12);
    }

    public WeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 13 covers the root at slot 0 plus twelve mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private WeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each field gets the slot its id was mapped to. For example, iconOne takes slot 11,
        // iconThree slot 1, textOne slot 8 and textEight slot 5.
        super(bindingComponent, root, 0, (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[1], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Accepts any variable id and ignores its value.
        return true;
    }
}
