/*
 * Writes an app row's six values into its views: an icon, a title, a summary and two buttons. The
 * first button has bound visibility and a bound click listener; the second has only a listener.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies its property id and
 * schedules a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose inputs changed. It shows " --- " for a null title or summary, and GONE for a null or false
 * visibility flag.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListviewItemRelationAppBindingImpl extends ListviewItemRelationAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mboundView4 is bound to the visibility flag and the app launch listener; mboundView5 has no
     * visibility binding and takes the Google Play listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;

    public ListviewItemRelationAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views: the root layout at index 0, then icon, title, summary and
        // the two buttons at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListviewItemRelationAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so there is nothing to observe and onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets only bit 0x40, which every mask in executeBindings includes, so the first pass
        // fills all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Input bits are 0x1 icon, 0x2 visibility flag, 0x4 Google Play listener, 0x8
                // title, 0x10 summary, 0x20 app launch listener and 0x40 full invalidation.
                mDirtyFlags = 0x40L;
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
        // Id 20 is cast to Integer and unboxed into setIconRes, so a null value throws
        // NullPointerException. An unknown id returns false and stores nothing.
        if (20 == variableId) {
            setIconRes((java.lang.Integer) variable);
        }
        else if (62 == variableId) {
            setVisibleAppLaunchButton((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setGooglePlayLaunchButtonOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (55 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setSummary((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setAppLaunchButtonOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconRes(int IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVisibleAppLaunchButton(@Nullable java.lang.Boolean VisibleAppLaunchButton) {
        this.mVisibleAppLaunchButton = VisibleAppLaunchButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setGooglePlayLaunchButtonOnClickListener(@Nullable android.view.View.OnClickListener GooglePlayLaunchButtonOnClickListener) {
        this.mGooglePlayLaunchButtonOnClickListener = GooglePlayLaunchButtonOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable java.lang.String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setAppLaunchButtonOnClickListener(@Nullable android.view.View.OnClickListener AppLaunchButtonOnClickListener) {
        this.mAppLaunchButtonOnClickListener = AppLaunchButtonOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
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
            // Takes and clears all bits in one locked step; a setter that runs during the rest of
            // this method leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a value stored just before this point is
        // still picked up even if its bit was already taken.
        int iconRes = mIconRes;
        java.lang.Boolean visibleAppLaunchButton = mVisibleAppLaunchButton;
        android.view.View.OnClickListener googlePlayLaunchButtonOnClickListener = mGooglePlayLaunchButtonOnClickListener;
        java.lang.String title = mTitle;
        java.lang.String summary = mSummary;
        android.view.View.OnClickListener appLaunchButtonOnClickListener = mAppLaunchButtonOnClickListener;
        boolean visibleAppLaunchButtonNotNull = false;
        boolean titleNull = false;
        boolean summaryNull = false;
        int visibleAppLaunchButtonViewVISIBLEViewGone = 0;

        // Each mask pairs an input's bit with 0x40, so its branch runs when that input changed or
        // on a full invalidation; 0x42 is the visibility flag.
        if ((dirtyFlags & 0x42L) != 0) {
            // read visibleAppLaunchButton != null
            visibleAppLaunchButtonNotNull = visibleAppLaunchButton != null;
            // Derived bit 0x400 marks a non-null flag and gates the unboxing below; 0x200 marks a
            // null flag.
            dirtyFlags |= visibleAppLaunchButtonNotNull ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // read title == null
            titleNull = title == null;
            dirtyFlags |= titleNull ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // read summary == null
            summaryNull = summary == null;
            dirtyFlags |= summaryNull ? 0x100L : 0x80L;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // read summary == null ? " --- " : summary
            if (summaryNull) {
                summary = " --- ";
            }
        }
        else {
            // When the summary did not change, this local is set to null but never shown, because
            // the setText below uses the same 0x50 mask.
            summary = null;
        }
        // Example: setVisibleAppLaunchButton(Boolean.TRUE) sets 0x2, the 0x42 branch adds 0x400,
        // and this branch yields VISIBLE. Boolean.FALSE yields GONE. With null, 0x400 is never
        // set, the value stays 0, and the expression below picks GONE.
        if ((dirtyFlags & 0x400L) != 0) {
            boolean visibleAppLaunchButtonUnboxed = ViewDataBinding.safeUnbox(visibleAppLaunchButton);
            dirtyFlags |= visibleAppLaunchButtonUnboxed ? 0x4000L : 0x2000L;
            // read visibleAppLaunchButton ? View.VISIBLE : View.GONE
            visibleAppLaunchButtonViewVISIBLEViewGone = visibleAppLaunchButtonUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // read title == null ? " --- " : title
            if (titleNull) {
                title = " --- ";
            }
        }
        else {
            title = null;
        }
        // read visibleAppLaunchButton != null ? (visibleAppLaunchButton ? View.VISIBLE : View.GONE) : View.GONE
        int appLaunchButtonVisibility = (dirtyFlags & 0x42L) != 0
                ? (visibleAppLaunchButtonNotNull ? visibleAppLaunchButtonViewVISIBLEViewGone : android.view.View.GONE)
                : 0;
        if ((dirtyFlags & 0x41L) != 0) {
            // The icon resource is passed as it is, including the default 0 before setIconRes is
            // ever called.
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageResource(this.mboundView1, iconRes);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, summary);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView4.setVisibility(appLaunchButtonVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Each button's listener is set under its own bit plus 0x40, so changing one listener
            // leaves the other button untouched.
            jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters.setOnClickListener(this.mboundView4, appLaunchButtonOnClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters.setOnClickListener(this.mboundView5, googlePlayLaunchButtonOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
