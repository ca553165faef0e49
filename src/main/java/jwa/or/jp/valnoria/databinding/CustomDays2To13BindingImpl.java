/*
 * Fills the custom_days_2_to_13 row from an AfterNDaysViewData. setViewData stores the data, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes
 * and clears the flags under the instance lock, reads every value it needs from the view data and
 * its forecast entry, and writes them to the views whenever either bit is set. A null view data or
 * null forecast entry leaves the matching locals at their defaults, so the views are blanked
 * rather than left unchanged.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class CustomDays2To13BindingImpl extends CustomDays2To13Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with no bound expression are found by id and given slots 9 to 12; slots 0 to 8 go to
    // the views the layout marks for binding.
    sViewsWithIds.put(R.id.dateViews, 9);
    sViewsWithIds.put(R.id.forecast_2_to_9_left_bracket, 10);
    sViewsWithIds.put(R.id.forecast_2_to_9_right_bracket, 11);
    sViewsWithIds.put(R.id.tempLinearLayout, 12);
  }

  /**
   * Text view in slot 4 that shows the forecast entry's acc value; it has no public field in the
   * base class.
   */
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView4;

  /**
   * All bits are set at first; the constructor's invalidateAll then replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CustomDays2To13BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 13 gives one slot for each index from 0 to 12 that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CustomDays2To13BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the base constructor's parameter order. For example, slot 10 becomes
    // the left-bracket text view and slot 12 the temperature linear layout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[3]
        );
    // Clearing these tags removes the markers used to locate the views, now that fields hold them.
    this.date.setTag(null);
    this.forecast2To13.setTag(null);
    this.forecast2To9MaxTemp.setTag(null);
    this.forecast2To9MinTemp.setTag(null);
    this.forecast2To9ProbPrecip.setTag(null);
    this.forecast2To9ProbPrecipPercent.setTag(null);
    this.forecast2To9Youbi.setTag(null);
    this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.weatherIcon.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the views are written even while the view data is still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // binding id of the viewData variable
    if (59 == variableId) {
      setViewData((jwa.or.jp.valnoria.model.data.AfterNDaysViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting bit 0x1 makes the next executeBindings apply the new value. The binding then notifies
   * property observers of id 59 and schedules the rebind.
   */
  public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.AfterNDaysViewData ViewData) {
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
    // The flags are copied and reset under the lock, so a setViewData arriving during this pass
    // sets a fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewDataForecastDataDayOfWeek = null;
    java.lang.String viewDataForecastDataPrecipitationDay = null;
    android.graphics.drawable.Drawable viewDataWeatherIconDrawable = null;
    jwa.or.jp.valnoria.model.data.ForecastData4Days.After2To13DaysEntry viewDataForecastData = null;
    java.lang.String viewDataForecastDataDate = null;
    java.lang.String viewDataForecastDataMaxTemp = null;
    java.lang.String viewDataForecastDataMinTemp = null;
    jwa.or.jp.valnoria.model.data.AfterNDaysViewData viewData = mViewData;
    int viewDataViewVisibilityVisibleViewVisibilityInvisible = 0;
    java.lang.String viewDataForecastDataAcc = null;
    boolean viewDataVisiblePercent = false;
    int viewDataWeekColor = 0;

    // The mask 0x3 covers both the setViewData bit 0x1 and the invalidateAll bit 0x2, so either
    // one triggers a full read and write.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewData != null) {
          // read viewData.weatherIconDrawable
          viewDataWeatherIconDrawable = viewData.getWeatherIconDrawable();
          // read viewData.visiblePercent
          viewDataVisiblePercent = viewData.isVisiblePercent();
          // read viewData.forecastData
          viewDataForecastData = viewData.getForecastData();
          // read viewData.weekColor
          viewDataWeekColor = viewData.getWeekColor();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(viewDataVisiblePercent) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }


        // read viewData.visiblePercent ? View.VISIBLE : View.INVISIBLE
        viewDataViewVisibilityVisibleViewVisibilityInvisible = ((viewDataVisiblePercent) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


        // A null forecast entry leaves all six strings null, and setText with null shows empty
        // text.
        if (viewDataForecastData != null) {
          // read viewData.forecastData.dayOfWeek
          viewDataForecastDataDayOfWeek = viewDataForecastData.getDayOfWeek();
          // read viewData.forecastData.maxTemp
          viewDataForecastDataMaxTemp = viewDataForecastData.getMaxTemp();
          // read viewData.forecastData.minTemp
          viewDataForecastDataMinTemp = viewDataForecastData.getMinTemp();
          // read viewData.forecastData.acc
          viewDataForecastDataAcc = viewDataForecastData.getAcc();
          // read viewData.forecastData.date
          viewDataForecastDataDate = viewDataForecastData.getDate();
          // read viewData.forecastData.precipitationDay
          viewDataForecastDataPrecipitationDay = viewDataForecastData.getPrecipitationDay();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewDataForecastDataDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecast2To9MaxTemp, viewDataForecastDataMaxTemp);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecast2To9MinTemp, viewDataForecastDataMinTemp);
      // The probability-of-precipitation view receives precipitationDay, and the slot-4 view
      // further down receives acc.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecast2To9ProbPrecip, viewDataForecastDataPrecipitationDay);
      this.forecast2To9ProbPrecipPercent.setVisibility(viewDataViewVisibilityVisibleViewVisibilityInvisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forecast2To9Youbi, viewDataForecastDataDayOfWeek);
      // With a null viewData, weekColor stays 0, a fully transparent colour, so the weekday text
      // disappears.
      this.forecast2To9Youbi.setTextColor(viewDataWeekColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewDataForecastDataAcc);
      // The drawable goes through the project's ImageViewDataBindingAdapters.setImageDrawable, and
      // a null viewData passes a null drawable.
      jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.weatherIcon, viewDataWeatherIconDrawable);
    }
  }
}
