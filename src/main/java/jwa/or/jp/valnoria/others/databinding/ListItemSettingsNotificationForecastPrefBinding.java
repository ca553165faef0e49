/*
 * Binds a Pref list row to a PrefViewModel.ViewData.Item and a View.OnClickListener. It exposes
 * the row's icon image, arrow-area ConstraintLayout and title text view as final fields. Instances
 * come from the static inflate overloads, which load
 * R.layout.list_item_settings_notification_forecast_pref, or from bind on a view already inflated
 * from that layout; the overloads without a component forward DataBindingUtil's default component
 * to the deprecated ones. Both setters are abstract, so the concrete subclass stores each variable
 * and applies it to the views; the getters only return the last values stored.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.PrefViewModel;

public abstract class ListItemSettingsNotificationForecastPrefBinding extends ViewDataBinding {
  /**
   * Held as a view reference only; neither bound variable writes to it in the subclass.
   */
  @NonNull
  public final ShapeableImageView iconImageView;

  /**
   * The subclass attaches the click listener to this view, so taps on the arrow area reach the
   * listener.
   */
  @NonNull
  public final ConstraintLayout rightArrowRoot;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Null until set; passing null to the setter removes the row's listener on the next bind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The title shows this item's prefName; a null item leads to null text being set.
   */
  @Bindable
  protected PrefViewModel.ViewData.Item mViewData;

  /**
   * Stores the three views as passed; _localFieldCount sizes ViewDataBinding's table of watched
   * observable fields.
   */
  protected ListItemSettingsNotificationForecastPrefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView iconImageView, ConstraintLayout rightArrowRoot,
      MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.rightArrowRoot = rightArrowRoot;
    this.titleTextView = titleTextView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewData(@Nullable PrefViewModel.ViewData.Item viewData);

  @Nullable
  public PrefViewModel.ViewData.Item getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemSettingsNotificationForecastPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the row into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ListItemSettingsNotificationForecastPrefBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_pref, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastPrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the row is inflated detached and the caller adds it
    // to a parent.
    return ViewDataBinding.<ListItemSettingsNotificationForecastPrefBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_pref, null, false, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (ListItemSettingsNotificationForecastPrefBinding)bind(component, view, R.layout.list_item_settings_notification_forecast_pref);
  }
}
