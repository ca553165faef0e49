/*
 * Maps layout resource ids and root-view tags to data-binding objects, and binding-field ids to
 * their names. getDataBinder takes a layout id and an inflated root view and returns a binding:
 * for most layouts it calls that layout's static bind method, and for the two layouts that have a
 * v19 variant it picks the implementation class from the view's tag string. getLayoutId works in
 * the other direction, turning a tag such as "layout/activity_main_0" into a layout id, and the
 * plain and v19 tags of one layout give the same id. convertBrIdToString reads names from a fixed
 * array indexed by field id. No method changes any state, so they can be called in any order.
 */
package android.databinding;

import android.view.View;

import jwa.or.jp.valnoria.databinding.ActivityWebViewBindingImpl;
import jwa.or.jp.valnoria.databinding.ActivityWebViewBindingV19Impl;
import jwa.or.jp.valnoria.databinding.ActivityWebViewRadarBindingImpl;
import jwa.or.jp.valnoria.databinding.ActivityWebViewRadarBindingV19Impl;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;

  public DataBinderMapper() {
  }

  /**
   * Returns the binding for the given layout id over an already inflated root view, or null when
   * the id is not one of the layouts listed below. The id is usually what getLayoutId produced
   * from the same view's tag, so both methods must list the same layouts.
   */
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View view,
      int layoutId) {
    // Each case is a compile-time layout resource constant, so a layout added to the app needs a
    // case here and a matching tag entry in getLayoutId, or it falls through to null.
    switch(layoutId) {
        case jwa.or.jp.valnoria.R.layout.activity_main:
          // For single-variant layouts the view's tag is not checked here; that layout's bind
          // method receives the view and component unchanged.
          return jwa.or.jp.valnoria.databinding.ActivityMainBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.activity_settings_indexes_selection:
          return jwa.or.jp.valnoria.databinding.ActivitySettingsIndexesSelectionBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.activity_settings_indexes_sorting:
          return jwa.or.jp.valnoria.databinding.ActivitySettingsIndexesSortingBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.activity_warn:
          return jwa.or.jp.valnoria.databinding.ActivityWarnBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.custom_days_3_to_10:
          return jwa.or.jp.valnoria.databinding.CustomDays3To10Binding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.activity_settings_indexes:
          return jwa.or.jp.valnoria.databinding.ActivitySettingsIndexesBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.custom_indexes_item:
          return jwa.or.jp.valnoria.databinding.CustomIndexesItemBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.custom_days_reading:
          return jwa.or.jp.valnoria.databinding.CustomDaysReadingBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.fragment_chart_chart:
          return jwa.or.jp.valnoria.databinding.FragmentChartChartBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.fragment_forecast:
          return jwa.or.jp.valnoria.databinding.FragmentForecastBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.fragment_earthquake:
          return jwa.or.jp.valnoria.databinding.FragmentEarthquakeBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.custom_tab_chart:
          return jwa.or.jp.valnoria.databinding.CustomTabChartBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.fragment_chart_pm25:
          return jwa.or.jp.valnoria.databinding.FragmentChartPm25Binding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.fragment_forecast_days:
          return jwa.or.jp.valnoria.databinding.FragmentForecastDaysBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.fragment_forecast_point:
          return jwa.or.jp.valnoria.databinding.FragmentForecastPointBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.custom_tab_sliding:
          return jwa.or.jp.valnoria.databinding.CustomTabSlidingBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_earthquake_ad_dfp_fluid:
          return jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeAdDfpFluidBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_right_arrow:
          return jwa.or.jp.valnoria.databinding.ListviewItemRightArrowBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_weather_info_list:
          return jwa.or.jp.valnoria.databinding.ListviewItemWeatherInfoListBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_warn:
          return jwa.or.jp.valnoria.databinding.ListviewItemWarnBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.custom_days_dfp_native_ad:
          return jwa.or.jp.valnoria.databinding.CustomDaysDfpNativeAdBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.notification:
          return jwa.or.jp.valnoria.databinding.NotificationBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.fragment_chart:
          return jwa.or.jp.valnoria.databinding.FragmentChartBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.fragment_chart_satellite:
          return jwa.or.jp.valnoria.databinding.FragmentChartSatelliteBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_future:
          return jwa.or.jp.valnoria.databinding.ListviewItemForecastPointFutureBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_index:
          return jwa.or.jp.valnoria.databinding.ListviewItemForecastPointIndexBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_ad:
          return jwa.or.jp.valnoria.databinding.ListviewItemForecastPointAdBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_past:
          return jwa.or.jp.valnoria.databinding.ListviewItemForecastPointPastBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_earthquake:
          return jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_earthquake_ad:
          return jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeAdBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_earthquake_ad_dfp:
          return jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeAdDfpBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.custom_days_today_tomorrow:
          return jwa.or.jp.valnoria.databinding.CustomDaysTodayTomorrowBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.custom_tab_forecast:
          return jwa.or.jp.valnoria.databinding.CustomTabForecastBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.toolbar_main:
          return jwa.or.jp.valnoria.databinding.ToolbarMainBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_earthquake_top:
          return jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeTopBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_earthquake_top_ad:
          return jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeTopAdBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.live_footer:
          return jwa.or.jp.valnoria.databinding.LiveFooterBinding.bind(view, bindingComponent);
        case jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_section_header:
          return jwa.or.jp.valnoria.databinding.ListviewItemForecastPointSectionHeaderBinding.bind(view, bindingComponent);
        // activity_web_view exists in two resource folders, so one layout id covers two different
        // binding classes and the tag the view was inflated with decides which one is built.
        case jwa.or.jp.valnoria.R.layout.activity_web_view:
          // A view inflated from the layout-v19 folder carries the v19 tag and gets the V19
          // implementation; the equals call is made on the literal, so a null tag simply fails the
          // test instead of throwing here.
          if ("layout-v19/activity_web_view_0".equals(view.getTag())) {
            return new ActivityWebViewBindingV19Impl(bindingComponent, view);
          }
          // The plain "layout/" tag selects the default implementation. The two tags differ, so at
          // most one of these checks can match and their order does not matter.
          if ("layout/activity_web_view_0".equals(view.getTag())) {
            return new ActivityWebViewBindingImpl(bindingComponent, view);
          }
          // Reached only when neither expected tag matched. A missing tag is reported separately
          // from a wrong one, so a view built without data binding gives a clearer message.
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Any other non-null tag, for example one belonging to a different layout, is rejected
          // with the received value in the message.
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + view.getTag());
        // Same scheme as activity_web_view, but here the plain tag is tested first; the result is
        // the same because the two tags can never both equal one value.
        case jwa.or.jp.valnoria.R.layout.activity_web_view_radar:
          if ("layout/activity_web_view_radar_0".equals(view.getTag())) {
            return new ActivityWebViewRadarBindingImpl(bindingComponent, view);
          }
          if ("layout-v19/activity_web_view_radar_0".equals(view.getTag())) {
            return new ActivityWebViewRadarBindingV19Impl(bindingComponent, view);
          }
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
          throw new IllegalArgumentException("The tag for activity_web_view_radar is invalid. Received: " + view.getTag());
    }
    // Unknown layout ids come here and get null rather than an exception, so callers must check
    // the result.
    return null;
  }

  /**
   * Overload for layouts whose content is a set of root views instead of one. No layout is handled
   * here, so it returns null for any array and any id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Turns a root-view tag into its layout resource id, or 0 when the tag is null or unknown.
   * Example: "layout/activity_main_0" reaches the case whose equals check names it and returns
   * R.layout.activity_main.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode is called, which would otherwise throw a
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on the String hash picks one candidate case in a single jump instead of comparing
    // the tag against every known string.
    final int code = tag.hashCode();
    // Each case label is the hashCode of the single tag string compared inside it; changing a tag
    // string without also changing its label makes that tag unreachable.
    switch(code) {
      case 1472312819: {
        // Equal hashes do not prove equal strings, so every case checks the full tag before
        // returning; a tag that only shares the hash falls to break and then to 0.
        if (tag.equals("layout/toolbar_main_0")) {
          return jwa.or.jp.valnoria.R.layout.toolbar_main;
        }
        // Breaking out instead of returning lets a hash match with an unequal string end at the
        // common return 0 below.
        break;
      }
      case -190872191: {
        if (tag.equals("layout/listview_item_forecast_point_past_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_past;
        }
        break;
      }
      case 1436589868: {
        if (tag.equals("layout/listview_item_warn_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_warn;
        }
        break;
      }
      case -228222432: {
        if (tag.equals("layout/listview_item_earthquake_ad_dfp_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_earthquake_ad_dfp;
        }
        break;
      }
      case -2095243411: {
        if (tag.equals("layout/activity_settings_indexes_selection_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_settings_indexes_selection;
        }
        break;
      }
      case -2123403108: {
        if (tag.equals("layout/fragment_chart_pm25_0")) {
          return jwa.or.jp.valnoria.R.layout.fragment_chart_pm25;
        }
        break;
      }
      case -1522309519: {
        if (tag.equals("layout/listview_item_earthquake_ad_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_earthquake_ad;
        }
        break;
      }
      case -401674084: {
        if (tag.equals("layout/custom_tab_chart_0")) {
          return jwa.or.jp.valnoria.R.layout.custom_tab_chart;
        }
        break;
      }
      case 380317331: {
        if (tag.equals("layout/custom_days_today_tomorrow_0")) {
          return jwa.or.jp.valnoria.R.layout.custom_days_today_tomorrow;
        }
        break;
      }
      case 1811202006: {
        if (tag.equals("layout/listview_item_forecast_point_section_header_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_section_header;
        }
        break;
      }
      case 423753077: {
        if (tag.equals("layout/activity_main_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_main;
        }
        break;
      }
      case 633047241: {
        if (tag.equals("layout/custom_days_3_to_10_0")) {
          return jwa.or.jp.valnoria.R.layout.custom_days_3_to_10;
        }
        break;
      }
      case -452605600: {
        if (tag.equals("layout/listview_item_weather_info_list_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_weather_info_list;
        }
        break;
      }
      // The v19 tag of activity_web_view_radar maps to the same layout id as its plain tag further
      // down; getDataBinder then uses the tag again to choose between the two implementations.
      case -1308814652: {
        if (tag.equals("layout-v19/activity_web_view_radar_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_web_view_radar;
        }
        break;
      }
      case 710312706: {
        if (tag.equals("layout/activity_warn_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_warn;
        }
        break;
      }
      case -2053625241: {
        if (tag.equals("layout/fragment_forecast_point_0")) {
          return jwa.or.jp.valnoria.R.layout.fragment_forecast_point;
        }
        break;
      }
      case -422949057: {
        if (tag.equals("layout/custom_tab_forecast_0")) {
          return jwa.or.jp.valnoria.R.layout.custom_tab_forecast;
        }
        break;
      }
      case 312977086: {
        if (tag.equals("layout/custom_days_reading_0")) {
          return jwa.or.jp.valnoria.R.layout.custom_days_reading;
        }
        break;
      }
      case 697109804: {
        if (tag.equals("layout/activity_web_view_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_web_view;
        }
        break;
      }
      // Both activity_web_view tags give one id, so this id alone cannot tell which variant was
      // inflated; getDataBinder must be handed the view too.
      case 989203325: {
        if (tag.equals("layout-v19/activity_web_view_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_web_view;
        }
        break;
      }
      case 70937609: {
        if (tag.equals("layout/listview_item_earthquake_top_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_earthquake_top;
        }
        break;
      }
      case 799175013: {
        if (tag.equals("layout/activity_settings_indexes_sorting_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_settings_indexes_sorting;
        }
        break;
      }
      case 1368909378: {
        if (tag.equals("layout/listview_item_right_arrow_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_right_arrow;
        }
        break;
      }
      case 1607561074: {
        if (tag.equals("layout/listview_item_forecast_point_future_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_future;
        }
        break;
      }
      case 1201836897: {
        if (tag.equals("layout/notification_0")) {
          return jwa.or.jp.valnoria.R.layout.notification;
        }
        break;
      }
      case -2052310541: {
        if (tag.equals("layout/listview_item_earthquake_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_earthquake;
        }
        break;
      }
      case -589701787: {
        if (tag.equals("layout/fragment_chart_0")) {
          return jwa.or.jp.valnoria.R.layout.fragment_chart;
        }
        break;
      }
      case 1343623457: {
        if (tag.equals("layout/fragment_chart_satellite_0")) {
          return jwa.or.jp.valnoria.R.layout.fragment_chart_satellite;
        }
        break;
      }
      case 586274099: {
        if (tag.equals("layout/activity_web_view_radar_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_web_view_radar;
        }
        break;
      }
      case 1523377362: {
        if (tag.equals("layout/listview_item_forecast_point_ad_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_ad;
        }
        break;
      }
      case -1047066712: {
        if (tag.equals("layout/fragment_earthquake_0")) {
          return jwa.or.jp.valnoria.R.layout.fragment_earthquake;
        }
        break;
      }
      case -1318895146: {
        if (tag.equals("layout/fragment_forecast_0")) {
          return jwa.or.jp.valnoria.R.layout.fragment_forecast;
        }
        break;
      }
      case -151534204: {
        if (tag.equals("layout/fragment_chart_chart_0")) {
          return jwa.or.jp.valnoria.R.layout.fragment_chart_chart;
        }
        break;
      }
      case 1113243013: {
        if (tag.equals("layout/listview_item_forecast_point_index_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_index;
        }
        break;
      }
      case -695246613: {
        if (tag.equals("layout/listview_item_earthquake_ad_dfp_fluid_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_earthquake_ad_dfp_fluid;
        }
        break;
      }
      case -1246511526: {
        if (tag.equals("layout/live_footer_0")) {
          return jwa.or.jp.valnoria.R.layout.live_footer;
        }
        break;
      }
      case 1944401804: {
        if (tag.equals("layout/custom_indexes_item_0")) {
          return jwa.or.jp.valnoria.R.layout.custom_indexes_item;
        }
        break;
      }
      case 1794512994: {
        if (tag.equals("layout/fragment_forecast_days_0")) {
          return jwa.or.jp.valnoria.R.layout.fragment_forecast_days;
        }
        break;
      }
      case -780246420: {
        if (tag.equals("layout/custom_days_dfp_native_ad_0")) {
          return jwa.or.jp.valnoria.R.layout.custom_days_dfp_native_ad;
        }
        break;
      }
      case 179958939: {
        if (tag.equals("layout/listview_item_earthquake_top_ad_0")) {
          return jwa.or.jp.valnoria.R.layout.listview_item_earthquake_top_ad;
        }
        break;
      }
      case -1835300948: {
        if (tag.equals("layout/custom_tab_sliding_0")) {
          return jwa.or.jp.valnoria.R.layout.custom_tab_sliding;
        }
        break;
      }
      case 1511690592: {
        if (tag.equals("layout/activity_settings_indexes_0")) {
          return jwa.or.jp.valnoria.R.layout.activity_settings_indexes;
        }
        break;
      }
    }
    // 0 is the "no layout" result for tags that are not recognised; it is also what a null tag
    // gives above.
    return 0;
  }

  /**
   * Returns the field name stored at index id in InnerBrLookup.sKeys, or null when the id lies
   * outside the array.
   */
  String convertBrIdToString(int id) {
    // Both ends are checked so a negative id or one past the end yields null instead of an
    // ArrayIndexOutOfBoundsException. With 12 entries the valid range is 0 to 11: id 0 gives
    // "_all", id 11 gives "weekColorInt", and id 12 gives null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the id-to-name table in a nested class, so the array is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the field id, so entries must stay in id order: "_all" sits at 0 and the
     * remaining names follow alphabetically. Inserting a name anywhere but the end shifts every
     * later id to a different name.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"dayEntry"
      ,"indexesViewData"
      ,"isVisibleAmPercent"
      ,"isVisiblePercent"
      ,"isVisiblePmPercent"
      ,"liveFooterObs"
      ,"viewData"
      ,"viewModel"
      ,"warnViewData"
      ,"weatherIconDrawable"
      ,"weekColorInt"};
  }
}
