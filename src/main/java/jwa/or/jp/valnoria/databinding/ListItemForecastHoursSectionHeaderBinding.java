/*
 * Typed access to the section header row that separates days in the hourly forecast list, holding
 * its root layout, ten text views and the header's bound view data. Instances come from inflate,
 * which builds list_item_forecast_hours_section_header, or from bind, which attaches to an
 * existing header view. Overloads without a component forward the default component. The subclass
 * passes all eleven views in through the constructor and implements setViewData, which writes the
 * date, the weekday and the weekday colour; the column-title text views are exposed here, but the
 * binding never writes them.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.forecast.hours.HoursForecastViewModel;

/**
 * 時間ごとの予報リストの区切りヘッダ.
 * <p>
 * 日付と曜日を表示する.
 */
public abstract class ListItemForecastHoursSectionHeaderBinding extends ViewDataBinding {
    /**
     * Root of the header row, taken from slot 0 of the mapped views.
     */
    @NonNull
    public final LinearLayout forecastPointSectionHeaderRoot;
    /**
     * Shows the date. The binding writes this view together with headerDowTextView and leaves the
     * other header views as they were laid out.
     */
    @NonNull
    public final TextView headerDayOrTimeTextView;
    /**
     * Day-of-week label, the only view whose text colour comes from the view data.
     */
    @NonNull
    public final TextView headerDowTextView;
    @NonNull
    public final TextView headerHumidityTextView;
    /**
     * Column-title cells, from here on, are found by view id rather than by tag and receive no
     * bound value.
     */
    @NonNull
    public final TextView headerKionTextView;
    @NonNull
    public final TextView headerPrecipTextView;
    @NonNull
    public final TextView headerProbPrecipTextView;
    @NonNull
    public final TextView headerWindTextView;
    @NonNull
    public final TextView headerWindVectorTextView;
    /**
     * Named after their view ids, textView3 and textView5, in the layout.
     */
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;
    /**
     * Current header data; null until setViewData is first called.
     */
    @Bindable
    protected HoursForecastViewModel.SectionHeaderItemViewDataImpl mViewData;

    /**
     * Takes the views in the order declared above; the implementation decides which mapped slot
     * feeds each one.
     */
    protected ListItemForecastHoursSectionHeaderBinding(Object _bindingComponent, View _root,
                                                        int _localFieldCount, LinearLayout forecastPointSectionHeaderRoot,
                                                        TextView headerDayOrTimeTextView, TextView headerDowTextView,
                                                        TextView headerHumidityTextView, TextView headerKionTextView,
                                                        TextView headerPrecipTextView, TextView headerProbPrecipTextView,
                                                        TextView headerWindTextView, TextView headerWindVectorTextView,
                                                        TextView textView3, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forecastPointSectionHeaderRoot = forecastPointSectionHeaderRoot;
        this.headerDayOrTimeTextView = headerDayOrTimeTextView;
        this.headerDowTextView = headerDowTextView;
        this.headerHumidityTextView = headerHumidityTextView;
        this.headerKionTextView = headerKionTextView;
        this.headerPrecipTextView = headerPrecipTextView;
        this.headerProbPrecipTextView = headerProbPrecipTextView;
        this.headerWindTextView = headerWindTextView;
        this.headerWindVectorTextView = headerWindVectorTextView;
        this.textView3 = textView3;
        this.textView5 = textView5;
    }

    @Nullable
    public HoursForecastViewModel.SectionHeaderItemViewDataImpl getViewData() {
        return mViewData;
    }

    /**
     * Implementations store the value and schedule a refresh of the date and weekday views.
     */
    public abstract void setViewData(@Nullable HoursForecastViewModel.SectionHeaderItemViewDataImpl viewData);

    @NonNull
    public static ListItemForecastHoursSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so adapters registered on it apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForecastHoursSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate. The cast is valid because this
        // layout id maps to this binding type.
        return (ListItemForecastHoursSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.list_item_forecast_hours_section_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemForecastHoursSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached header, because the target overload passes a null parent and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForecastHoursSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return (ListItemForecastHoursSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.list_item_forecast_hours_section_header, null, false, component);
    }

    @NonNull
    public static ListItemForecastHoursSectionHeaderBinding bind(@NonNull View view) {
        // The view must have been inflated from the section header layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemForecastHoursSectionHeaderBinding bind(@NonNull View view,
                                                                 @Nullable Object component) {
        return (ListItemForecastHoursSectionHeaderBinding) bind(component, view, R.layout.list_item_forecast_hours_section_header);
    }
}
