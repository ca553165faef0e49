/*
 * Fills a forecast tab's ConstraintLayout row from MainViewModel.TabViewData: an icon drawable,
 * label text, and one foreground color used for both the label and the icon tint. setTabViewData
 * or invalidateAll record dirty bits and request a rebind. executeBindings swaps those bits out
 * under the lock and rewrites all three views whenever bit 0x1 or 0x2 is set.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomTabMainBindingImpl extends CustomTabMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CustomTabMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three views; index 1 becomes icon and 2 becomes text1, while 0 is the
        // root layout kept privately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomTabMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which falls inside the 0x3 mask tested in executeBindings and so
                // forces a full refresh.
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
        // Accepts only variable id 51; returns false for any other id without touching the current
        // data.
        if (51 == variableId) {
            setTabViewData((jwa.or.jp.valnoria.contents.forecast.MainViewModel.TabViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabViewData(@Nullable jwa.or.jp.valnoria.contents.forecast.MainViewModel.TabViewData TabViewData) {
        this.mTabViewData = TabViewData;
        synchronized(this) {
            // ORs in 0x1 so a pending invalidation bit survives; notifyPropertyChanged then tells
            // listeners of id 51 before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
            // Taking and zeroing the flags in one locked step means a change made during the bind
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.forecast.MainViewModel.TabViewData tabViewData = mTabViewData;
        int tabViewDataForegroundColor = 0;
        java.lang.String tabViewDataText = null;
        android.graphics.drawable.Drawable tabViewDataIconDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every value keeps its default: null text, null drawable and color
                // 0.
                if (tabViewData != null) {
                    // read tabViewData.foregroundColor
                    tabViewDataForegroundColor = tabViewData.getForegroundColor();
                    // read tabViewData.text
                    tabViewDataText = tabViewData.getText();
                    // read tabViewData.iconDrawable
                    tabViewDataIconDrawable = tabViewData.getIconDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.icon, tabViewDataIconDrawable);
            // Unlike the chart tab, a null text is passed straight through with no ""
            // substitution.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, tabViewDataText);
            this.text1.setTextColor(tabViewDataForegroundColor);
            // Tinting is skipped below API 21, where ImageView lacks setImageTintList.
            if (getBuildSdkInt() >= 21) { 
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tabViewDataForegroundColor));
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): tabViewData
        flag 1 (0x2L): null
    flag mapping end*/
}
