/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout id is first
 * turned into a local case number from 1 to 10 through brToLayoutId. The root view's tag is then
 * checked against the expected layout path before the matching binding is built, and getLayoutId
 * does the reverse lookup from tag to layout id. The static tables are filled when the class and
 * its nested holders load, and collectDependencies adds the base-adapters mapper.
 */
package jwa.or.jp.valnoria.others;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityMainBindingImpl;
import databinding.NotificationForecastBigBindingImpl;
import databinding.NotificationForecastBigBindingV31Impl;
import databinding.NotificationForecastBindingImpl;
import databinding.NotificationForecastCloseBindingV31Impl;
import databinding.NotificationTempDiffBindingImpl;
import databinding.WidgetInitialLayoutBindingImpl;
import databinding.WidgetInitialLayoutForecast1DaysBindingImpl;
import databinding.WidgetInitialLayoutForecast2DaysBindingImpl;
import databinding.WidgetInitialLayoutForecast4DaysBindingImpl;
import databinding.WidgetInitialLayoutForecast8DaysBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids from AppResources.ForecastComponents, and values are the local case
   * numbers used in getDataBinder. SparseIntArray.get yields 0 for an unknown id, so 0 means the
   * id is not handled here.
   */
  private static final SparseIntArray brToLayoutId = new SparseIntArray(10);

  static {
    // Each of the ten layout ids gets a distinct number that selects a case in getDataBinder. A
    // new layout needs an entry here, a case there and a tag in InnerLayoutIdLookup.
    brToLayoutId.put(AppResources.ForecastComponents.activityMain, 1);
    brToLayoutId.put(AppResources.ForecastComponents.notificationForecast, 2);
    brToLayoutId.put(AppResources.ForecastComponents.notificationForecastBig, 3);
    brToLayoutId.put(AppResources.ForecastComponents.notificationForecastClose, 4);
    brToLayoutId.put(AppResources.ForecastComponents.notificationTempDiff, 5);
    brToLayoutId.put(AppResources.ForecastComponents.widgetInitialLayout, 6);
    brToLayoutId.put(AppResources.ForecastComponents.widgetInitialLayoutForecast1Days, 7);
    brToLayoutId.put(AppResources.ForecastComponents.widgetInitialLayoutForecast2Days, 8);
    brToLayoutId.put(AppResources.ForecastComponents.widgetInitialLayoutForecast4Days, 9);
    brToLayoutId.put(AppResources.ForecastComponents.widgetInitialLayoutForecast8Days, 10);
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent mBindingComponent,
      View view, final int layoutId) {
    // For example, notificationForecastBig maps to 3, so case 3 below is chosen.
    int localizedLayoutId = brToLayoutId.get(layoutId);
    // Unknown layout ids skip the tag check and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1:
          // Here and in each case below, the literal is the receiver of equals, so a tag that is
          // not a String simply fails to match and raises IllegalArgumentException without any
          // cast.
          if(!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          return new ActivityMainBindingImpl(mBindingComponent, view);
        case 2:
          if(!"layout/notification_forecast_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for notification_forecast is invalid. Received: " + tag);
          }
          return new NotificationForecastBindingImpl(mBindingComponent, view);
        case 3:
          // Two resource variants share this id: the plain tag builds the base binding, the
          // layout-v31 tag builds the V31 binding, and any other tag throws. For example, the tag
          // "layout-v31/notification_forecast_big_0" fails the first test and returns
          // NotificationForecastBigBindingV31Impl.
          if("layout/notification_forecast_big_0".equals(tag)) {
            return new NotificationForecastBigBindingImpl(mBindingComponent, view);
          }
          if(!"layout-v31/notification_forecast_big_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for notification_forecast_big is invalid. Received: " + tag);
          }
          return new NotificationForecastBigBindingV31Impl(mBindingComponent, view);
        case 4:
          // Only a layout-v31 tag is accepted for this layout, so the plain layout path throws.
          if(!"layout-v31/notification_forecast_close_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for notification_forecast_close is invalid. Received: " + tag);
          }
          return new NotificationForecastCloseBindingV31Impl(mBindingComponent, view);
        case 5:
          if(!"layout/notification_temp_diff_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for notification_temp_diff is invalid. Received: " + tag);
          }
          return new NotificationTempDiffBindingImpl(mBindingComponent, view);
        case 6:
          if(!"layout/widget_initial_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for widget_initial_layout is invalid. Received: " + tag);
          }
          return new WidgetInitialLayoutBindingImpl(mBindingComponent, view);
        case 7:
          if(!"layout/widget_initial_layout_forecast_1_days_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for widget_initial_layout_forecast_1_days is invalid. Received: " + tag);
          }
          return new WidgetInitialLayoutForecast1DaysBindingImpl(mBindingComponent, view);
        case 8:
          if(!"layout/widget_initial_layout_forecast_2_days_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for widget_initial_layout_forecast_2_days is invalid. Received: " + tag);
          }
          return new WidgetInitialLayoutForecast2DaysBindingImpl(mBindingComponent, view);
        case 9:
          if(!"layout/widget_initial_layout_forecast_4_days_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for widget_initial_layout_forecast_4_days is invalid. Received: " + tag);
          }
          return new WidgetInitialLayoutForecast4DaysBindingImpl(mBindingComponent, view);
        case 10:
          if(!"layout/widget_initial_layout_forecast_8_days_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for widget_initial_layout_forecast_8_days is invalid. Received: " + tag);
          }
          return new WidgetInitialLayoutForecast8DaysBindingImpl(mBindingComponent, view);
        // Cannot be reached with the current table, whose values run from 1 to 10; if it were, the
        // method would return null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent mBindingComponent,
      View[] views, final int layoutId) {
    // Keeps an empty array from being indexed before the first view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brToLayoutId.get(layoutId);
    // Even a known id returns null after the tag check, because no case here builds a binding from
    // several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0, "viewModel" for 1 and null for any other id, since SparseArray.get
    // returns null when the key is absent.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds one new base-adapters mapper per call, and this mapper lists no other dependencies.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table is filled on first use, when the class is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds eleven tags for ten layout ids, because notification_forecast_big has both a plain and a
   * layout-v31 variant.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_main_0", AppResources.ForecastComponents.activityMain);
      sKeys.put("layout/notification_forecast_0", AppResources.ForecastComponents.notificationForecast);
      sKeys.put("layout/notification_forecast_big_0", AppResources.ForecastComponents.notificationForecastBig);
      sKeys.put("layout-v31/notification_forecast_big_0", AppResources.ForecastComponents.notificationForecastBig);
      sKeys.put("layout-v31/notification_forecast_close_0", AppResources.ForecastComponents.notificationForecastClose);
      sKeys.put("layout/notification_temp_diff_0", AppResources.ForecastComponents.notificationTempDiff);
      sKeys.put("layout/widget_initial_layout_0", AppResources.ForecastComponents.widgetInitialLayout);
      sKeys.put("layout/widget_initial_layout_forecast_1_days_0", AppResources.ForecastComponents.widgetInitialLayoutForecast1Days);
      sKeys.put("layout/widget_initial_layout_forecast_2_days_0", AppResources.ForecastComponents.widgetInitialLayoutForecast2Days);
      sKeys.put("layout/widget_initial_layout_forecast_4_days_0", AppResources.ForecastComponents.widgetInitialLayoutForecast4Days);
      sKeys.put("layout/widget_initial_layout_forecast_8_days_0", AppResources.ForecastComponents.widgetInitialLayoutForecast8Days);
    }
  }
}
