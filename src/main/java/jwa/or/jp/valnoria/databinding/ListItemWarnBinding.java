/*
 * Declares the typed view holder for a warning list row from layout list_item_warn. It holds three
 * RecyclerView grids, five text views and the root ConstraintLayout, plus a bindable
 * WarnData.WarnPointEntry whose setter a subclass supplies. Rows are created with inflate or
 * wrapped around an existing view with bind. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, and those do the work. All
 * views are public final fields, so callers can reach each one directly.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.model.data.WarnData;

/**
 * The entry held in mViewData is the only bound value. The grids get no content from this class.
 */
public abstract class ListItemWarnBinding extends ViewDataBinding {

  /**
   * Each grid (alert, special warning, warning) sits alongside a matching label text view in the
   * layout.
   */
  @NonNull
  public final RecyclerView alertGrid;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView spWarnGrid;

  @NonNull
  public final TextView warnAlertLabel;

  @NonNull
  public final RecyclerView warnGrid;

  @NonNull
  public final TextView warnName;

  @NonNull
  public final TextView warnPublicDatetime;

  @NonNull
  public final TextView warnSpecialWarnLabel;

  @NonNull
  public final TextView warnWarnLabel;

  @Bindable
  protected WarnData.WarnPointEntry mViewData;

  /**
   * Takes the located views in a fixed parameter order that the subclass must follow. Passing two
   * RecyclerViews in swapped positions would compile but wire the wrong grid to the wrong field.
   */
  protected ListItemWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alertGrid, ConstraintLayout constraintLayout, RecyclerView spWarnGrid,
      TextView warnAlertLabel, RecyclerView warnGrid, TextView warnName, TextView warnPublicDatetime,
      TextView warnSpecialWarnLabel, TextView warnWarnLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertGrid = alertGrid;
    this.constraintLayout = constraintLayout;
    this.spWarnGrid = spWarnGrid;
    this.warnAlertLabel = warnAlertLabel;
    this.warnGrid = warnGrid;
    this.warnName = warnName;
    this.warnPublicDatetime = warnPublicDatetime;
    this.warnSpecialWarnLabel = warnSpecialWarnLabel;
    this.warnWarnLabel = warnWarnLabel;
  }

  /**
   * The concrete class stores the entry and schedules a rebind. Null is accepted and clears the
   * bound texts.
   */
  public abstract void setViewData(@Nullable WarnData.WarnPointEntry viewData);

  @Nullable
  public WarnData.WarnPointEntry getViewData() {
    return mViewData;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated row is added to
   * it.
   */
  @NonNull
  public static ListItemWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout and creates the binding in one call,
    // keyed by the layout resource id.
    return ViewDataBinding.<ListItemWarnBinding>inflateInternal(inflater, R.layout.list_item_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view in a hierarchy
    // itself.
    return ViewDataBinding.<ListItemWarnBinding>inflateInternal(inflater, R.layout.list_item_warn, null, false, component);
  }

  public static ListItemWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListItemWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_warn.
    return (ListItemWarnBinding)bind(component, view, R.layout.list_item_warn);
  }
}
