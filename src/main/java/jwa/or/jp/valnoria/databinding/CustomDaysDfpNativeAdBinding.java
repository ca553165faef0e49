package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Binding for custom_days_dfp_native_ad: a RelativeLayout root holding a NativeContentAdView that
 * includes custom_days_reading. It takes no variables and only keeps the included binding in step.
 */
public class CustomDaysDfpNativeAdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    public final NativeContentAdView nativeAdView;
    public final CustomDaysReadingBinding nativeAdInnerView;

    /**
     * Starting at -1 keeps the binding pending until the first pass. Bit 0x1 marks a change
     * reported by the included binding; 0x2 marks a full invalidate.
     */
    private long mDirtyFlags = -1;

    static {
        // There are three slots: 0 is the root, 1 the ad view and 2 the included binding. The
        // include sits inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[]{"custom_days_reading"},
            new int[]{2},
            new int[]{jwa.or.jp.valnoria.R.layout.custom_days_reading});
        sViewsWithIds = null;
    }
    public CustomDaysDfpNativeAdBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed field. Local id 0 is nativeAdInnerView, the only case handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeAdInnerView = (CustomDaysReadingBinding) bindings[2];
        this.nativeAdView = (NativeContentAdView) bindings[1];
        this.nativeAdView.setTag(null);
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
        // The included binding keeps its own dirty state and has to be invalidated separately.
        nativeAdInnerView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here even when this binding's own flags are
        // clear.
        if (nativeAdInnerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNativeAdInne((CustomDaysReadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNativeAdInne(CustomDaysReadingBinding NativeAdInne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 means every property of the included binding changed. Other
                        // ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a flag set during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs the included binding now, so both layouts are current when
        // executePendingBindings returns.
        nativeAdInnerView.executePendingBindings();
    }

    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param parent The ViewGroup to be used as the parent of this view.
     *
     * @return A new CustomDaysDfpNativeAdBinding for the inflated view.
     */
    public static CustomDaysDfpNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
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
     * @return A new CustomDaysDfpNativeAdBinding for the inflated view.
     */
    public static CustomDaysDfpNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return (CustomDaysDfpNativeAdBinding)DataBindingUtil.<CustomDaysDfpNativeAdBinding>inflate(
                inflater, jwa.or.jp.valnoria.R.layout.custom_days_dfp_native_ad, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @return A new CustomDaysDfpNativeAdBinding for the inflated view.
     */
    public static CustomDaysDfpNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param bindingComponent The binding component to be used.
     *
     * @return A new CustomDaysDfpNativeAdBinding for the inflated view.
     */
    public static CustomDaysDfpNativeAdBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.custom_days_dfp_native_ad, null, false), bindingComponent);
    }
    /**
     * Bind an existing view to an CustomDaysDfpNativeAdBinding.
     *
     * @return A CustomDaysDfpNativeAdBinding bound to root.
     */
    public static CustomDaysDfpNativeAdBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind an existing view to an CustomDaysDfpNativeAdBinding.
     *
     * @param bindingComponent The binding component to be used.
     * @return A CustomDaysDfpNativeAdBinding bound to root.
     */
    public static CustomDaysDfpNativeAdBinding bind(View root, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws. The constructor clears the root's tag, so binding the same
        // root a second time also throws.
        if ("layout/custom_days_dfp_native_ad_0".equals(root.getTag())) {
            return new CustomDaysDfpNativeAdBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
