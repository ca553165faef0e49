/*
 * Keeps typed references to the section header views of the
 * listview_item_forecast_point_section_header layout: a LinearLayout root and ten TextViews. A
 * caller gets an instance from inflate, or from bind on a view inflated from that layout. The
 * constructor then maps the views by id in a single pass, stores them, clears the root's plain tag
 * and requests one rebind. The binding holds no variables, so the rebind only resets the dirty
 * flags that invalidateAll and hasPendingBindings share.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public class ListviewItemForecastPointSectionHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Child ids and their slots in the mapBindings array. Slot 0 is the root, and textView3 and
     * textView5 sit at slots 2 and 4, between the header views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_day_or_time_text_view, 1);
        sViewsWithIds.put(R.id.textView3, 2);
        sViewsWithIds.put(R.id.header_dow_text_view, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.header_kion_text_view, 5);
        sViewsWithIds.put(R.id.header_prob_precip_text_view, 6);
        sViewsWithIds.put(R.id.header_precip_text_view, 7);
        sViewsWithIds.put(R.id.header_humidity_text_view, 8);
        sViewsWithIds.put(R.id.header_wind_text_view, 9);
        sViewsWithIds.put(R.id.header_wind_vector_text_view, 10);
    }

    public final android.widget.LinearLayout forecastPointSectionHeaderRoot;
    public final android.widget.TextView headerDayOrTimeTextView;
    public final android.widget.TextView headerDowTextView;
    public final android.widget.TextView headerHumidityTextView;
    public final android.widget.TextView headerKionTextView;
    public final android.widget.TextView headerPrecipTextView;
    public final android.widget.TextView headerProbPrecipTextView;
    public final android.widget.TextView headerWindTextView;
    public final android.widget.TextView headerWindVectorTextView;
    /**
     * Every bit is set at first, so the binding reports pending work until executeBindings zeroes
     * it. The constructor's invalidateAll replaces it with 0x1 before then.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView5;

    public ListviewItemForecastPointSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots means the root plus the ten ids above. For example,
        // R.id.header_wind_vector_text_view was put at 10, so bindings[10] becomes
        // headerWindVectorTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.forecastPointSectionHeaderRoot = (android.widget.LinearLayout) bindings[0];
        // After this the root no longer has the layout tag, so calling bind again on the same view
        // throws instead of making a second binding.
        this.forecastPointSectionHeaderRoot.setTag(null);
        this.headerDayOrTimeTextView = (android.widget.TextView) bindings[1];
        this.headerDowTextView = (android.widget.TextView) bindings[3];
        this.headerHumidityTextView = (android.widget.TextView) bindings[8];
        this.headerKionTextView = (android.widget.TextView) bindings[5];
        this.headerPrecipTextView = (android.widget.TextView) bindings[7];
        this.headerProbPrecipTextView = (android.widget.TextView) bindings[6];
        this.headerWindTextView = (android.widget.TextView) bindings[9];
        this.headerWindVectorTextView = (android.widget.TextView) bindings[10];
        this.textView3 = (android.widget.TextView) bindings[2];
        this.textView5 = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough, because hasPendingBindings only tests for non-zero
                // and executeBindings clears the whole value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so repeated calls before the next
        // pass collapse into one reset of the flags.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so each call leaves the binding unchanged and tells the
        // caller it was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to zero under the lock that invalidateAll also takes, so a
        // concurrent invalidation either lands before the reset or stays pending after it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ListviewItemForecastPointSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent, attaching only when attachToRoot is true, and lets
        // DataBindingUtil build the binding with the given component.
        return (ListviewItemForecastPointSectionHeaderBinding)DataBindingUtil.<ListviewItemForecastPointSectionHeaderBinding>inflate(inflater, R.layout.listview_item_forecast_point_section_header, root, attachToRoot, bindingComponent);
    }
    public static ListviewItemForecastPointSectionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointSectionHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the root is created without layout parameters from a container. bind
        // then checks its tag and wraps it.
        return bind(inflater.inflate(R.layout.listview_item_forecast_point_section_header, null, false), bindingComponent);
    }
    public static ListviewItemForecastPointSectionHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointSectionHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, naming the tag it found. A root
        // already bound here has a null tag and fails too.
        if (!"layout/listview_item_forecast_point_section_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewItemForecastPointSectionHeaderBinding(bindingComponent, view);
    }
}
