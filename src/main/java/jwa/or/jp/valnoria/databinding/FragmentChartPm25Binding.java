/*
 * Declares the binding for the PM2.5 chart screen: final references to its views, the bindable
 * view model field, and static factories that inflate or bind the fragment_chart_pm25 layout. Each
 * factory overload that takes no component passes DataBindingUtil's default component to the
 * overload that takes one. Those overloads then call ViewDataBinding with this layout's id. A
 * subclass supplies setViewModel and the logic that pushes values into the views.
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
import jwa.or.jp.valnoria.contents.chart.PM25ViewModel;

public abstract class FragmentChartPm25Binding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final ImageView pm25Image;

  @NonNull
  public final LinearLayout pm25Selector;

  @NonNull
  public final TextView pm25Selector12hoursAgo;

  @NonNull
  public final TextView pm25Selector24hoursAgo;

  @NonNull
  public final TextView pm25Selector3hoursAgo;

  @NonNull
  public final TextView pm25SelectorRecentEntry;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected PM25ViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding, including the number of observed local
   * fields. Each view argument is stored unchanged, so the caller decides which mapped view lands
   * in which field.
   */
  protected FragmentChartPm25Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, LinearLayout linear11, ImageView pm25Image, LinearLayout pm25Selector,
      TextView pm25Selector12hoursAgo, TextView pm25Selector24hoursAgo,
      TextView pm25Selector3hoursAgo, TextView pm25SelectorRecentEntry, NestedScrollView scrollview,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.linear11 = linear11;
    this.pm25Image = pm25Image;
    this.pm25Selector = pm25Selector;
    this.pm25Selector12hoursAgo = pm25Selector12hoursAgo;
    this.pm25Selector24hoursAgo = pm25Selector24hoursAgo;
    this.pm25Selector3hoursAgo = pm25Selector3hoursAgo;
    this.pm25SelectorRecentEntry = pm25SelectorRecentEntry;
    this.scrollview = scrollview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The subclass implements this by storing the model in mViewModel and scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable PM25ViewModel viewModel);

  @Nullable
  public PM25ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and returns its binding. attachToRoot decides whether the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentChartPm25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentChartPm25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChartPm25Binding>inflateInternal(inflater, R.layout.fragment_chart_pm25, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is not attached anywhere.
   */
  @NonNull
  public static FragmentChartPm25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentChartPm25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChartPm25Binding>inflateInternal(inflater, R.layout.fragment_chart_pm25, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_chart_pm25 view in its binding.
   */
  @NonNull
  public static FragmentChartPm25Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentChartPm25Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChartPm25Binding)bind(component, view, R.layout.fragment_chart_pm25);
  }
}
