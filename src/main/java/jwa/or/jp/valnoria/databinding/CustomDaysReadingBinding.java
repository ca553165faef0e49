package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jwa.or.jp.valnoria.mvvm.model.data.DaysReadingViewData;
import jwa.or.jp.valnoria.mvvm.view.customview.FixedAspectFrameLayout;

/**
 * Binding for custom_days_reading. It shows the date, icon, icon text and title of one
 * DaysReadingViewData.
 */
public class CustomDaysReadingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView dateTextView;
    public final FixedAspectFrameLayout frameLayout;
    public final ImageView icon;
    public final TextView iconText;
    public final ImageView image;
    private final LinearLayout mboundView0;
    public final TextView title;
    private DaysReadingViewData mViewData;

    /**
     * Starting at -1 keeps the binding pending until the first pass. Bit 0x1 means setViewData was
     * called; 0x2 means a full invalidate.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // frame_layout and image carry no expressions. They are found by id, take slots 5 and 6,
        // and keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.frame_layout, 5);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.image, 6);
    }
    public CustomDaysReadingBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed fields, so changes made inside a DaysReadingViewData are not
        // seen. Call setViewData again or invalidateAll to refresh the views.
        super(bindingComponent, root, 0);
        // There are seven slots: 0 root, 1 title, 2 icon, 3 iconText, 4 dateTextView, and 5 and 6
        // the views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dateTextView = (TextView) bindings[4];
        this.dateTextView.setTag(null);
        this.frameLayout = (FixedAspectFrameLayout) bindings[5];
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.iconText = (TextView) bindings[3];
        this.iconText.setTag(null);
        this.image = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by the
                // full-invalidate bit.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the id of the viewData variable. Any other id returns false and stores nothing.
        if (7 == variableId) {
            setViewData((DaysReadingViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(DaysReadingViewData ViewData) {
        // The value is stored before the dirty bit is set, so the next pass reads it. Null is
        // accepted.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding see property id 7 change.
        notifyPropertyChanged(7);
        // The views change on the next rebind, not during this call. Call executePendingBindings
        // for an immediate update.
        super.requestRebind();
    }
    public DaysReadingViewData getViewData() {
        return mViewData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewDataDateTime = null;
        android.graphics.drawable.Drawable viewDataIconDrawable = null;
        java.lang.String viewDataIconText = null;
        java.lang.String viewDataTitle = null;
        jwa.or.jp.valnoria.mvvm.model.data.DaysReadingViewData viewData = mViewData;


        // The mask 0x3 covers both a new viewData (0x1) and a full invalidate (0x2). The initial
        // -1 also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewData.dateTime
                viewDataDateTime = getViewDataDateTime(viewData);
                // read viewData.iconDrawable
                viewDataIconDrawable = getViewDataIconDrawable(viewData);
                // read viewData.iconText
                viewDataIconText = getViewDataIconText(viewData);
                // read viewData.title
                viewDataTitle = getViewDataTitle(viewData);
        }
        // A null viewData makes all four reads return null, so the texts and the icon are cleared
        // rather than left with old values.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateTextView, viewDataDateTime);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewDataIconDrawable);
            TextViewBindingAdapter.setText(this.iconText, viewDataIconText);
            TextViewBindingAdapter.setText(this.title, viewDataTitle);
        }
    }
    /**
     * Null-safe read: a null viewData gives null. The other three getters below follow the same
     * rule.
     */
    private static java.lang.String getViewDataDateTime(jwa.or.jp.valnoria.mvvm.model.data.DaysReadingViewData viewData) {
        if (viewData != null) {
            return viewData.getDateTime();
        }
        return null;
    }
    private static java.lang.String getViewDataTitle(jwa.or.jp.valnoria.mvvm.model.data.DaysReadingViewData viewData) {
        if (viewData != null) {
            return viewData.getTitle();
        }
        return null;
    }
    private static java.lang.String getViewDataIconText(jwa.or.jp.valnoria.mvvm.model.data.DaysReadingViewData viewData) {
        if (viewData != null) {
            return viewData.getIconText();
        }
        return null;
    }
    private static android.graphics.drawable.Drawable getViewDataIconDrawable(jwa.or.jp.valnoria.mvvm.model.data.DaysReadingViewData viewData) {
        if (viewData != null) {
            return viewData.getIconDrawable();
        }
        return null;
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param parent The ViewGroup to be used as the parent of this view.
     *
     * @return A new CustomDaysReadingBinding for the inflated view.
     */
    public static CustomDaysReadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param bindingComponent The binding component to be used.
     * @param parent The ViewGroup to be used as the parent of this view.
     *
     * @return A new CustomDaysReadingBinding for the inflated view.
     */
    public static CustomDaysReadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return (CustomDaysReadingBinding)DataBindingUtil.<CustomDaysReadingBinding>inflate(
                inflater, jwa.or.jp.valnoria.R.layout.custom_days_reading, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @return A new CustomDaysReadingBinding for the inflated view.
     */
    public static CustomDaysReadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param bindingComponent The binding component to be used.
     *
     * @return A new CustomDaysReadingBinding for the inflated view.
     */
    public static CustomDaysReadingBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.custom_days_reading, null, false), bindingComponent);
    }
    /**
     * Bind an existing view to an CustomDaysReadingBinding.
     *
     * @return A CustomDaysReadingBinding bound to root.
     */
    public static CustomDaysReadingBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind an existing view to an CustomDaysReadingBinding.
     *
     * @param bindingComponent The binding component to be used.
     * @return A CustomDaysReadingBinding bound to root.
     */
    public static CustomDaysReadingBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/custom_days_reading_0".equals(root.getTag())) {
            return new CustomDaysReadingBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}
