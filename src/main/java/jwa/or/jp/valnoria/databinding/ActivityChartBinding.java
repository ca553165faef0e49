/*
 * Gives typed access to the chart screen layout, which holds a drawer, navigation menu, tab strip,
 * toolbar and page pager, plus a nullable view model. Overloads without a component hand the
 * default binding component to their deprecated twins, which inflate or bind activity_chart; the
 * subclass decides what setViewModel does.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.chart.ChartParentViewModel;
import jwa.or.jp.valnoria.customview.navigationdrawer.MainNavigationDrawer;

public abstract class ActivityChartBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MainNavigationDrawer drawerMenu;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only the subclass's setViewModel writes it; getViewModel may return null.
   */
  @Bindable
  protected ChartParentViewModel mViewModel;

  /**
   * Views arrive already found in the layout; _localFieldCount is the number of observable fields
   * the base class tracks.
   */
  protected ActivityChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, MainNavigationDrawer drawerMenu, TabLayout tabLayout,
      Toolbar toolBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ChartParentViewModel viewModel);

  @Nullable
  public ChartParentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChartBinding>inflateInternal(inflater, R.layout.activity_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no container layout parameters and is not attached.
    return ViewDataBinding.<ActivityChartBinding>inflateInternal(inflater, R.layout.activity_chart, null, false, component);
  }

  public static ActivityChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against the activity_chart layout id and casts the result to this type.
    return (ActivityChartBinding)bind(component, view, R.layout.activity_chart);
  }
}
