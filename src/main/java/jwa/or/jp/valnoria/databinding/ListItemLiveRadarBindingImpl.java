/*
 * Binds three radar image URLs and a click listener to the views of the list_item_live_radar
 * layout. Each setter records a bit in mDirtyFlags and requests a rebind, and executeBindings then
 * loads only the images whose bits are set through ImageViewDataBindingAdapters.setImageUri.
 * Clicks go through three callback objects, each built with its own id. _internalCallbackOnClick
 * maps that id to an image type and forwards it to the current RadarImageOnClickListener.
 * invalidateAll, which the constructor calls, sets the bit that loads all images and attaches the
 * three callbacks.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements Listener so the callback OnClickListener objects can call _internalCallbackOnClick on
 * this binding.
 */
public class ListItemLiveRadarBindingImpl extends ListItemLiveRadarBinding implements jwa.or.jp.valnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each callback is created once and reused across rebinds, so the views keep the same listener
     * object even when mClickListener changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ListItemLiveRadarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: [0] the LinearLayout, [1] the Japan image, [2] the area image and [3] the
        // prefecture image, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemLiveRadarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.areaImageView.setTag(null);
        this.japanDetailImageView.setTag(null);
        this.liveImageLayout.setTag(null);
        this.prefImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new jwa.or.jp.valnoria.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 given here match the cases in _internalCallbackOnClick: 1 is Japan, 2
        // is Area and 3 is Pref.
        mCallback7 = new jwa.or.jp.valnoria.generated.callback.OnClickListener(this, 1);
        mCallback8 = new jwa.or.jp.valnoria.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before this call, because the pass it requests attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so the next pass loads all three
                // images and attaches the callbacks.
                mDirtyFlags = 0x10L;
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
        // Only the ids that the four setters also notify are accepted; any other id returns false.
        if (8 == variableId) {
            setClickListener((jwa.or.jp.valnoria.contents.live.TenkijpLivedActivity.RadarImageOnClickListener) variable);
        }
        else if (41 == variableId) {
            setPrefImageUrl((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setJapanImageUrl((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setAreaImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable jwa.or.jp.valnoria.contents.live.TenkijpLivedActivity.RadarImageOnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is in none of the executeBindings masks, so changing the listener updates no
            // view; clicks still pick it up because _internalCallbackOnClick reads mClickListener
            // each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPrefImageUrl(@Nullable java.lang.String PrefImageUrl) {
        this.mPrefImageUrl = PrefImageUrl;
        synchronized(this) {
            // 0x2 matches only mask 0x12, so only the prefecture image reloads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setJapanImageUrl(@Nullable java.lang.String JapanImageUrl) {
        this.mJapanImageUrl = JapanImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAreaImageUrl(@Nullable java.lang.String AreaImageUrl) {
        this.mAreaImageUrl = AreaImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.live.TenkijpLivedActivity.RadarImageOnClickListener clickListener = mClickListener;
        java.lang.String prefImageUrl = mPrefImageUrl;
        java.lang.String japanImageUrl = mJapanImageUrl;
        java.lang.String areaImageUrl = mAreaImageUrl;

        // Example: setAreaImageUrl sets 0x8; 0x8 & 0x18 is nonzero while 0x14, 0x12 and 0x10 give
        // zero, so only the area image reloads.
        if ((dirtyFlags & 0x18L) != 0) {

            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.areaImageView, areaImageUrl);
        }
        // Only the invalidateAll bit attaches the callbacks; they never change afterwards, so
        // setter calls need not rerun this.
        if ((dirtyFlags & 0x10L) != 0) {

            this.areaImageView.setOnClickListener(mCallback8);
            this.japanDetailImageView.setOnClickListener(mCallback7);
            this.prefImageView.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.japanDetailImageView, japanImageUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageUri(this.prefImageView, prefImageUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        jwa.or.jp.valnoria.contents.live.TenkijpLivedActivity.RadarImageOnClickListener clickListener = mClickListener;



        // A null listener makes every case a no-op, and an id other than 1, 2 or 3 falls through
        // the switch with no effect.
        switch(sourceId) {
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Reached from the prefecture image, whose callback was created with id 3.
                    clickListener.onImageClick(jwa.or.jp.valnoria.contents.live.TenkijpLivedViewModel.eRadarImageType.Pref);
                }
                break;
            }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onImageClick(jwa.or.jp.valnoria.contents.live.TenkijpLivedViewModel.eRadarImageType.Japan);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onImageClick(jwa.or.jp.valnoria.contents.live.TenkijpLivedViewModel.eRadarImageType.Area);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): prefImageUrl
        flag 2 (0x4L): japanImageUrl
        flag 3 (0x8L): areaImageUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
