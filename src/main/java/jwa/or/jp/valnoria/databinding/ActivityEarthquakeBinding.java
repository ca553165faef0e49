/*
 * Gives typed access to the earthquake screen layout, which holds a drawer, navigation menu, list,
 * pull-to-refresh container and toolbar, plus a nullable view model. Overloads without a component
 * pass the default binding component to their deprecated twins, which inflate or bind
 * activity_earthquake; the subclass implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.earthquake.EarthquakeViewModel;
import jwa.or.jp.valnoria.customview.navigationdrawer.MainNavigationDrawer;

public abstract class ActivityEarthquakeBinding extends ViewDataBinding {
  /**
   * This is the root of the layout, filled from binding slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MainNavigationDrawer drawerMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns it as is, null included.
   */
  @Bindable
  protected EarthquakeViewModel mViewModel;

  /**
   * Views come already found in the layout; _localFieldCount is the count of observable fields the
   * base class keeps.
   */
  protected ActivityEarthquakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, MainNavigationDrawer drawerMenu, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable EarthquakeViewModel viewModel);

  @Nullable
  public EarthquakeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEarthquakeBinding>inflateInternal(inflater, R.layout.activity_earthquake, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarthquakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and without container layout parameters.
    return ViewDataBinding.<ActivityEarthquakeBinding>inflateInternal(inflater, R.layout.activity_earthquake, null, false, component);
  }

  public static ActivityEarthquakeBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarthquakeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against the activity_earthquake layout id and casts the result to this type.
    return (ActivityEarthquakeBinding)bind(component, view, R.layout.activity_earthquake);
  }
}
