/*
 * Concrete binding for the weather item layout. mapBindings fills a twelve-slot array, with
 * viewIdMap placing eleven views at slots 1 to 11 and the root LinearLayout at slot 0. The private
 * constructor casts each slot into the matching base field. iconFour gets null because the map has
 * no entry for it. dirtyFlags records a pending pass: invalidateAll sets it and executeBindings
 * clears it.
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

public class WeatherItemBindingImpl extends WeatherItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps eleven view ids to slots 1 to 11.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(AppResources.id.iconThree, 1);
        viewIdMap.put(AppResources.id.textSeven, 2);
        viewIdMap.put(AppResources.id.textFour, 3);
        viewIdMap.put(AppResources.id.textTwo, 4);
        viewIdMap.put(AppResources.id.textEight, 5);
        viewIdMap.put(AppResources.id.textThree, 6);
        viewIdMap.put(AppResources.id.textOne, 7);
        viewIdMap.put(AppResources.id.textFive, 8);
        viewIdMap.put(AppResources.id.textSix, 9);
        viewIdMap.put(AppResources.id.iconOne, 10);
        viewIdMap.put(AppResources.id.iconTwo, 11);
    }

    public WeatherItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 12 covers slot 0 plus the eleven mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 12, includes, viewIdMap));
    }

    private WeatherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconFour is passed as null, so callers must handle it. Other fields follow the map:
        // iconOne is slot 10, textOne slot 7 and textSix slot 9.
        super(bindingComponent, root, 0,
                (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[1],
                null, (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[2], (TextView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
        // Any variable id is accepted and its value discarded.
        return true;
    }
}
