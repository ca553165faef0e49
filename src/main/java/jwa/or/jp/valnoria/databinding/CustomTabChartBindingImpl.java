/*
 * Binds a chart tab's TabViewData to a LinearLayout row holding an icon and a label, and keeps the
 * icon drawable, the text and a shared foreground color in step with the view data last set.
 * Setting view data or invalidating marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock and, when either of
 * the two low bits is set, pushes all three values to the views. The constructor runs
 * invalidateAll so the first pass draws even before any view data arrives.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomTabChartBindingImpl extends CustomTabChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set so the binding reports pending work from the moment it is built;
     * the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CustomTabChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped by index: 0 is the root layout, 1 the icon and 2 the label,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomTabChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping so the views no longer carry the markers that were used
        // to find them.
        this.mboundView0.setTag(null);
        this.tabIcon.setTag(null);
        this.tabText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so 0x2 alone makes the next executeBindings
                // refresh every view.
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
        // Only id 59 is accepted; any other id returns false and changes nothing.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.chart.ChartParentViewModel.TabViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.chart.ChartParentViewModel.TabViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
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
            // Flags are copied and zeroed under the lock, so a setViewData that arrives mid-bind
            // sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.chart.ChartParentViewModel.TabViewData viewData = mViewData;
        java.lang.String viewDataText = null;
        java.lang.String viewDataTextIsNullBlankViewDataText = null;
        int viewDataForegroundColor = 0;
        android.graphics.drawable.Drawable viewDataIconDrawable = null;
        // Records whether getText() was null so the label gets "" instead; for example, null shows
        // "", while "Wind" passes through unchanged.
        boolean viewDataTextIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null view data the text stays null, the drawable null and the color 0, so
                // the label shows "" and color 0 in ARGB is fully transparent.
                if (viewData != null) {
                    // read viewData.text
                    viewDataText = viewData.getText();
                    // read viewData.iconDrawable
                    viewDataIconDrawable = viewData.getIconDrawable();
                    // read viewData.foregroundColor
                    viewDataForegroundColor = viewData.getForegroundColor();
                }


                // read viewData.text == null
                viewDataTextIsNull = (viewDataText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataTextIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewData.text == null ? "" : viewData.text
                viewDataTextIsNullBlankViewDataText = ((viewDataTextIsNull) ? ("") : (viewDataText));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.tabIcon, viewDataIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabText, viewDataTextIsNullBlankViewDataText);
            this.tabText.setTextColor(viewDataForegroundColor);
            // setImageTintList exists only from API 21, so older builds keep the icon's own colors
            // while the label still gets the color.
            if (getBuildSdkInt() >= 21) { 
                this.tabIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewDataForegroundColor));
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
        flag 2 (0x4L): viewData.text != null
        flag 3 (0x8L): viewData.text == null
    flag mapping end*/
}
