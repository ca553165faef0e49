/*
 * Binding for the radar web view layout: it looks up the root layout, the web view and the ad view
 * by id, and hands the last two to the ActivityWebViewRadarBinding constructor. No variables or
 * expressions are bound, so setVariable refuses every id and executeBindings only clears the dirty
 * flags.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import jwa.or.jp.valnoria.R;

public class ActivityWebViewRadarBindingV19Impl extends ActivityWebViewRadarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root, hence 3 slots for mapBindings.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.adView, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityWebViewRadarBindingV19Impl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so its array can be passed to the private constructor, where the
        // super call must come before anything else.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewRadarBindingV19Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as the ad view and slot 1 as the web view; the middle argument is null
        // because no mapped id fills that position.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.doubleclick.PublisherAdView) bindings[2]
            , null
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag and means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
