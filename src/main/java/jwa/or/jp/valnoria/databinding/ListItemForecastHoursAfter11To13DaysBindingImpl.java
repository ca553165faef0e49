/*
 * Binds one hours-forecast list row that shows an accumulation text and a forecast icon from an
 * After11DaysItemViewDataImpl, and forwards taps on the row to a click listener supplied
 * separately. Each of the two setters stores its value, sets a dirty bit and schedules a rebind.
 * executeBindings later takes the bits under the instance lock and writes only the affected values
 * to the views. Bit 0x1 marks the view data, 0x2 the click listener and 0x4 a full invalidation.
 * The row's own OnClickListener is attached on a full invalidation and looks up the current
 * listener at tap time, so changing the listener never needs a view update.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ListItemForecastHoursAfter11To13DaysBindingImpl extends ListItemForecastHoursAfter11To13DaysBinding implements jwa.or.jp.valnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding tag are placed by mapBindings at these fixed
        // indices of the bindings array. The array size of 6 covers indices 0 to 5.
        sViewsWithIds.put(R.id.dayOrTimeTextView, 3);
        sViewsWithIds.put(R.id.noticeTextView, 4);
        sViewsWithIds.put(R.id.accNoticeTextView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemForecastHoursAfter11To13DaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemForecastHoursAfter11To13DaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views once
        // they have been assigned.
        this.accTextView.setTag(null);
        this.forecastImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new jwa.or.jp.valnoria.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the all-ones starting value and any earlier
                // bits become 0x4. Both checks in executeBindings accept 0x4 (0x5 and 0x4), so a
                // full pass rebinds the text, the icon and the row listener.
                mDirtyFlags = 0x4L;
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
        // Only ids 59 and 3 are accepted; any other id returns false without changing state.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.After11DaysItemViewDataImpl) variable);
        }
        else if (3 == variableId) {
            setAfter11ItemClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.After11DaysItemViewDataImpl ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is written before the bit is set, so the pass that sees bit 0x1 reads the new
        // value.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setAfter11ItemClick(@Nullable android.view.View.OnClickListener After11ItemClick) {
        this.mAfter11ItemClick = After11ItemClick;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 on its own, because the listener is read at
            // click time. The bit still makes hasPendingBindings return true until the next pass
            // clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // pass sets bits for the next pass instead of having them erased afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String afterData5Acc = null;
        android.view.View.OnClickListener after11ItemClick = mAfter11ItemClick;
        android.graphics.drawable.Drawable afterData5Icon = null;
        jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel.After11DaysItemViewDataImpl viewData = mViewData;

        // If viewData is null, the text and icon are set to null, which clears whatever the
        // previous item showed.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewData != null) {
                    // read viewData.acc
                    afterData5Acc = viewData.getAcc();
                    // read viewData.forecastIconDrawable
                    afterData5Icon = viewData.getForecastIconDrawable();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accTextView, afterData5Acc);
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.forecastImageView, afterData5Icon);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // after11ItemClick != null
        boolean after11ItemClickJavaLangObjectNull = false;
        // after11ItemClick
        android.view.View.OnClickListener after11ItemClick = mAfter11ItemClick;



        after11ItemClickJavaLangObjectNull = (after11ItemClick) != (null);
        if (after11ItemClickJavaLangObjectNull) {




            after11ItemClick.onClick(callbackArg_0);
        }
    }

}
