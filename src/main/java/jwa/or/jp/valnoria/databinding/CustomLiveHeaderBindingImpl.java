/*
 * Binds the live weather header layout to two model objects: a DaysWarnViewData that drives the
 * warning label, the warning icon and which of two sections is shown, and a TenkijpLivedData whose
 * recentData supplies temperature, wind speed, wind direction and precipitation text. Each setter
 * stores its value, sets a dirty bit and asks for a rebind. executeBindings then takes and clears
 * the bits under the instance lock and updates only the views whose inputs changed. Bit 0x1 stands
 * for the warning data, 0x2 for the observation data and 0x8 for a full refresh, so the first pass
 * after construction updates every view.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

/**
 * Concrete binding for the header layout; the view fields and the m-prefixed variables it writes
 * are declared in CustomLiveHeaderBinding, which it extends.
 */
public class CustomLiveHeaderBindingImpl extends CustomLiveHeaderBinding  {

    /**
     * No included layouts, so mapBindings has nothing to bind recursively.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; slots 9 through 18 are filled this way, while slots 0 through 8 are located by
     * the tags on bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id live_footer_icon_image_view lands in slot 9 and is cast to
        // ImageView when it is handed to the super constructor.
        sViewsWithIds.put(R.id.live_footer_icon_image_view, 9);
        sViewsWithIds.put(R.id.live_footer_right_now, 10);
        sViewsWithIds.put(R.id.linearLayout7, 11);
        sViewsWithIds.put(R.id.tempo_label, 12);
        sViewsWithIds.put(R.id.linearLayout6, 13);
        sViewsWithIds.put(R.id.linearLayout8, 14);
        sViewsWithIds.put(R.id.wind_speed_label, 15);
        sViewsWithIds.put(R.id.linearLayout5, 16);
        sViewsWithIds.put(R.id.wind_direction_icon, 17);
        sViewsWithIds.put(R.id.wind_direction_label, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 8 view with no id, so it is reachable only through this field; it shows the wind
     * direction text, while mboundView3 shows the warning text.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Entry point used on inflation: mapBindings walks the view tree of root and returns an array
     * of 19 slots, which the private constructor casts to the expected view types; a layout that
     * does not match these types fails with ClassCastException.
     */
    public CustomLiveHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CustomLiveHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because neither variable is observed for field changes, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that marked these bound views, now that they have been located.
        this.liveFooterRightTempo.setTag(null);
        this.liveHeaderRoot.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nowIconAndLabel.setTag(null);
        this.precipitation.setTag(null);
        this.warning.setTag(null);
        this.warningIcon.setTag(null);
        this.windSpeed.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Sets the dirty bits to the full-refresh bit 0x8 and schedules the first bind; this
        // replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than ORing it in: both masks used in executeBindings (0x9 and 0xa)
     * include 0x8, so this one bit is enough to refresh every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id: 64 is the warning data, 52 the observation data, 65
     * the warning colour. Any other id returns false to tell the caller this layout has no such
     * variable; an object of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setWarnViewData((jwa.or.jp.valnoria.model.data.DaysWarnViewData) variable);
        }
        else if (52 == variableId) {
            setTenkijpLivedData((jwa.or.jp.valnoria.model.data.TenkijpLivedData) variable);
        }
        else if (65 == variableId) {
            setWarningColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the warning data, marks bit 0x1, notifies listeners of property 64 and schedules a
     * rebind; passing null hides the warning section and shows the now section on the next pass.
     */
    @Override
    public void setWarnViewData(@Nullable jwa.or.jp.valnoria.model.data.DaysWarnViewData WarnViewData) {
        this.mWarnViewData = WarnViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Same pattern as setWarnViewData with bit 0x2 and property 52; null turns all four
     * observation texts into empty strings on the next pass.
     */
    @Override
    public void setTenkijpLivedData(@Nullable jwa.or.jp.valnoria.model.data.TenkijpLivedData TenkijpLivedData) {
        this.mTenkijpLivedData = TenkijpLivedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Only stores the colour: no dirty bit, notification or rebind follows, and executeBindings
     * does not read mWarningColor, so this call leaves the views as they are.
     */
    @Override
    public void setWarningColor(@Nullable java.lang.Integer WarningColor) {
        this.mWarningColor = WarningColor;
    }

    /**
     * Always false, since no observable fields are registered here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter called while binding runs sets fresh
     * bits and triggers another pass instead of being lost. The model fields are read once into
     * locals, and each default below (null, false, 0) stands for a missing object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.model.data.DaysWarnViewData warnViewData = mWarnViewData;
        jwa.or.jp.valnoria.model.data.TenkijpLivedData tenkijpLivedData = mTenkijpLivedData;

        java.lang.String recentDataWindSpeed = null;
        java.lang.String tenkijpLivedDataRecentDataTemp = null;
        java.lang.String warnViewDataWarningText = null;
        android.graphics.drawable.Drawable warnViewDataIconDrawable = null;
        android.graphics.drawable.Drawable warnViewDataLabelDrawable = null;
        boolean tenkijpLivedDataRecentDataPrecipitationEmpty = false;
        boolean tenkijpLivedDataRecentDataWindDirectionTextEmpty = false;
        jwa.or.jp.valnoria.model.data.TenkijpLivedData.RecentData tenkijpLivedDataRecentData = null;
        java.lang.String tenkijpLivedDataRecentDataPrecipitation = null;
        int warnViewDataVisibleViewVISIBLEViewGONE = 0;
        int nowIconAndLabelWarnViewDataVisibleViewGONEViewVISIBLE = 0;
        boolean tenkijpLivedDataRecentDataTempEmpty = false;
        int warnViewDataWarningTextColor = 0;
        java.lang.String tenkijpLivedDataRecentDataPrecipitationEmptyEmptyString = null;
        boolean warnViewDataVisible = false;
        boolean tenkijpLivedDataRecentDataWindSpeedEmpty = false;
        java.lang.String tenkijpLivedDataRecentDataTempEmptyEmptyString = null;
        java.lang.String tenkijpLivedDataRecentDataWindDirectionText = null;
        java.lang.String tenkijpLivedDataRecentDataWindSpeedEmptyEmptyString = null;
        java.lang.String tenkijpLivedDataRecentDataWindDirectionTextEmptyEmptyString = null;

        // Mask 0x9 means the warning data changed or a full refresh is due. When warnViewData is
        // null the reads are skipped, leaving visible false, text null, colour 0 and both
        // drawables null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (warnViewData != null) {
                    // read warnViewData.iconDrawable
                    warnViewDataIconDrawable = warnViewData.getIconDrawable();
                    // read warnViewData.warningTextColor
                    warnViewDataWarningTextColor = warnViewData.getWarningTextColor();
                    // read warnViewData.labelDrawable
                    warnViewDataLabelDrawable = warnViewData.getLabelDrawable();
                    // read warnViewData.warningText
                    warnViewDataWarningText = warnViewData.getWarningText();
                    // read warnViewData.visible
                    warnViewDataVisible = warnViewData.isVisible();
                }
            // Bits 0x400 to 0x8000 record in the local copy which branch of the visibility choice
            // was taken. Example: isVisible() true gives warning VISIBLE and nowIconAndLabel GONE,
            // and false gives the reverse, so exactly one of the two sections shows.
            if((dirtyFlags & 0x9L) != 0) {
                if(warnViewDataVisible) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read warnViewData.visible ? View.VISIBLE : View.GONE
                warnViewDataVisibleViewVISIBLEViewGONE = ((warnViewDataVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read warnViewData.visible ? View.GONE : View.VISIBLE
                nowIconAndLabelWarnViewDataVisibleViewGONEViewVISIBLE = ((warnViewDataVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa means the observation data changed or a full refresh is due. A null
        // tenkijpLivedData or a null recentData leaves all four strings null, and each is then
        // replaced by an empty string below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (tenkijpLivedData != null) {
                    // read tenkijpLivedData.recentData
                    tenkijpLivedDataRecentData = tenkijpLivedData.getRecentData();
                }


                if (tenkijpLivedDataRecentData != null) {
                    // read tenkijpLivedData.recentData.windSpeed
                    recentDataWindSpeed = tenkijpLivedDataRecentData.getWindSpeed();
                    // read tenkijpLivedData.recentData.temp
                    tenkijpLivedDataRecentDataTemp = tenkijpLivedDataRecentData.getTemp();
                    // read tenkijpLivedData.recentData.windDirectionText
                    tenkijpLivedDataRecentDataWindDirectionText = tenkijpLivedDataRecentData.getWindDirectionText();
                    // read tenkijpLivedData.recentData.precipitation
                    tenkijpLivedDataRecentDataPrecipitation = tenkijpLivedDataRecentData.getPrecipitation();
                }


                // read tenkijpLivedData.recentData.windSpeed == null
                tenkijpLivedDataRecentDataWindSpeedEmpty = recentDataWindSpeed == null;
                // read tenkijpLivedData.recentData.temp == null
                tenkijpLivedDataRecentDataTempEmpty = tenkijpLivedDataRecentDataTemp == null;
                // read tenkijpLivedData.recentData.windDirectionText == null
                tenkijpLivedDataRecentDataWindDirectionTextEmpty = tenkijpLivedDataRecentDataWindDirectionText == null;
                // read tenkijpLivedData.recentData.precipitation == null
                tenkijpLivedDataRecentDataPrecipitationEmpty = tenkijpLivedDataRecentDataPrecipitation == null;
            // Each null check picks a branch bit in the local copy: wind speed 0x80 if null else
            // 0x40, temperature 0x200 or 0x100, wind direction 0x2000 or 0x1000, precipitation
            // 0x20 or 0x10. Example: temp "21" with a null windSpeed gives the texts "21" and "".
            if((dirtyFlags & 0xaL) != 0) {
                if(tenkijpLivedDataRecentDataWindSpeedEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(tenkijpLivedDataRecentDataTempEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(tenkijpLivedDataRecentDataWindDirectionTextEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(tenkijpLivedDataRecentDataPrecipitationEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read tenkijpLivedData.recentData.windSpeed == null ? "" : tenkijpLivedData.recentData.windSpeed
                tenkijpLivedDataRecentDataWindSpeedEmptyEmptyString = ((tenkijpLivedDataRecentDataWindSpeedEmpty) ? ("") : (recentDataWindSpeed));
                // read tenkijpLivedData.recentData.temp == null ? "" : tenkijpLivedData.recentData.temp
                tenkijpLivedDataRecentDataTempEmptyEmptyString = ((tenkijpLivedDataRecentDataTempEmpty) ? ("") : (tenkijpLivedDataRecentDataTemp));
                // read tenkijpLivedData.recentData.windDirectionText == null ? "" : tenkijpLivedData.recentData.windDirectionText
                tenkijpLivedDataRecentDataWindDirectionTextEmptyEmptyString = ((tenkijpLivedDataRecentDataWindDirectionTextEmpty) ? ("") : (tenkijpLivedDataRecentDataWindDirectionText));
                // read tenkijpLivedData.recentData.precipitation == null ? "" : tenkijpLivedData.recentData.precipitation
                tenkijpLivedDataRecentDataPrecipitationEmptyEmptyString = ((tenkijpLivedDataRecentDataPrecipitationEmpty) ? ("") : (tenkijpLivedDataRecentDataPrecipitation));
        }
        // Writes all four observation texts; none of them is null here, because the ternaries
        // above turned every null into an empty string.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveFooterRightTempo, tenkijpLivedDataRecentDataTempEmptyEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tenkijpLivedDataRecentDataWindDirectionTextEmptyEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.precipitation, tenkijpLivedDataRecentDataPrecipitationEmptyEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windSpeed, tenkijpLivedDataRecentDataWindSpeedEmptyEmptyString);
        }
        // Applies the warning data: background, text and colour on mboundView3, visibility on the
        // two sections, and the icon through ImageViewDataBindingAdapters.setImageDrawable. With
        // null warning data the text colour becomes 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, warnViewDataLabelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, warnViewDataWarningText);
            this.mboundView3.setTextColor(warnViewDataWarningTextColor);
            this.nowIconAndLabel.setVisibility(nowIconAndLabelWarnViewDataVisibleViewGONEViewVISIBLE);
            this.warning.setVisibility(warnViewDataVisibleViewVISIBLEViewGONE);
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.warningIcon, warnViewDataIconDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
