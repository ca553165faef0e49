/*
 * Holds typed references to the views of the satellite chart layout, along with the
 * SatelliteViewModel bound to it. Callers get an instance in one of two ways: inflate builds
 * R.layout.fragment_chart_satellite, and bind wraps a view tree of that layout that already
 * exists. Every factory passes through ViewDataBinding, using the default binding component unless
 * one is given. A concrete subclass passes the views through the protected constructor and
 * implements setViewModel, which is the only writer of mViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.chart.SatelliteViewModel;

public abstract class FragmentChartSatelliteBinding extends ViewDataBinding {
  /**
   * Model currently bound to the layout. It stays null until setViewModel runs, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected SatelliteViewModel mViewModel;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final ImageView satelliteImage;

  @NonNull
  public final LinearLayout satelliteSelector;

  @NonNull
  public final TextView satelliteSelector1hourAgo;

  @NonNull
  public final TextView satelliteSelector3hoursAgo;

  @NonNull
  public final TextView satelliteSelector6hoursAgo;

  @NonNull
  public final TextView satelliteSelectorRecentEntry;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each view argument is stored in the final field of the same name, so a subclass must pass the
   * views in exactly this order. _localFieldCount tells ViewDataBinding how many observable slots
   * the subclass will register.
   */
  protected FragmentChartSatelliteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, LinearLayout linear11, ImageView satelliteImage,
      LinearLayout satelliteSelector, TextView satelliteSelector1hourAgo,
      TextView satelliteSelector3hoursAgo, TextView satelliteSelector6hoursAgo,
      TextView satelliteSelectorRecentEntry, NestedScrollView scrollview,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.linear11 = linear11;
    this.satelliteImage = satelliteImage;
    this.satelliteSelector = satelliteSelector;
    this.satelliteSelector1hourAgo = satelliteSelector1hourAgo;
    this.satelliteSelector3hoursAgo = satelliteSelector3hoursAgo;
    this.satelliteSelector6hoursAgo = satelliteSelector6hoursAgo;
    this.satelliteSelectorRecentEntry = satelliteSelectorRecentEntry;
    this.scrollview = scrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind, so views refresh on the
   * next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable SatelliteViewModel viewModel);

  @Nullable
  public SatelliteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies the layout parameters, and when attachToRoot
   * is true the inflated tree is also added to root.
   */
  @NonNull
  public static FragmentChartSatelliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The actual inflation happens in inflateInternal with this layout's fixed id. The result is
   * typed through the generic parameter, not through a cast.
   */
  @Deprecated
  @NonNull
  public static FragmentChartSatelliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartSatelliteBinding>inflateInternal(inflater, R.layout.fragment_chart_satellite, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static FragmentChartSatelliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChartSatelliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false attachToRoot leave the returned tree detached; the caller must add it to
    // a container.
    return ViewDataBinding.<FragmentChartSatelliteBinding>inflateInternal(inflater, R.layout.fragment_chart_satellite, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from fragment_chart_satellite, using the default
   * binding component.
   */
  public static FragmentChartSatelliteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChartSatelliteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by this layout's id, and the result is cast to this binding type.
    return (FragmentChartSatelliteBinding)bind(component, view, R.layout.fragment_chart_satellite);
  }
}
