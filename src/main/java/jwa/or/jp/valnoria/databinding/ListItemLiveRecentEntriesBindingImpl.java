/*
 * Renders one entry of live weather readings. A TenkijpLivedData passed to setLivedData is stored,
 * a dirty bit is raised and a rebind is requested. executeBindings later reads the object's recent
 * and extreme sub-objects and writes nine text views plus the visibility of the sunshine unit
 * view. A reading equal to "---" is shown bare, while other readings get a unit or parentheses
 * added. All pending work lives in the mDirtyFlags bit set, guarded by synchronized(this): setters
 * and invalidateAll fill it, and executeBindings takes and clears it.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.TenkijpLivedData;

public class ListItemLiveRecentEntriesBindingImpl extends ListItemLiveRecentEntriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // live_extreme has an id but no binding tag, so it is given slot 11 explicitly.
        // mapBindings then returns it as bindings[11], the LinearLayout handed to the superclass.
        sViewsWithIds.put(R.id.live_extreme, 11);
    }

    public ListItemLiveRecentEntriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 12-slot array, and that size must cover the
        // highest index read in the private constructor, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemLiveRecentEntriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange
        // returning false unconditionally.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view, now that the views are held in
        // fields.
        this.extremeMaxT.setTag(null);
        this.extremeMaxTTime.setTag(null);
        this.extremeMinT.setTag(null);
        this.extremeMinTTime.setTag(null);
        this.recentEntryLayout.setTag(null);
        this.recentPrecipitation.setTag(null);
        this.recentSunshineTextView.setTag(null);
        this.recentSunshineUnitTextView.setTag(null);
        this.recentTemperatureTextView.setTag(null);
        this.recentWindDirection.setTag(null);
        this.recentWindSpeed.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules a first
        // full pass so the views are filled even before setLivedData is called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which every 0x3 check in executeBindings accepts, so the next pass
     * rebuilds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or invalidateAll call until executeBindings takes the flags.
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
     * Only id 39 is handled, and its value is cast to TenkijpLivedData, so a value of another type
     * under that id throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setLivedData((TenkijpLivedData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is raised, so a pass that sees the bit reads the new
     * object.
     */
    @Override
    public void setLivedData(@Nullable TenkijpLivedData LivedData) {
        this.mLivedData = LivedData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so a setter running during this pass raises
     * bits for the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mLivedData is read once, so the whole pass works on a single object.
        TenkijpLivedData livedData = mLivedData;
        TenkijpLivedData.RecentData livedDataRecentData = null;
        TenkijpLivedData.Extreme livedDataExtreme = null;
        java.lang.String recentDataHourOfSunlight = null;
        java.lang.String recentDataTemp = null;
        java.lang.String recentDataWindSpeed = null;
        java.lang.String recentDataPrecipitation = null;
        java.lang.String recentDataWindDirectionText = null;
        java.lang.String extremeMaxTempTime = null;
        java.lang.String extremeMinTempTime = null;
        java.lang.String extremeMaxTemp = null;
        java.lang.String extremeMinTemp = null;
        boolean hourOfSunlightIsDash = false;
        boolean tempIsDash = false;
        boolean windSpeedIsDash = false;
        boolean precipitationIsDash = false;
        boolean windDirectionTextIsDash = false;
        boolean maxTempTimeIsDash = false;
        boolean minTempTimeIsDash = false;
        boolean maxTempIsDash = false;
        boolean minTempIsDash = false;
        int sunshineUnitVisibility = 0;

        // 0x3 joins bit 0x1 (setLivedData) and bit 0x2 (invalidateAll), and either one triggers
        // the full read-and-format pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null livedData or null sub-object leaves its strings null, so the "---" checks
                // below come out false for them.
                if (livedData != null) {
                    // read livedData.recentData
                    livedDataRecentData = livedData.getRecentData();
                    // read livedData.extreme
                    livedDataExtreme = livedData.getExtreme();
                }

                if (livedDataRecentData != null) {
                    // read livedData.recentData.hourOfSunlight
                    recentDataHourOfSunlight = livedDataRecentData.getHourOfSunlight();
                    // read livedData.recentData.temp
                    recentDataTemp = livedDataRecentData.getTemp();
                    // read livedData.recentData.windSpeed
                    recentDataWindSpeed = livedDataRecentData.getWindSpeed();
                    // read livedData.recentData.precipitation
                    recentDataPrecipitation = livedDataRecentData.getPrecipitation();
                    // read livedData.recentData.windDirectionText
                    recentDataWindDirectionText = livedDataRecentData.getWindDirectionText();
                }

                if (livedDataExtreme != null) {
                    // read livedData.extreme.maxTempTime
                    extremeMaxTempTime = livedDataExtreme.getMaxTempTime();
                    // read livedData.extreme.minTempTime
                    extremeMinTempTime = livedDataExtreme.getMinTempTime();
                    // read livedData.extreme.maxTemp
                    extremeMaxTemp = livedDataExtreme.getMaxTemp();
                    // read livedData.extreme.minTemp
                    extremeMinTemp = livedDataExtreme.getMinTemp();
                }

                // "---" marks a missing value and is shown without a unit
                hourOfSunlightIsDash = "---".equals(recentDataHourOfSunlight);
                tempIsDash = "---".equals(recentDataTemp);
                windSpeedIsDash = "---".equals(recentDataWindSpeed);
                precipitationIsDash = "---".equals(recentDataPrecipitation);
                windDirectionTextIsDash = "---".equals(recentDataWindDirectionText);
                maxTempTimeIsDash = "---".equals(extremeMaxTempTime);
                minTempTimeIsDash = "---".equals(extremeMinTempTime);
                maxTempIsDash = "---".equals(extremeMaxTemp);
                minTempIsDash = "---".equals(extremeMinTemp);
            // Each block records, in the local dirtyFlags only, which branch a later choice takes:
            // the "---" branch sets one bit and the other branch sets its partner. The formatting
            // steps below build a unit string only when its bit is set. For example, temp "12.3"
            // is not "---", so 0x10 is set and recentDataTempWithUnit gets built, while temp "---"
            // sets 0x20 and that string is skipped.
            if((dirtyFlags & 0x3L) != 0) {
                if(hourOfSunlightIsDash) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tempIsDash) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(windSpeedIsDash) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(precipitationIsDash) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(windDirectionTextIsDash) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(maxTempTimeIsDash) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(minTempTimeIsDash) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(maxTempIsDash) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(minTempIsDash) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // 8 is View.GONE and 0 is View.VISIBLE, so the sunshine unit disappears exactly
                // when the sunshine reading is "---".
                sunshineUnitVisibility = (hourOfSunlightIsDash) ? (8) : (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (hourOfSunlightIsDash) {
                recentDataHourOfSunlight = ("---");
            }
            if (windDirectionTextIsDash) {
                recentDataWindDirectionText = ("---");
            }
        }

        java.lang.String extremeMaxTempWithUnit = null;
        java.lang.String extremeMinTempTimeParenthesized = null;
        java.lang.String extremeMinTempWithUnit = null;
        java.lang.String recentDataWindSpeedWithUnit = null;
        java.lang.String extremeMaxTempTimeParenthesized = null;
        java.lang.String recentDataPrecipitationWithUnit = null;
        java.lang.String recentDataTempWithUnit = null;

        // Each concatenation runs only for a reading that will be shown with its unit. For
        // example, maxTemp "31.5" becomes "31.5℃".
        if ((dirtyFlags & 0x400L) != 0) {

                    // read livedData.extreme.maxTemp + ("℃")
                    extremeMaxTempWithUnit = extremeMaxTemp + ("℃");
        }
        // For example, minTempTime "05:40" becomes "(05:40)".
        if ((dirtyFlags & 0x40L) != 0) {

                    // read ("(") + livedData.extreme.minTempTime + (")")
                    extremeMinTempTimeParenthesized = ("(") + extremeMinTempTime + (")");
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                    // read livedData.extreme.minTemp + ("℃")
                    extremeMinTempWithUnit = extremeMinTemp + ("℃");
        }
        // For example, windSpeed "3" becomes "3m/s".
        if ((dirtyFlags & 0x40000L) != 0) {

                    // read livedData.recentData.windSpeed + ("m/s")
                    recentDataWindSpeedWithUnit = recentDataWindSpeed + ("m/s");
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                    // read ("(") + livedData.extreme.maxTempTime + (")")
                    extremeMaxTempTimeParenthesized = ("(") + extremeMaxTempTime + (")");
        }
        // For example, precipitation "0.5" becomes "0.5mm".
        if ((dirtyFlags & 0x100L) != 0) {

                    // read livedData.recentData.precipitation + ("mm")
                    recentDataPrecipitationWithUnit = recentDataPrecipitation + ("mm");
        }
        if ((dirtyFlags & 0x10L) != 0) {

                    // read livedData.recentData.temp + ("℃")
                    recentDataTempWithUnit = recentDataTemp + ("℃");
        }

        java.lang.String extremeMaxTTimeText = null;
        java.lang.String recentWindSpeedText = null;
        java.lang.String recentTemperatureText = null;
        java.lang.String recentPrecipitationText = null;
        java.lang.String extremeMinTTimeText = null;
        java.lang.String extremeMinTText = null;
        java.lang.String extremeMaxTText = null;

        // Each text is the bare "---" when its reading is missing, and otherwise the form built
        // above; the branch bit set earlier ensures that form was computed.
        if ((dirtyFlags & 0x3L) != 0) {
            extremeMaxTTimeText = (maxTempTimeIsDash) ? ("---") : (extremeMaxTempTimeParenthesized);
            recentWindSpeedText = (windSpeedIsDash) ? ("---") : (recentDataWindSpeedWithUnit);
            recentTemperatureText = (tempIsDash) ? ("---") : (recentDataTempWithUnit);
            recentPrecipitationText = (precipitationIsDash) ? ("---") : (recentDataPrecipitationWithUnit);
            extremeMinTTimeText = (minTempTimeIsDash) ? ("---") : (extremeMinTempTimeParenthesized);
            extremeMinTText = (minTempIsDash) ? ("---") : (extremeMinTempWithUnit);
            extremeMaxTText = (maxTempIsDash) ? ("---") : (extremeMaxTempWithUnit);
        }

        // Views are written only when livedData changed or everything was invalidated. Sunshine
        // and wind direction are shown as read, with no unit added here.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.extremeMaxT, extremeMaxTText);
            TextViewBindingAdapter.setText(this.extremeMaxTTime, extremeMaxTTimeText);
            TextViewBindingAdapter.setText(this.extremeMinT, extremeMinTText);
            TextViewBindingAdapter.setText(this.extremeMinTTime, extremeMinTTimeText);
            TextViewBindingAdapter.setText(this.recentPrecipitation, recentPrecipitationText);
            TextViewBindingAdapter.setText(this.recentSunshineTextView, recentDataHourOfSunlight);
            this.recentSunshineUnitTextView.setVisibility(sunshineUnitVisibility);
            TextViewBindingAdapter.setText(this.recentTemperatureTextView, recentTemperatureText);
            TextViewBindingAdapter.setText(this.recentWindDirection, recentDataWindDirectionText);
            TextViewBindingAdapter.setText(this.recentWindSpeed, recentWindSpeedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
